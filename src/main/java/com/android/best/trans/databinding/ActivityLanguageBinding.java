/*
 * Binds the activity_language layout: a container, a list and two included sub-layouts, each
 * wrapped in its own LayoutLangItemBinding. bind finds each child by id in order. It converts the
 * lang_auto row with LayoutLangItemBinding.bind and the top bar with bindTop, and it throws at the
 * first absent id. The langTitle constructor argument is not stored.
 */
package com.android.best.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.translate.bestocr.R;

public final class ActivityLanguageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Row binding built by LayoutLangItemBinding.bind, so itemLang is the row's text and itemState
   * its image.
   */
  @NonNull
  public final LayoutLangItemBinding langAuto;

  @NonNull
  public final FrameLayout langContainer;

  @NonNull
  public final RecyclerView langRecycler;

  /**
   * Built by bindTop, so here itemState holds the back image and itemLang the title text.
   */
  @NonNull
  public final LayoutLangItemBinding langTop;

  public ActivityLanguageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutLangItemBinding langAuto, @NonNull FrameLayout langContainer,
      @NonNull RecyclerView langRecycler, @NonNull AppCompatTextView langTitle,
      @NonNull LayoutLangItemBinding langTop) {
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

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lang_auto;
      View langAuto = ViewBindings.findChildViewById(rootView, id);
      if (langAuto == null) break missingId;
      // Lookups inside the included row throw their own exception naming item_lang or item_state,
      // not lang_auto.
      LayoutLangItemBinding langAutoBinding = LayoutLangItemBinding.bind(langAuto);
      id = R.id.lang_container;
      FrameLayout langContainer = ViewBindings.findChildViewById(rootView, id);
      if (langContainer == null) break missingId;
      id = R.id.lang_recycler;
      RecyclerView langRecycler = ViewBindings.findChildViewById(rootView, id);
      if (langRecycler == null) break missingId;
      id = R.id.lang_top;
      View langTop = ViewBindings.findChildViewById(rootView, id);
      if (langTop == null) break missingId;
      // bindTop expects back and title children inside lang_top and tags the result with classId
      // 1.
      LayoutLangItemBinding langTopBinding = LayoutLangItemBinding.bindTop(langTop);
      // The views the binding does not keep are not looked up.
      return new ActivityLanguageBinding((ConstraintLayout) rootView, langAutoBinding,
          langContainer, langRecycler, null, langTopBinding);
    }
    // id still holds the last id tried, so the message names the outer view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
