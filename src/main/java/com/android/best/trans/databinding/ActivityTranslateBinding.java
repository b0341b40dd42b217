/*
 * Binds the activity_translate layout: a guide overlay made of a background, a Group and a text, a
 * frame container, a results list, an included top bar and two included panels. bind resolves
 * eight ids in order. It wraps trans_input with LayoutOpBinding.bindTextInput, trans_lang with
 * LayoutOpBinding.bind and trans_top with LayoutLangItemBinding.bindTop. The guideImage and
 * guideText constructor arguments are not stored, and bind passes null for both.
 */
package com.android.best.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.translate.bestocr.R;

public final class ActivityTranslateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View guideBg;

  @NonNull
  public final Group guideGroup;

  @NonNull
  public final AppCompatTextView guideTranslate;

  @NonNull
  public final FrameLayout transContainer;

  /**
   * Built by bindTextInput, while transLang below comes from bind; the same binding class is read
   * with a different factory for each include.
   */
  @NonNull
  public final LayoutOpBinding transInput;

  @NonNull
  public final LayoutOpBinding transLang;

  @NonNull
  public final RecyclerView transResult;

  @NonNull
  public final LayoutLangItemBinding transTop;

  /**
   * Positional: guideImage and guideText are accepted and dropped, so bind passes null in the
   * second and sixth slots.
   */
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

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only influences layout params. addView below attaches the root when asked and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.activity_translate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslateBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the constructor to the exception, with id set to the id that
    // failed.
    missingId: {
      id = R.id.guide_bg;
      View guideBg = ViewBindings.findChildViewById(rootView, id);
      if (guideBg == null) break missingId;
      id = R.id.guide_group;
      Group guideGroup = ViewBindings.findChildViewById(rootView, id);
      if (guideGroup == null) break missingId;
      // guide_translate must be an AppCompatTextView in the layout, or this assignment throws
      // ClassCastException.
      id = R.id.guide_translate;
      AppCompatTextView guideTranslate = ViewBindings.findChildViewById(rootView, id);
      if (guideTranslate == null) break missingId;
      id = R.id.trans_container;
      FrameLayout transContainer = ViewBindings.findChildViewById(rootView, id);
      if (transContainer == null) break missingId;
      id = R.id.trans_input;
      View transInput = ViewBindings.findChildViewById(rootView, id);
      if (transInput == null) break missingId;
      // Lookups inside trans_input happen in LayoutOpBinding; an absent inner view is reported
      // there with its own id, not trans_input.
      LayoutOpBinding transInputBinding = LayoutOpBinding.bindTextInput(transInput);
      id = R.id.trans_lang;
      View transLang = ViewBindings.findChildViewById(rootView, id);
      if (transLang == null) break missingId;
      LayoutOpBinding transLangBinding = LayoutOpBinding.bind(transLang);
      id = R.id.trans_result;
      RecyclerView transResult = ViewBindings.findChildViewById(rootView, id);
      if (transResult == null) break missingId;
      id = R.id.trans_top;
      View transTop = ViewBindings.findChildViewById(rootView, id);
      if (transTop == null) break missingId;
      // bindTop puts back into itemState and title into itemLang, and sets classId 1.
      LayoutLangItemBinding transTopBinding = LayoutLangItemBinding.bindTop(transTop);
      // The views the binding does not keep are not looked up.
      return new ActivityTranslateBinding((ConstraintLayout) rootView, null, guideBg, guideGroup,
          guideTranslate, null, transContainer, transInputBinding, transLangBinding, transResult,
          transTopBinding);
    }
    // For example, with trans_result absent, id equals R.id.trans_result, and the message ends in
    // id/trans_result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
