package com.android.best.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the permission dialog's views under a constraint root. Every kept field is final and is
 * set once, by the constructor.
 */
public final class LayoutPermissionDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView preCancel;

    @NonNull
    public final AppCompatImageView preClose;

    @NonNull
    public final AppCompatTextView preSetting;

    // The last two text views are accepted but not kept
    public LayoutPermissionDialogBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView preCancel, @NonNull AppCompatImageView preClose, @NonNull AppCompatTextView preSetting, AppCompatTextView firstText, AppCompatTextView secondText) {
        this.rootView = rootView;
        this.preCancel = preCancel;
        this.preClose = preClose;
        this.preSetting = preSetting;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the root passed to the constructor on every call.
        return rootView;
    }
}
