package com.android.best.trans.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityTabsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addWeb;

  /**
   * Here back is a TextView, whereas ActivityIndexBinding has an ImageView named back. Code shared
   * between the two screens cannot assume one type.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final View bottomView;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final FrameLayout tabContainer;

  public ActivityTabsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addWeb,
      @NonNull TextView back, @NonNull View bottomView, @NonNull RecyclerView rvTab,
      @NonNull FrameLayout tabContainer) {
    this.rootView = rootView;
    this.addWeb = addWeb;
    this.back = back;
    this.bottomView = bottomView;
    this.rvTab = rvTab;
    this.tabContainer = tabContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
