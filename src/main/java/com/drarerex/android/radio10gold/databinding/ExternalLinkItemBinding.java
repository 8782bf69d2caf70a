/*
 * Inflates or wraps the external link row and hands out its title view and root container. inflate
 * always routes through bind, which checks that the title child exists before building the
 * binding.
 */
package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarerex.android.radio538.R;

/**
 * Binding for external_link_item: a settings row that opens a page; the row itself is the
 * container that takes the clicks.
 */
public final class ExternalLinkItemBinding implements ViewBinding {
    /**
     * Holds the same ConstraintLayout object as rootView, because bind passes the root for both.
     */
    public final ConstraintLayout container;
    public final ViewGroup rootView;
    public final TextView externalLinkTitle;

    public ExternalLinkItemBinding(ViewGroup rootView, ConstraintLayout container, TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.externalLinkTitle = title;
    }

    public static ExternalLinkItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is given parent only for layout parameters and never attaches. The row is added
     * by hand when attachToParent is true, which needs a non-null parent; the add happens before
     * bind, so a missing title throws after the row is already in parent.
     */
    public static ExternalLinkItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.external_link_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ExternalLinkItemBinding bind(View rootView) {
        // A root that is not a ConstraintLayout fails here with ClassCastException, before the
        // title lookup.
        ConstraintLayout root = (ConstraintLayout) rootView;
        TextView view = (TextView) ViewBindings.findChildViewById(rootView, R.id.externalLinkTitle);
        if (view != null) {
            return new ExternalLinkItemBinding(root, root, view);
        }
        String missingId = rootView.getResources().getResourceName(R.id.externalLinkTitle);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ViewGroup getRoot() {
        return this.rootView;
    }
}
