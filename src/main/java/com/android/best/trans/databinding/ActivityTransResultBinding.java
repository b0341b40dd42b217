package com.android.best.trans.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
   * btnVpn is a TextView on this screen, while ActivityTransFailedBinding types btnVpn as
   * AppCompatImageView.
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

  @NonNull
  public final LayoutLangItemBinding transResultTop;

  /**
   * titleOrigin, titleTarget, bodyOrigin and bodyTarget are all TextView. If they are passed out
   * of order, source and translated text land in each other's places without any compile error.
   */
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
}
