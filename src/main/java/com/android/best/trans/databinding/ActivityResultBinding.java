/*
 * Binds the activity_result layout: a frame container, an image, two action images, two text views
 * and an included top bar. inflate builds the tree, and bind resolves seven ids in sequence,
 * wrapping result_top through LayoutLangItemBinding.bindTop. Every constructor argument is kept,
 * so the binding exposes each view it looks up.
 */
package com.android.best.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.translate.bestocr.R;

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

  /**
   * Built by bindTop, so itemState is the back image and itemLang the title.
   */
  @NonNull
  public final LayoutLangItemBinding resultTop;

  @NonNull
  public final AppCompatImageView resultTranslator;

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

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the result is unattached, and its root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only shapes the layout params here; the explicit addView is what attaches.
    View root = inflater.inflate(R.layout.activity_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree whose root is a ConstraintLayout. It works on a view created by
   * any means, not only by inflate.
   */
  @NonNull
  public static ActivityResultBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, so with two ids absent the message names the earlier one,
    // for example result_img before result_text.
    missingId: {
      id = R.id.result_container;
      FrameLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultContainer == null) break missingId;
      id = R.id.result_img;
      AppCompatImageView resultImg = ViewBindings.findChildViewById(rootView, id);
      if (resultImg == null) break missingId;
      id = R.id.result_ocr;
      AppCompatImageView resultOcr = ViewBindings.findChildViewById(rootView, id);
      if (resultOcr == null) break missingId;
      id = R.id.result_server;
      AppCompatTextView resultServer = ViewBindings.findChildViewById(rootView, id);
      if (resultServer == null) break missingId;
      id = R.id.result_text;
      AppCompatTextView resultText = ViewBindings.findChildViewById(rootView, id);
      if (resultText == null) break missingId;
      id = R.id.result_top;
      View resultTop = ViewBindings.findChildViewById(rootView, id);
      if (resultTop == null) break missingId;
      // A missing back or title inside result_top throws from bindTop before result_translator is
      // looked up.
      LayoutLangItemBinding resultTopBinding = LayoutLangItemBinding.bindTop(resultTop);
      id = R.id.result_translator;
      AppCompatImageView resultTranslator = ViewBindings.findChildViewById(rootView, id);
      if (resultTranslator == null) break missingId;
      // Reached only after all seven lookups have returned non-null views.
      return new ActivityResultBinding((ConstraintLayout) rootView, resultContainer, resultImg,
          resultOcr, resultServer, resultText, resultTopBinding, resultTranslator);
    }
    // getResourceName yields a string such as package:id/result_server, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
