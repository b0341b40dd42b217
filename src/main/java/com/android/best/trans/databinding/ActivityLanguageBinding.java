package com.android.best.trans.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * langAuto and langTop are nested LayoutLangItemBinding objects for included layouts. Their
 * classId depends on which factory built them: bind gives 0 and bindTop gives 1.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutLangItemBinding langAuto;

  @NonNull
  public final FrameLayout langContainer;

  @NonNull
  public final RecyclerView langRecycler;

  @NonNull
  public final LayoutLangItemBinding langTop;

  public ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLangItemBinding langAuto, @NonNull FrameLayout langContainer,
      @NonNull RecyclerView langRecycler, @NonNull AppCompatTextView langTitle,
      @NonNull LayoutLangItemBinding langTop) {
    // langAuto and langTop share a type, so swapping them at the call site compiles silently.
    this.rootView = rootView;
    this.langAuto = langAuto;
    this.langContainer = langContainer;
    this.langRecycler = langRecycler;
    this.langTop = langTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
