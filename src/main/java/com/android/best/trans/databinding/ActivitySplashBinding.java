/*
 * Binds the activity_splash layout, whose only named child is a ContentLoadingProgressBar. inflate
 * builds the tree, and bind finds that one child. If it is absent, bind throws a
 * NullPointerException that names splash_progress.
 */
package com.android.best.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.translate.bestocr.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * ContentLoadingProgressBar delays its show and hide calls so that brief loads do not flash it.
   */
  @NonNull
  public final ContentLoadingProgressBar splashProgress;

  public ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentLoadingProgressBar splashProgress) {
    this.rootView = rootView;
    this.splashProgress = splashProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.splash_progress;
      ContentLoadingProgressBar splashProgress = ViewBindings.findChildViewById(rootView, id);
      // With a single lookup, id can only hold splash_progress when the block is left.
      if (splashProgress == null) break missingId;
      // The root cast assumes the layout's top element is a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, splashProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
