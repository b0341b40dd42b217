/*
 * Binds the layout_clear_dialog layout, which has cancel and confirm buttons, an icon and a body
 * text. Two constructors describe two possible root classes. classId 0 holds a FrameLayout with
 * TextView buttons and an ImageView icon; classId 1 holds a LinearLayoutCompat whose four views
 * are all AppCompatTextView. Every field is typed Object, so callers cast according to classId.
 * bind always builds the classId 0 form.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.translate.bestocr.R;

public final class LayoutClearDialogBinding implements ViewBinding {
  // 0: FrameLayout-rooted layout, 1: LinearLayoutCompat-rooted layout.
  public final int classId;

  /**
   * getRoot casts this according to classId; a reader of any other field must cast it the same
   * way.
   */
  @NonNull
  public final Object rootView;

  @NonNull
  public final Object btnCancel;

  @NonNull
  public final Object btnConfirm;

  @NonNull
  public final Object ic;

  @NonNull
  public final Object tvBody;

  public LayoutClearDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull ImageView ic, @NonNull TextView tvBody) {
    classId = 0;
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.ic = ic;
    this.tvBody = tvBody;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Example: classId 0 casts rootView to FrameLayout; classId 1, and any other value, casts it
    // to LinearLayoutCompat.
    switch (classId) {
      case 0:
        return (FrameLayout) rootView;
      default:
        return (LinearLayoutCompat) rootView;
    }
  }

  /**
   * Parameter order differs from the first constructor: tvBody comes before ic here.
   */
  public LayoutClearDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView btnCancel, @NonNull AppCompatTextView btnConfirm,
      @NonNull AppCompatTextView tvBody, @NonNull AppCompatTextView ic) {
    classId = 1;
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvBody = tvBody;
    this.ic = ic;
  }

  @NonNull
  public static LayoutClearDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_clear_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutClearDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) break missingId;
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) break missingId;
      id = R.id.ic;
      // ic is looked up as an ImageView, matching the classId 0 constructor that bind calls.
      ImageView ic = ViewBindings.findChildViewById(rootView, id);
      if (ic == null) break missingId;
      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) break missingId;
      // Cast to FrameLayout, so this binding needs the layout root to be a FrameLayout.
      return new LayoutClearDialogBinding((FrameLayout) rootView, btnCancel, btnConfirm, ic,
          tvBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
