package com.android.best.trans.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout resultContainer;

  @NonNull
  public final AppCompatImageView resultImg;

  @NonNull
  public final AppCompatImageView resultOcr;

  @NonNull
  public final AppCompatTextView resultServer;

  @NonNull
  public final AppCompatTextView resultText;

  @NonNull
  public final LayoutLangItemBinding resultTop;

  @NonNull
  public final AppCompatImageView resultTranslator;

  /**
   * resultImg, resultOcr and resultTranslator are all AppCompatImageView, and resultServer and
   * resultText are both AppCompatTextView. Arguments are matched by position, so a swap within
   * either run compiles and binds the wrong view.
   */
  public ActivityResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout resultContainer, @NonNull AppCompatImageView resultImg,
      @NonNull AppCompatImageView resultOcr, @NonNull AppCompatTextView resultServer,
      @NonNull AppCompatTextView resultText, @NonNull LayoutLangItemBinding resultTop,
      @NonNull AppCompatImageView resultTranslator) {
    this.rootView = rootView;
    this.resultContainer = resultContainer;
    this.resultImg = resultImg;
    this.resultOcr = resultOcr;
    this.resultServer = resultServer;
    this.resultText = resultText;
    this.resultTop = resultTop;
    this.resultTranslator = resultTranslator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
