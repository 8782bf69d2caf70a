package com.drarerex.android.radio10gold.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Constructor-only binding. link is kept as a plain View, while linkText keeps its TextView type.
 */
public final class LinkedTextBinding implements ViewBinding {
    public final TextView linkText;
    public final View linkView;
    public final ViewGroup rootView;

    public LinkedTextBinding(ViewGroup rootView, View link, TextView linkText) {
        this.rootView = rootView;
        this.linkView = link;
        this.linkText = linkText;
    }

    public ViewGroup getRoot() {
        return this.rootView;
    }
}
