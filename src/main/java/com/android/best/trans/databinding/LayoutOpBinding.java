/*
 * Holds view references for three layouts that share one binding type, each with a
 * ConstraintLayout root and three child views kept in opGap, opCopy and opRemake. Each static bind
 * method looks up three child ids in a fixed order under the given root. It then calls the
 * constructor whose parameter types match the views it found, and that constructor records classId
 * 0, 1 or 2. Because opGap and opRemake are typed Object, a caller must check classId before
 * casting them. Lookup stops at the first absent view and throws a NullPointerException naming
 * that id's resource.
 */
package com.android.best.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.translate.bestocr.R;

public final class LayoutOpBinding implements ViewBinding {
    // Tells which of the merged layouts this binding was built for
    public final int classId;
    public final ConstraintLayout rootView;
    /**
     * The gap View for classId 0, an AppCompatImageView for classId 1 and an AppCompatEditText for
     * classId 2.
     */
    public final Object opGap;
    /**
     * Always an AppCompatTextView, whichever constructor ran.
     */
    public final AppCompatTextView opCopy;
    /**
     * An AppCompatTextView for classIds 0 and 1, and an AppCompatImageView for classId 2.
     */
    public final Object opRemake;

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
     * The three constructors differ in parameter types, so the argument types at each call decide
     * which classId is stored.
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
        // A failed lookup breaks out of the labeled block with id still holding the missing view's
        // id, so the code after the block can report it.
        missingId:
        {
            // The ids la_direc, la_origin and la_target fill opGap, opCopy and opRemake, which
            // gives a classId 1 binding.
            id = R.id.la_direc;
            AppCompatImageView opGap = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (opGap == null) {
                break missingId;
            }

            id = R.id.la_origin;
            AppCompatTextView opCopy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (opCopy == null) {
                break missingId;
            }

            id = R.id.la_target;
            AppCompatTextView opRemake = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (opRemake == null) {
                break missingId;
            }

            // The cast requires the root passed in to be a ConstraintLayout; any other root type
            // fails with ClassCastException.
            return new LayoutOpBinding((ConstraintLayout) rootView, opGap, opCopy, opRemake);
        }
        // getResourceName turns the integer id into its resource name for the message. For
        // example, if both la_origin and la_target are absent, only la_origin is named, since
        // lookup stops at the first gap.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    // Binds layout_op (classId 0).
    @NonNull
    public static LayoutOpBinding bindOp(@NonNull View rootView) {
        int id;
        // The lookup order op_copy, op_gap, op_remake decides which id is reported when several
        // are absent.
        missingId: {
            id = R.id.op_copy;
            AppCompatTextView opCopy = ViewBindings.findChildViewById(rootView, id);
            if (opCopy == null) break missingId;
            id = R.id.op_gap;
            View opGap = ViewBindings.findChildViewById(rootView, id);
            if (opGap == null) break missingId;
            id = R.id.op_remake;
            AppCompatTextView opRemake = ViewBindings.findChildViewById(rootView, id);
            if (opRemake == null) break missingId;
            return new LayoutOpBinding((ConstraintLayout) rootView, opCopy, opGap, opRemake);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Binds layout_text_input (classId 2).
    @NonNull
    public static LayoutOpBinding bindTextInput(@NonNull View rootView) {
        int id;
        // For classId 2, in_clear fills opRemake, in_edit fills opGap and in_translate fills
        // opCopy.
        missingId: {
            id = R.id.in_clear;
            AppCompatImageView opRemake = ViewBindings.findChildViewById(rootView, id);
            if (opRemake == null) break missingId;
            id = R.id.in_edit;
            AppCompatEditText opGap = ViewBindings.findChildViewById(rootView, id);
            if (opGap == null) break missingId;
            id = R.id.in_translate;
            AppCompatTextView opCopy = ViewBindings.findChildViewById(rootView, id);
            if (opCopy == null) break missingId;
            return new LayoutOpBinding((ConstraintLayout) rootView, opRemake, opGap, opCopy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
