package com.drarerex.android.radio10gold.databinding;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Constructor-only binding holding a ProgressBar and a RecyclerView under one ConstraintLayout
 * root; callers must supply all three.
 */
public final class ProgressRecyclerBinding implements ViewBinding {
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootView;

    public ProgressRecyclerBinding(ConstraintLayout rootView, ProgressBar progressBar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
