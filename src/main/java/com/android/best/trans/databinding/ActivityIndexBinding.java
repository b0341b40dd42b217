package com.android.best.trans.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.best.trans.view.MyWebView;

/**
 * View references for the index screen. Each field is final and non-null, set once by the
 * constructor and never reassigned.
 */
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

  /**
   * These three are AppCompatImageView, while back, forward, clear, icSearch and setting are plain
   * ImageView. Code that treats them as one type must allow for both.
   */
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

  /**
   * Typed as the app's own MyWebView, so the view passed in must be that subclass and not a plain
   * WebView.
   */
  @NonNull
  public final MyWebView web;

  public ActivityIndexBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull View bottomView, @NonNull TextView btnOpen, @NonNull ImageView clear,
      @NonNull EditText etWeb, @NonNull ImageView forward, @NonNull ConstraintLayout guideLayout,
      @NonNull ImageView icSearch, @NonNull FrameLayout indexContainer,
      @NonNull AppCompatImageView indexOcr, @NonNull AppCompatImageView indexTranslator,
      @NonNull AppCompatImageView indexVpn, @NonNull ImageView ivIndexIcon,
      @NonNull ProgressBar pbWeb, @NonNull RecyclerView rvWeb, @NonNull ImageView setting,
      @NonNull TextView tabs, @NonNull View topView, @NonNull TextView tvSkip,
      @NonNull MyWebView web) {
    // Arguments are matched by position only. Several neighbours share a type, such as back,
    // clear, forward, icSearch and setting, so a swapped pair still compiles and wires the wrong
    // view.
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
    return rootView;
  }
}
