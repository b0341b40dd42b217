/*
 * Binds the permission dialog layout. inflate builds the layout_permission_dialog view tree and
 * hands its root to bind. bind finds three required child views by id and wraps them together with
 * the ConstraintLayout root. Lookup stops at the first missing view and throws a
 * NullPointerException naming that view's resource.
 */
package com.android.best.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.translate.bestocr.R;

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

    /**
     * Returns the root stored by bind, through which the whole dialog tree is reached.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPermissionDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and adding the view afterwards still lets parent
        // supply layout params, while bind receives the inflated layout's own root instead of the
        // parent. Attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_permission_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPermissionDialogBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id naming the absent view; the order is pre_cancel,
        // pre_close, pre_setting.
        missingId: {
            id = R.id.pre_cancel;
            AppCompatTextView preCancel = ViewBindings.findChildViewById(rootView, id);
            if (preCancel == null) break missingId;
            id = R.id.pre_close;
            AppCompatImageView preClose = ViewBindings.findChildViewById(rootView, id);
            if (preClose == null) break missingId;
            id = R.id.pre_setting;
            AppCompatTextView preSetting = ViewBindings.findChildViewById(rootView, id);
            if (preSetting == null) break missingId;
            // The views the binding does not keep are not looked up.
            return new LayoutPermissionDialogBinding((ConstraintLayout) rootView, preCancel,
                    preClose, preSetting, null, null);
        }
        // getResourceName converts the numeric id into its resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
