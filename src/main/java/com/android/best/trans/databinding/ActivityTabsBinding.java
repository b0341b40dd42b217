/*
 * Binds the activity_tabs layout: an add button, a back text, a bottom view, a list of tabs and a
 * frame container. inflate builds the tree, and bind looks up five ids in order, keeping every
 * view it finds. The first absent id aborts with a NullPointerException that names it.
 */
package com.android.best.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.translate.bestocr.R;

public final class ActivityTabsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView addWeb;

  /**
   * Here back is a TextView, unlike the ImageView of the same id in ActivityIndexBinding; each
   * binding casts to its own layout's class.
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

  @NonNull
  public static ActivityTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is told not to attach; parent, when present, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabsBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor call and drops to the exception.
    missingId: {
      id = R.id.add_web;
      ImageView addWeb = ViewBindings.findChildViewById(rootView, id);
      if (addWeb == null) break missingId;
      id = R.id.back;
      // A view with id back of another class makes this assignment throw ClassCastException
      // instead of being reported as missing.
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) break missingId;
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) break missingId;
      id = R.id.rv_tab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) break missingId;
      id = R.id.tab_container;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) break missingId;
      return new ActivityTabsBinding((ConstraintLayout) rootView, addWeb, back, bottomView, rvTab,
          tabContainer);
    }
    // For example, an absent rv_tab leaves id at R.id.rv_tab, and the message ends in id/rv_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
