/*
 * Binds the activity_ocr layout: a camera preview, capture and back buttons, an image view, a
 * scrollable result text, a guide overlay controlled by a constraint Group, and two included
 * panels. inflate creates the tree, and bind resolves twelve ids in a fixed order. bind wraps the
 * two included panels in LayoutOpBinding through different factory methods. The constructor takes
 * guideImage and guideText arguments but keeps neither, and bind passes null for both.
 */
package com.android.best.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.translate.bestocr.R;

public final class ActivityOcrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View guideBg;

  @NonNull
  public final AppCompatImageView guideCapture;

  /**
   * A constraint Group is itself a View, found by id like the others. It acts on the views it
   * references rather than containing them.
   */
  @NonNull
  public final Group guideGroup;

  @NonNull
  public final AppCompatImageView ocrBack;

  @NonNull
  public final AppCompatImageView ocrCapture;

  @NonNull
  public final View ocrGray;

  @NonNull
  public final AppCompatImageView ocrImage;

  /**
   * Created by LayoutOpBinding.bind, while ocrOp below comes from bindOp. The two panels share a
   * type but are read through different factories.
   */
  @NonNull
  public final LayoutOpBinding ocrLang;

  @NonNull
  public final LayoutOpBinding ocrOp;

  /**
   * CameraX preview view; the ocr_preview element must be a PreviewView in the layout, or the
   * typed lookup fails.
   */
  @NonNull
  public final PreviewView ocrPreview;

  @NonNull
  public final AppCompatTextView ocrResult;

  @NonNull
  public final ScrollView ocrResultScroll;

  public ActivityOcrBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView guideImage,
      @NonNull View guideBg, @NonNull AppCompatImageView guideCapture, @NonNull Group guideGroup,
      @NonNull TextView guideText, @NonNull AppCompatImageView ocrBack,
      @NonNull AppCompatImageView ocrCapture, @NonNull View ocrGray,
      @NonNull AppCompatImageView ocrImage, @NonNull LayoutOpBinding ocrLang,
      @NonNull LayoutOpBinding ocrOp, @NonNull PreviewView ocrPreview,
      @NonNull AppCompatTextView ocrResult, @NonNull ScrollView ocrResultScroll) {
    this.rootView = rootView;
    this.guideBg = guideBg;
    this.guideCapture = guideCapture;
    this.guideGroup = guideGroup;
    this.ocrBack = ocrBack;
    this.ocrCapture = ocrCapture;
    this.ocrGray = ocrGray;
    this.ocrImage = ocrImage;
    this.ocrLang = ocrLang;
    this.ocrOp = ocrOp;
    this.ocrPreview = ocrPreview;
    this.ocrResult = ocrResult;
    this.ocrResultScroll = ocrResultScroll;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens on the next
    // lines, which need a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ocr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id first, so a break from this block leaves the id of the first
    // absent view for the error message.
    missingId: {
      id = R.id.guide_bg;
      View guideBg = ViewBindings.findChildViewById(rootView, id);
      if (guideBg == null) break missingId;
      id = R.id.guide_capture;
      AppCompatImageView guideCapture = ViewBindings.findChildViewById(rootView, id);
      if (guideCapture == null) break missingId;
      id = R.id.guide_group;
      Group guideGroup = ViewBindings.findChildViewById(rootView, id);
      if (guideGroup == null) break missingId;
      id = R.id.ocr_back;
      AppCompatImageView ocrBack = ViewBindings.findChildViewById(rootView, id);
      if (ocrBack == null) break missingId;
      id = R.id.ocr_capture;
      AppCompatImageView ocrCapture = ViewBindings.findChildViewById(rootView, id);
      if (ocrCapture == null) break missingId;
      id = R.id.ocr_gray;
      View ocrGray = ViewBindings.findChildViewById(rootView, id);
      if (ocrGray == null) break missingId;
      id = R.id.ocr_image;
      AppCompatImageView ocrImage = ViewBindings.findChildViewById(rootView, id);
      if (ocrImage == null) break missingId;
      id = R.id.ocr_lang;
      View ocrLang = ViewBindings.findChildViewById(rootView, id);
      if (ocrLang == null) break missingId;
      // Wrapping happens right after the lookup, so a failure inside the included panel surfaces
      // from LayoutOpBinding before later ids are checked.
      LayoutOpBinding ocrLangBinding = LayoutOpBinding.bind(ocrLang);
      id = R.id.ocr_op;
      View ocrOp = ViewBindings.findChildViewById(rootView, id);
      if (ocrOp == null) break missingId;
      // ocr_op goes through bindOp, not bind; which children each factory expects is decided in
      // LayoutOpBinding.
      LayoutOpBinding ocrOpBinding = LayoutOpBinding.bindOp(ocrOp);
      id = R.id.ocr_preview;
      PreviewView ocrPreview = ViewBindings.findChildViewById(rootView, id);
      if (ocrPreview == null) break missingId;
      id = R.id.ocr_result;
      AppCompatTextView ocrResult = ViewBindings.findChildViewById(rootView, id);
      if (ocrResult == null) break missingId;
      id = R.id.ocr_result_scroll;
      ScrollView ocrResultScroll = ViewBindings.findChildViewById(rootView, id);
      if (ocrResultScroll == null) break missingId;
      // The views the binding does not keep are not looked up.
      return new ActivityOcrBinding((ConstraintLayout) rootView, null, guideBg, guideCapture,
          guideGroup, null, ocrBack, ocrCapture, ocrGray, ocrImage, ocrLangBinding, ocrOpBinding,
          ocrPreview, ocrResult, ocrResultScroll);
    }
    // Example: if ocr_preview is absent, every earlier lookup has succeeded, id holds
    // R.id.ocr_preview, and the message ends with id/ocr_preview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
