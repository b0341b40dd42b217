/*
 * Holds typed references to the views of the activity_clear_anim layout, so callers need no
 * findViewById calls. inflate builds the view tree and hands its root to bind. bind looks up each
 * required child by id in a fixed order and throws as soon as one is absent. The constructor
 * accepts two image views but keeps only the background view, the progress bar and the progress
 * text next to the root.
 */
package com.android.best.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.translate.bestocr.R;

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

  @NonNull
  public static ActivityClearAnimBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClearAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Attaching is done by hand
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_clear_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClearAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_anim;
      View bgAnim = ViewBindings.findChildViewById(rootView, id);
      if (bgAnim == null) break missingId;
      id = R.id.pb_clear;
      ProgressBar pbClear = ViewBindings.findChildViewById(rootView, id);
      if (pbClear == null) break missingId;
      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) break missingId;
      // The views the binding does not keep are not looked up.
      return new ActivityClearAnimBinding((ConstraintLayout) rootView, bgAnim, null, null,
          pbClear, tvProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
