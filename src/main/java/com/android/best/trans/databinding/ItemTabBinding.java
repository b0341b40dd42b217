package com.android.best.trans.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemTabBinding implements ViewBinding {
  // Tells which of the two layouts sharing this binding it was built for.
  public final int classId;

  public final @NonNull ConstraintLayout rootView;

  public final @NonNull ImageView ivClose;

  // An ImageView for classId 0, a TextView for classId 1.
  public final @NonNull Object ivContent;

  /**
   * Picked by overload resolution when ivContent is an ImageView.
   */
  public ItemTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivContent) {
    classId = 0;
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
  }

  /**
   * Both layouts share a ConstraintLayout root, so no cast is needed whatever classId is.
   */
  @Override
  public @NonNull ConstraintLayout getRoot() {
    switch (classId) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  /**
   * Picked when ivContent is a TextView. Callers must check classId before casting ivContent.
   */
  public ItemTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView ivContent) {
    classId = 1;
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
  }
}
