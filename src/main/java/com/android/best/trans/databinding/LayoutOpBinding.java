package com.android.best.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.translate.bestocr.R;

import kotlin.jvm.JvmClassMappingKt;

/**
 * Wraps one of three layouts under a constraint root. opGap and opRemake are typed Object because
 * their view class differs per layout, so callers must check classId before casting them.
 */
public final class LayoutOpBinding implements ViewBinding {
    // Tells which of the merged layouts this binding was built for
    public final int classId;
    public final ConstraintLayout rootView;
    public final Object opGap;
    public final AppCompatTextView opCopy;
    public final Object opRemake;

    /**
     * Sets classId 0. In this form opGap may be any View.
     */
    public LayoutOpBinding(ConstraintLayout rootView,
                           AppCompatTextView opCopy,
                           View opGap,
                           AppCompatTextView opRemake) {
        this.classId = 0;
        this.rootView = rootView;
        this.opCopy = opCopy;
        this.opGap = opGap;
        this.opRemake = opRemake;
    }

    /**
     * Sets classId 1. This is the only form that bind produces.
     */
    public LayoutOpBinding(ConstraintLayout rootView,
                            AppCompatImageView opGap,
                            AppCompatTextView opCopy,
                            AppCompatTextView opRemake) {
        this.classId = 1;
        this.rootView = rootView;
        this.opGap = opGap;
        this.opCopy = opCopy;
        this.opRemake = opRemake;
    }

    /**
     * Sets classId 2. Here opRemake is an image view and opGap an edit text.
     */
    public LayoutOpBinding(ConstraintLayout rootView,
                           AppCompatImageView opRemake,
                           AppCompatEditText opGap,
                           AppCompatTextView opCopy) {
        this.classId = 2;
        this.rootView = rootView;
        this.opRemake = opRemake;
        this.opGap = opGap;
        this.opCopy = opCopy;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static com.android.best.trans.databinding.LayoutOpBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before each lookup so that the failure branch names the first view not
            // found.
            id = R.id.la_direc;
            AppCompatImageView opGap = (AppCompatImageView) JvmClassMappingKt.findChildViewById(rootView, id);
            if (opGap == null) {
                break missingId;
            }

            id = R.id.la_origin;
            AppCompatTextView opCopy = (AppCompatTextView) JvmClassMappingKt.findChildViewById(rootView, id);
            if (opCopy == null) {
                break missingId;
            }

            id = R.id.la_target;
            AppCompatTextView opRemake = (AppCompatTextView) JvmClassMappingKt.findChildViewById(rootView, id);
            if (opRemake == null) {
                break missingId;
            }

            return new LayoutOpBinding((ConstraintLayout) rootView, opGap, opCopy, opRemake);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
