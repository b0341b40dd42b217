package com.android.best.trans.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Reuses LayoutLangItemBinding for the top bar. When built by bindTop, its itemState holds the
   * back button and itemLang holds the title.
   */
  @NonNull
  public final LayoutLangItemBinding privacyTop;

  public ActivityPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull LayoutLangItemBinding privacyTop) {
    this.rootView = rootView;
    this.content = content;
    this.privacyTop = privacyTop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
