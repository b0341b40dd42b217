package com.android.best.trans.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public final LayoutLangItemBinding vpnTop;

  /**
   * vpnProgress, vpnServer and vpnState are consecutive AppCompatTextView arguments, and vpnBg,
   * vpnBtn and vpnStatusIcon are AppCompatImageView. Order decides which view each field gets.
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
    return rootView;
  }
}
