/*
 * Binds the activity_privacy layout, which holds a text view and an included top bar. bind finds
 * the content text, then the privacy_top include, and wraps the latter with
 * LayoutLangItemBinding.bindTop. It throws a NullPointerException naming the first id it could not
 * find.
 */
package com.android.best.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.translate.bestocr.R;

public final class ActivityPrivacyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  /**
   * Top bar binding from bindTop: itemState is the back image and itemLang the title.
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

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does it, and only when asked.
    View root = inflater.inflate(R.layout.activity_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) break missingId;
      id = R.id.privacy_top;
      View privacyTop = ViewBindings.findChildViewById(rootView, id);
      if (privacyTop == null) break missingId;
      // Lookups inside the include report their own ids, back or title, when absent, rather than
      // privacy_top.
      LayoutLangItemBinding privacyTopBinding = LayoutLangItemBinding.bindTop(privacyTop);
      // The root is cast to ConstraintLayout; a layout with a different root class throws
      // ClassCastException here.
      return new ActivityPrivacyBinding((ConstraintLayout) rootView, content, privacyTopBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
