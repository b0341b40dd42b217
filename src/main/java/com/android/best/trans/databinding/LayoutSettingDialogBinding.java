package com.android.best.trans.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the setting dialog's root frame and six text views. All fields are final, so a different
 * view tree needs a new binding.
 */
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
}
