package com.android.best.trans.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

public final class ActivityTransFailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAgain;

  @NonNull
  public final AppCompatImageView btnOcr;

  @NonNull
  public final AppCompatImageView btnText;

  @NonNull
  public final AppCompatImageView btnVpn;

  @NonNull
  public final LayoutLangItemBinding failTop;

  /**
   * groupOcr and groupText are ConstraintLayout Groups. Setting their visibility shows or hides
   * all referenced views together.
   */
  @NonNull
  public final Group groupOcr;

  @NonNull
  public final Group groupText;

  @NonNull
  public final FrameLayout transFailContainer;

  /**
   * A long positional parameter list with many adjacent TextView and ImageView arguments. Callers
   * must keep the exact order, because a swap between same-typed neighbours compiles without
   * error.
   */
  public ActivityTransFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvFailTitle, @NonNull TextView tvFailBody, @NonNull TextView tvFailTip,
      @NonNull TextView btnAgain, @NonNull AppCompatImageView btnOcr,
      @NonNull AppCompatImageView btnText, @NonNull AppCompatImageView btnVpn,
      @NonNull LayoutLangItemBinding failTop, @NonNull Group groupOcr, @NonNull Group groupText,
      @NonNull ImageView ivOcrIcon, @NonNull ImageView ivOcrArrow, @NonNull ImageView ivTextIcon,
      @NonNull ImageView ivTextArrow, @NonNull TextView tvOcr, @NonNull TextView tvText,
      @NonNull TextView tvVpn, @NonNull FrameLayout transFailContainer) {
    this.rootView = rootView;
    this.btnAgain = btnAgain;
    this.btnOcr = btnOcr;
    this.btnText = btnText;
    this.btnVpn = btnVpn;
    this.failTop = failTop;
    this.groupOcr = groupOcr;
    this.groupText = groupText;
    this.transFailContainer = transFailContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
