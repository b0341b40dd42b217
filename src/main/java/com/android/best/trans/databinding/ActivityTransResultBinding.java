/*
 * Binds the activity_trans_result layout: origin and target title and body texts, two plain views,
 * a button text, a frame container and an included top bar. bind resolves nine ids in order and
 * wraps trans_result_top through LayoutLangItemBinding.bindTop. It keeps every view it looks up,
 * and the first absent id ends in a NullPointerException that names it.
 */
package com.android.best.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.translate.bestocr.R;

public final class ActivityTransResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bgResult;

  @NonNull
  public final TextView bodyOrigin;

  @NonNull
  public final TextView bodyTarget;

  /**
   * A TextView here, while the same id btn_vpn is an AppCompatImageView in
   * ActivityTransFailedBinding; each binding casts to its own layout.
   */
  @NonNull
  public final TextView btnVpn;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout resultContainer;

  @NonNull
  public final TextView titleOrigin;

  @NonNull
  public final TextView titleTarget;

  /**
   * From bindTop, so itemState is the back image and itemLang the title text.
   */
  @NonNull
  public final LayoutLangItemBinding transResultTop;

  public ActivityTransResultBinding(@NonNull ConstraintLayout rootView, @NonNull View bgResult,
      @NonNull TextView bodyOrigin, @NonNull TextView bodyTarget, @NonNull TextView btnVpn,
      @NonNull View line, @NonNull FrameLayout resultContainer, @NonNull TextView titleOrigin,
      @NonNull TextView titleTarget, @NonNull LayoutLangItemBinding transResultTop) {
    this.rootView = rootView;
    this.bgResult = bgResult;
    this.bodyOrigin = bodyOrigin;
    this.bodyTarget = bodyTarget;
    this.btnVpn = btnVpn;
    this.line = line;
    this.resultContainer = resultContainer;
    this.titleOrigin = titleOrigin;
    this.titleTarget = titleTarget;
    this.transResultTop = transResultTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The addView below attaches the root when
    // asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_trans_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransResultBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share one id variable, reassigned before each search, which is how the error
    // message knows what failed.
    missingId: {
      id = R.id.bg_result;
      View bgResult = ViewBindings.findChildViewById(rootView, id);
      if (bgResult == null) break missingId;
      id = R.id.body_origin;
      TextView bodyOrigin = ViewBindings.findChildViewById(rootView, id);
      if (bodyOrigin == null) break missingId;
      id = R.id.body_target;
      TextView bodyTarget = ViewBindings.findChildViewById(rootView, id);
      if (bodyTarget == null) break missingId;
      id = R.id.btn_vpn;
      TextView btnVpn = ViewBindings.findChildViewById(rootView, id);
      if (btnVpn == null) break missingId;
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) break missingId;
      id = R.id.result_container;
      FrameLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) break missingId;
      id = R.id.title_origin;
      TextView titleOrigin = ViewBindings.findChildViewById(rootView, id);
      if (titleOrigin == null) break missingId;
      id = R.id.title_target;
      TextView titleTarget = ViewBindings.findChildViewById(rootView, id);
      if (titleTarget == null) break missingId;
      id = R.id.trans_result_top;
      View transResultTop = ViewBindings.findChildViewById(rootView, id);
      if (transResultTop == null) break missingId;
      // bindTop throws its own exception naming back or title if the include lacks them, before
      // this method can report anything.
      LayoutLangItemBinding transResultTopBinding = LayoutLangItemBinding.bindTop(transResultTop);
      // Argument order follows the constructor: bgResult, then the two body texts, then btnVpn,
      // line, the container and the two titles.
      return new ActivityTransResultBinding((ConstraintLayout) rootView, bgResult, bodyOrigin,
          bodyTarget, btnVpn, line, resultContainer, titleOrigin, titleTarget,
          transResultTopBinding);
    }
    // Example: without a title_target child, id is R.id.title_target here, and the message ends in
    // id/title_target.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
