/*
 * Binds two small layouts that share this class: a language row with a text and a state image, and
 * a top bar with a back image and a title. bind builds the row (classId 0), and bindTop builds the
 * bar (classId 1). In the bar form the back image sits in itemState and the title in itemLang, so
 * what the fields mean depends on classId.
 */
package com.android.best.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.translate.bestocr.R;

public final class LayoutLangItemBinding implements ViewBinding {
  // Tells which of the layouts sharing this binding it was built for.
  public final int classId;

  public final @NonNull ConstraintLayout rootView;

  public final @NonNull AppCompatImageView itemState;

  public final @NonNull AppCompatTextView itemLang;

  /**
   * Used by bindTop with classId 1. Every classId stores the three views the same way; only the
   * tag differs.
   */
  public LayoutLangItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView itemState, @NonNull AppCompatTextView itemLang, int classId) {
    this.classId = classId;
    if (classId != 2) {
      this.rootView = rootView;
      this.itemState = itemState;
      this.itemLang = itemLang;
      return;
    }
    this.rootView = rootView;
    this.itemState = itemState;
    this.itemLang = itemLang;
  }

  @NonNull
  public static LayoutLangItemBinding bind(@NonNull View view) {
    // missingId tracks the lookup in progress, so the exception names item_lang if that is absent
    // and item_state otherwise.
    int missingId = R.id.item_lang;
    AppCompatTextView itemLang =
        (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.item_lang);
    if (itemLang != null) {
      missingId = R.id.item_state;
      AppCompatImageView itemState =
          (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.item_state);
      if (itemState != null) {
        // Goes through the three-argument constructor, which fixes classId at 0.
        return new LayoutLangItemBinding((ConstraintLayout) view, itemLang, itemState);
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  // Binds the top bar layout: back button and title.
  @NonNull
  public static LayoutLangItemBinding bindTop(@NonNull View view) {
    int missingId = R.id.back;
    AppCompatImageView back =
        (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.back);
    if (back != null) {
      missingId = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view,
          R.id.title);
      if (title != null) {
        // The back image goes into the itemState slot and the title into itemLang.
        return new LayoutLangItemBinding((ConstraintLayout) view, back, title, 1);
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    // All branches return rootView, so the result is the same for each classId.
    switch (classId) {
      case 0:
        return rootView;
      case 1:
        return rootView;
      default:
        return rootView;
    }
  }

  public LayoutLangItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemLang, @NonNull AppCompatImageView itemState) {
    classId = 0;
    this.rootView = rootView;
    this.itemLang = itemLang;
    this.itemState = itemState;
  }
}
