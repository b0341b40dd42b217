package com.android.best.trans.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityTranslateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View guideBg;

  /**
   * A Group, so its visibility change cascades to every view it references.
   */
  @NonNull
  public final Group guideGroup;

  @NonNull
  public final AppCompatTextView guideTranslate;

  @NonNull
  public final FrameLayout transContainer;

  /**
   * transInput and transLang share the LayoutOpBinding type and must not be swapped at the call
   * site.
   */
  @NonNull
  public final LayoutOpBinding transInput;

  @NonNull
  public final LayoutOpBinding transLang;

  /**
   * A RecyclerView shows no items until a LayoutManager and an adapter are attached to it.
   */
  @NonNull
  public final RecyclerView transResult;

  @NonNull
  public final LayoutLangItemBinding transTop;

  public ActivityTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView guideImage, @NonNull View guideBg, @NonNull Group guideGroup,
      @NonNull AppCompatTextView guideTranslate, @NonNull TextView guideText,
      @NonNull FrameLayout transContainer, @NonNull LayoutOpBinding transInput,
      @NonNull LayoutOpBinding transLang, @NonNull RecyclerView transResult,
      @NonNull LayoutLangItemBinding transTop) {
    this.rootView = rootView;
    this.guideBg = guideBg;
    this.guideGroup = guideGroup;
    this.guideTranslate = guideTranslate;
    this.transContainer = transContainer;
    this.transInput = transInput;
    this.transLang = transLang;
    this.transResult = transResult;
    this.transTop = transTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
