/*
 * Binds the activity_trans_failed layout: a retry button, three action images, two constraint
 * Groups, a frame container and an included top bar. bind looks up eight ids in order and wraps
 * fail_top with LayoutLangItemBinding.bindTop. The constructor takes eighteen view arguments
 * besides the root but keeps only eight. bind passes null for the ten it drops, so the title,
 * body, tip, icon, arrow and label views are never read through this binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.translate.bestocr.R;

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

  /**
   * Top bar from bindTop: itemState holds the back image and itemLang the title.
   */
  @NonNull
  public final LayoutLangItemBinding failTop;

  /**
   * A Group applies the visibility set on it to every view it references, so the views it covers
   * change together.
   */
  @NonNull
  public final Group groupOcr;

  @NonNull
  public final Group groupText;

  @NonNull
  public final FrameLayout transFailContainer;

  /**
   * Argument order matters: the ten unused view slots sit between kept ones, so bind lines up its
   * nulls by position.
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

  @NonNull
  public static ActivityTransFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only. Attaching is done explicitly below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_trans_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransFailedBinding bind(@NonNull View rootView) {
    int id;
    // Each check breaks out on the first null, so later ids are not looked up once one is missing.
    missingId: {
      id = R.id.btn_again;
      TextView btnAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnAgain == null) break missingId;
      id = R.id.btn_ocr;
      AppCompatImageView btnOcr = ViewBindings.findChildViewById(rootView, id);
      if (btnOcr == null) break missingId;
      id = R.id.btn_text;
      AppCompatImageView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) break missingId;
      id = R.id.btn_vpn;
      AppCompatImageView btnVpn = ViewBindings.findChildViewById(rootView, id);
      if (btnVpn == null) break missingId;
      id = R.id.fail_top;
      View failTop = ViewBindings.findChildViewById(rootView, id);
      if (failTop == null) break missingId;
      // bindTop runs its own lookups for back and title inside fail_top and reports those ids if
      // they are absent.
      LayoutLangItemBinding failTopBinding = LayoutLangItemBinding.bindTop(failTop);
      id = R.id.group_ocr;
      Group groupOcr = ViewBindings.findChildViewById(rootView, id);
      if (groupOcr == null) break missingId;
      id = R.id.group_text;
      Group groupText = ViewBindings.findChildViewById(rootView, id);
      if (groupText == null) break missingId;
      id = R.id.trans_fail_container;
      FrameLayout transFailContainer = ViewBindings.findChildViewById(rootView, id);
      if (transFailContainer == null) break missingId;
      // The views the binding does not keep are not looked up.
      return new ActivityTransFailedBinding((ConstraintLayout) rootView, null, null, null,
          btnAgain, btnOcr, btnText, btnVpn, failTopBinding, groupOcr, groupText, null, null,
          null, null, null, null, null, transFailContainer);
    }
    // id holds the last id assigned before the break, for example R.id.group_text when that Group
    // is absent, and getResourceName turns it into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
