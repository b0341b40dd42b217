package com.android.best.trans.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View references for one inflated screen layout. Every field is set once in the constructor and
 * marked non-null, so callers can use them without null checks.
 */
public final class ActivityClearAnimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgAnim;

  @NonNull
  public final ProgressBar pbClear;

  @NonNull
  public final TextView tvProgress;

  public ActivityClearAnimBinding(@NonNull ConstraintLayout rootView, @NonNull View bgAnim,
      @NonNull ImageView ivAnim1, @NonNull ImageView ivAnim2, @NonNull ProgressBar pbClear,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.bgAnim = bgAnim;
    this.pbClear = pbClear;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
