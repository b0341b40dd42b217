/*
 * Binds one tab item: a ConstraintLayout with a close image and a content view. One constructor
 * sets classId 0 with an ImageView as content; the other sets classId 1 with a TextView. ivContent
 * is typed Object, so callers check classId before casting it. bind always builds the classId 0
 * form.
 */
package com.android.best.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.translate.bestocr.R;

public final class ItemTabBinding implements ViewBinding {
  // Tells which of the two layouts sharing this binding it was built for.
  public final int classId;

  public final @NonNull ConstraintLayout rootView;

  public final @NonNull ImageView ivClose;

  // An ImageView for classId 0, a TextView for classId 1.
  public final @NonNull Object ivContent;

  public ItemTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivContent) {
    classId = 0;
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    // Both branches return the same root, so getRoot does not depend on classId.
    switch (classId) {
      case 0:
        return rootView;
      default:
        return rootView;
    }
  }

  public ItemTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView ivContent) {
    classId = 1;
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
  }

  @NonNull
  public static ItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params. addView below attaches the root when requested and needs
    // a non-null parent then.
    View root = inflater.inflate(R.layout.item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) break missingId;
      id = R.id.iv_content;
      // iv_content is looked up as an ImageView, so a layout with a TextView under that id fails
      // here with ClassCastException.
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) break missingId;
      return new ItemTabBinding((ConstraintLayout) rootView, ivClose, ivContent);
    }
    // id names whichever of iv_close or iv_content was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
