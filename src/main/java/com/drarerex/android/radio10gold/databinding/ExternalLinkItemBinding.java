package com.drarerex.android.radio10gold.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarerex.android.radio538.R;

public final class ExternalLinkItemBinding implements ViewBinding {
    public final Object containerView;
    public final ViewGroup rootView;
    public final View titleView;

    public ExternalLinkItemBinding(ViewGroup rootView, Object container, View title) {
        this.rootView = rootView;
        this.containerView = container;
        this.titleView = title;
    }

    /**
     * Binds a view that is already inflated. rootView must be a ConstraintLayout, or the cast
     * throws ClassCastException before any lookup.
     */
    public static ExternalLinkItemBinding bind(View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        TextView view = (TextView) com.google.firebase.perf.logging.b.I(R.id.externalLinkTitle, rootView);
        if (view != null) {
            // The root is passed twice because it serves as both root and container.
            return new ExternalLinkItemBinding(root, root, view);
        }
        // The title is the only required child, so its id is reported directly.
        String missingId = rootView.getResources().getResourceName(R.id.externalLinkTitle);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ViewGroup getRoot() {
        return this.rootView;
    }
}
