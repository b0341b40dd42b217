/*
 * View binding for the translation result layout: four text views, an origin pair and a target
 * pair, under a LinearLayout root. bind checks them in declaration order and throws at the first
 * one that is absent, naming its resource id. A layout missing both re_origin_text and re_target
 * therefore reports re_origin_text.
 */
package com.android.best.trans.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.translate.bestocr.R;

public final class LayoutTranslateResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView reOrigin;

  @NonNull
  public final AppCompatTextView reOriginText;

  @NonNull
  public final AppCompatTextView reTarget;

  @NonNull
  public final AppCompatTextView reTargetText;

  public LayoutTranslateResultBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView reOrigin, @NonNull AppCompatTextView reOriginText,
      @NonNull AppCompatTextView reTarget, @NonNull AppCompatTextView reTargetText) {
    this.rootView = rootView;
    this.reOrigin = reOrigin;
    this.reOriginText = reOriginText;
    this.reTarget = reTarget;
    this.reTargetText = reTargetText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTranslateResultBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup and read after the labeled block, so it holds the id of
    // the view that failed.
    missingId: {
      id = R.id.re_origin;
      AppCompatTextView reOrigin = ViewBindings.findChildViewById(rootView, id);
      if (reOrigin == null) break missingId;
      id = R.id.re_origin_text;
      AppCompatTextView reOriginText = ViewBindings.findChildViewById(rootView, id);
      if (reOriginText == null) break missingId;
      id = R.id.re_target;
      AppCompatTextView reTarget = ViewBindings.findChildViewById(rootView, id);
      if (reTarget == null) break missingId;
      id = R.id.re_target_text;
      AppCompatTextView reTargetText = ViewBindings.findChildViewById(rootView, id);
      if (reTargetText == null) break missingId;
      // This line runs only when all four lookups have found their view.
      return new LayoutTranslateResultBinding((LinearLayout) rootView, reOrigin, reOriginText,
          reTarget, reTargetText);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
