/*
 * Binds an already inflated VPN screen: a background image, a button image, progress, server and
 * state texts, a status icon, a frame container and an included top bar. The class has no inflate
 * method, so the caller inflates the tree and passes its root in. bind resolves eight ids in order
 * and wraps vpn_top with LayoutLangItemBinding.bindTop.
 */
package com.android.best.trans.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.translate.bestocr.R;

public final class ActivityVpnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView vpnBg;

  @NonNull
  public final AppCompatImageView vpnBtn;

  @NonNull
  public final FrameLayout vpnContainer;

  @NonNull
  public final AppCompatTextView vpnProgress;

  @NonNull
  public final AppCompatTextView vpnServer;

  @NonNull
  public final AppCompatTextView vpnState;

  @NonNull
  public final AppCompatImageView vpnStatusIcon;

  /**
   * From bindTop: itemState is the back image and itemLang the title.
   */
  @NonNull
  public final LayoutLangItemBinding vpnTop;

  /**
   * Every argument is stored; none of the looked-up views is dropped.
   */
  public ActivityVpnBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView vpnBg, @NonNull AppCompatImageView vpnBtn,
      @NonNull FrameLayout vpnContainer, @NonNull AppCompatTextView vpnProgress,
      @NonNull AppCompatTextView vpnServer, @NonNull AppCompatTextView vpnState,
      @NonNull AppCompatImageView vpnStatusIcon, @NonNull LayoutLangItemBinding vpnTop) {
    this.rootView = rootView;
    this.vpnBg = vpnBg;
    this.vpnBtn = vpnBtn;
    this.vpnContainer = vpnContainer;
    this.vpnProgress = vpnProgress;
    this.vpnServer = vpnServer;
    this.vpnState = vpnState;
    this.vpnStatusIcon = vpnStatusIcon;
    this.vpnTop = vpnTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout that bind received.
    return rootView;
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast to one when the binding is built.
   */
  @NonNull
  public static ActivityVpnBinding bind(@NonNull View rootView) {
    int id;
    // A break on the first null lookup skips the later ids and the constructor, leaving id at the
    // failed lookup.
    missingId: {
      id = R.id.vpn_bg;
      AppCompatImageView vpnBg = ViewBindings.findChildViewById(rootView, id);
      if (vpnBg == null) break missingId;
      id = R.id.vpn_btn;
      AppCompatImageView vpnBtn = ViewBindings.findChildViewById(rootView, id);
      if (vpnBtn == null) break missingId;
      id = R.id.vpn_container;
      FrameLayout vpnContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpnContainer == null) break missingId;
      id = R.id.vpn_progress;
      AppCompatTextView vpnProgress = ViewBindings.findChildViewById(rootView, id);
      if (vpnProgress == null) break missingId;
      id = R.id.vpn_server;
      AppCompatTextView vpnServer = ViewBindings.findChildViewById(rootView, id);
      if (vpnServer == null) break missingId;
      id = R.id.vpn_state;
      AppCompatTextView vpnState = ViewBindings.findChildViewById(rootView, id);
      if (vpnState == null) break missingId;
      id = R.id.vpn_status_icon;
      AppCompatImageView vpnStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (vpnStatusIcon == null) break missingId;
      id = R.id.vpn_top;
      View vpnTop = ViewBindings.findChildViewById(rootView, id);
      if (vpnTop == null) break missingId;
      // bindTop searches vpn_top for back and title and throws with those ids if either is absent.
      LayoutLangItemBinding vpnTopBinding = LayoutLangItemBinding.bindTop(vpnTop);
      return new ActivityVpnBinding((ConstraintLayout) rootView, vpnBg, vpnBtn, vpnContainer,
          vpnProgress, vpnServer, vpnState, vpnStatusIcon, vpnTopBinding);
    }
    // Example: an absent vpn_state leaves id at R.id.vpn_state, and the message ends in
    // id/vpn_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
