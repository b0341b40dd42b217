/*
 * Binds the settings dialog layout. inflate creates layout_setting_dialog, and bind collects six
 * TextViews by id under its FrameLayout root. On success every field is filled. Otherwise the
 * first absent id, in the order btn_copy, btn_new, btn_rate, btn_share, privacy, terms, ends the
 * lookup with a NullPointerException that names it.
 */
package com.android.best.trans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.translate.bestocr.R;

public final class LayoutSettingDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView btnCopy;

    @NonNull
    public final TextView btnNew;

    @NonNull
    public final TextView btnRate;

    @NonNull
    public final TextView btnShare;

    @NonNull
    public final TextView privacy;

    @NonNull
    public final TextView terms;

    public LayoutSettingDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnCopy, @NonNull TextView btnNew, @NonNull TextView btnRate, @NonNull TextView btnShare, @NonNull TextView privacy, @NonNull TextView terms) {
        this.rootView = rootView;
        this.btnCopy = btnCopy;
        this.btnNew = btnNew;
        this.btnRate = btnRate;
        this.btnShare = btnShare;
        this.privacy = privacy;
        this.terms = terms;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than parent, and
        // the manual addView then attaches it only when asked. Attaching requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_setting_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettingDialogBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id left at the view that was
        // missing.
        missingId: {
            id = R.id.btn_copy;
            TextView btnCopy = ViewBindings.findChildViewById(rootView, id);
            if (btnCopy == null) break missingId;
            id = R.id.btn_new;
            TextView btnNew = ViewBindings.findChildViewById(rootView, id);
            if (btnNew == null) break missingId;
            id = R.id.btn_rate;
            TextView btnRate = ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) break missingId;
            id = R.id.btn_share;
            TextView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) break missingId;
            id = R.id.privacy;
            TextView privacy = ViewBindings.findChildViewById(rootView, id);
            if (privacy == null) break missingId;
            id = R.id.terms;
            TextView terms = ViewBindings.findChildViewById(rootView, id);
            if (terms == null) break missingId;
            // The cast requires the bound root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new LayoutSettingDialogBinding((FrameLayout) rootView, btnCopy, btnNew,
                    btnRate, btnShare, privacy, terms);
        }
        // Turns the numeric id into its resource name so the message says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
