/*
 * Pairs a ConstraintLayout root with its TextView for callers that expect a ViewBinding; both are
 * stored as given, and getRoot returns the root.
 */
package com.drarerex.android.radio10gold.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SimpleTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView text;

    public SimpleTextBinding(ConstraintLayout rootView, TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
