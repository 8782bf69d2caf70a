/*
 * Wraps a layout whose root is a ConstraintLayout so it can be handed out as a ViewBinding;
 * getRoot returns the root passed to the constructor.
 */
package com.drarerex.android.radio10gold.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public RecyclerLayoutBinding(ConstraintLayout rootView, RecyclerView recyclerView, TextView text) {
        this.rootView = rootView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
