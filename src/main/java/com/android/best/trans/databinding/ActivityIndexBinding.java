/*
 * Holds typed references to the views of the activity_index layout: navigation icons, an edit
 * field, a progress bar, a list, a custom web view and a guide overlay. inflate builds the tree
 * and passes its root to bind. bind looks up nineteen children by id, one at a time, and stops at
 * the first one that is absent. The constructor takes twenty view arguments besides the root but
 * stores nineteen of them; the ivIndexIcon argument is not kept.
 */
package com.android.best.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.best.trans.view.MyWebView;
import com.translate.bestocr.R;

public final class ActivityIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final View bottomView;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText etWeb;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final ConstraintLayout guideLayout;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final FrameLayout indexContainer;

  @NonNull
  public final AppCompatImageView indexOcr;

  @NonNull
  public final AppCompatImageView indexTranslator;

  @NonNull
  public final AppCompatImageView indexVpn;

  @NonNull
  public final ProgressBar pbWeb;

  @NonNull
  public final RecyclerView rvWeb;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final TextView tabs;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final MyWebView web;

  /**
   * Each argument must be a view already found in the tree. The ivIndexIcon slot is accepted but
   * dropped, so a caller may pass null there, as bind does.
   */
  public ActivityIndexBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull View bottomView, @NonNull TextView btnOpen, @NonNull ImageView clear,
      @NonNull EditText etWeb, @NonNull ImageView forward, @NonNull ConstraintLayout guideLayout,
      @NonNull ImageView icSearch, @NonNull FrameLayout indexContainer,
      @NonNull AppCompatImageView indexOcr, @NonNull AppCompatImageView indexTranslator,
      @NonNull AppCompatImageView indexVpn, @NonNull ImageView ivIndexIcon,
      @NonNull ProgressBar pbWeb, @NonNull RecyclerView rvWeb, @NonNull ImageView setting,
      @NonNull TextView tabs, @NonNull View topView, @NonNull TextView tvSkip,
      @NonNull MyWebView web) {
    this.rootView = rootView;
    this.back = back;
    this.bottomView = bottomView;
    this.btnOpen = btnOpen;
    this.clear = clear;
    this.etWeb = etWeb;
    this.forward = forward;
    this.guideLayout = guideLayout;
    this.icSearch = icSearch;
    this.indexContainer = indexContainer;
    this.indexOcr = indexOcr;
    this.indexTranslator = indexTranslator;
    this.indexVpn = indexVpn;
    this.pbWeb = pbWeb;
    this.rvWeb = rvWeb;
    this.setting = setting;
    this.tabs = tabs;
    this.topView = topView;
    this.tvSkip = tvSkip;
    this.web = web;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout that bind cast the inflated root to.
    return rootView;
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself: the parent only supplies layout params, and addView
    // below does the attaching. That call throws a NullPointerException if parent is null while
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when the block is left early it names
    // the view that was not found.
    int id;
    // Leaving the labelled block with break skips the return and falls through to the exception;
    // only a full run of lookups reaches the constructor.
    missingId: {
      id = R.id.back;
      // findChildViewById searches below rootView. A match of the wrong class fails with
      // ClassCastException at this assignment rather than being reported as missing.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) break missingId;
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) break missingId;
      id = R.id.btn_open;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) break missingId;
      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) break missingId;
      id = R.id.et_web;
      EditText etWeb = ViewBindings.findChildViewById(rootView, id);
      if (etWeb == null) break missingId;
      id = R.id.forward;
      ImageView forward = ViewBindings.findChildViewById(rootView, id);
      if (forward == null) break missingId;
      id = R.id.guide_layout;
      ConstraintLayout guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) break missingId;
      id = R.id.ic_search;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) break missingId;
      id = R.id.index_container;
      FrameLayout indexContainer = ViewBindings.findChildViewById(rootView, id);
      if (indexContainer == null) break missingId;
      id = R.id.index_ocr;
      AppCompatImageView indexOcr = ViewBindings.findChildViewById(rootView, id);
      if (indexOcr == null) break missingId;
      id = R.id.index_translator;
      AppCompatImageView indexTranslator = ViewBindings.findChildViewById(rootView, id);
      if (indexTranslator == null) break missingId;
      id = R.id.index_vpn;
      AppCompatImageView indexVpn = ViewBindings.findChildViewById(rootView, id);
      if (indexVpn == null) break missingId;
      id = R.id.pb_web;
      ProgressBar pbWeb = ViewBindings.findChildViewById(rootView, id);
      if (pbWeb == null) break missingId;
      id = R.id.rv_web;
      RecyclerView rvWeb = ViewBindings.findChildViewById(rootView, id);
      if (rvWeb == null) break missingId;
      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) break missingId;
      id = R.id.tabs;
      TextView tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) break missingId;
      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) break missingId;
      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) break missingId;
      id = R.id.web;
      // The element with id web must be a MyWebView, or a subclass of it, in the layout for this
      // assignment to succeed.
      MyWebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) break missingId;
      // The views the binding does not keep are not looked up.
      return new ActivityIndexBinding((ConstraintLayout) rootView, back, bottomView, btnOpen,
          clear, etWeb, forward, guideLayout, icSearch, indexContainer, indexOcr, indexTranslator,
          indexVpn, null, pbWeb, rvWeb, setting, tabs, topView, tvSkip, web);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // a missing pb_web yields a message ending in id/pb_web.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
