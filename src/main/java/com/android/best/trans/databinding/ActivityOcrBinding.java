package com.android.best.trans.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * View references for the OCR screen.
 */
public final class ActivityOcrBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View guideBg;

  @NonNull
  public final AppCompatImageView guideCapture;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view it references, not
   * only to itself.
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
   * ocrLang and ocrOp share the LayoutOpBinding type. The compiler cannot catch them passed in the
   * wrong order.
   */
  @NonNull
  public final LayoutOpBinding ocrLang;

  @NonNull
  public final LayoutOpBinding ocrOp;

  @NonNull
  public final PreviewView ocrPreview;

  @NonNull
  public final AppCompatTextView ocrResult;

  @NonNull
  public final ScrollView ocrResultScroll;

  /**
   * guideCapture, ocrBack, ocrCapture and ocrImage arrive as consecutive AppCompatImageView
   * arguments. Their order must match the field meanings, because a swap still compiles.
   */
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
}
