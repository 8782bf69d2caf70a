/*
 * Binds the podcast page header: cover, title, author, description, play button, card, and the
 * read-more and collapse controls. Every inflate overload ends in bind, which requires all eight
 * children. The constructor then stores several views twice, once under their layout ids and once
 * under role names such as playButton and collapsedView, so both names reach the same object.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.drarerex.android.radio538.R;

/**
 * Every field is set once in the constructor from views that bind has checked, so none of them is
 * null after a successful bind.
 */
public final class PodcastPageHeaderItemBinding implements ViewBinding {
    public final TextView author;
    public final TextView collapseDescriptionText;
    public final MaterialCardView card;
    public final ShapeableImageView podcastCover;
    /**
     * The description text, also exposed as titleView rather than itemTitle.
     */
    public final TextView itemDescription;
    public final MaterialButton btnPlay;
    public final TextView readMoreButton;
    public final ConstraintLayout rootView;
    public final TextView itemTitle;
    // The same views under the names that the view holder and its listeners use.
    public final MaterialButton playButton;
    public final TextView titleView;
    public final TextView collapsedView;
    public final TextView expandedView;

    /**
     * The argument order differs from the field order: the collapse text comes third, right after
     * the author, and the read-more text comes last.
     */
    public PodcastPageHeaderItemBinding(ConstraintLayout rootView, TextView authorText, TextView collapseDescriptionText, MaterialButton playButton, MaterialCardView card, TextView descriptionText, TextView titleText, ShapeableImageView coverImage, TextView readMoreText) {
        this.rootView = rootView;
        this.author = authorText;
        this.collapseDescriptionText = collapseDescriptionText;
        this.btnPlay = playButton;
        this.card = card;
        this.itemDescription = descriptionText;
        this.itemTitle = titleText;
        this.podcastCover = coverImage;
        this.readMoreButton = readMoreText;
        // The description's lines are counted, "read more" shows while collapsed and the collapse
        // button while expanded.
        this.playButton = playButton;
        this.titleView = descriptionText;
        this.collapsedView = readMoreText;
        this.expandedView = collapseDescriptionText;
    }

    /**
     * Passes false, so it never attaches, and parent may be null here.
     */
    public static PodcastPageHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static PodcastPageHeaderItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is added to parent before bind checks its children, so a missing child throws after
     * the header is already attached.
     */
    public static PodcastPageHeaderItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.podcast_page_header_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an inflated podcast_page_header_item. Looks up eight children in a fixed order and
     * updates id before each lookup. The first null stops the chain, and its name goes into the
     * NullPointerException.
     */
    public static PodcastPageHeaderItemBinding bind(View rootView) {
        // The TextView found under btnCollapseDescption is stored as collapseDescriptionText and
        // expandedView.
        int id = R.id.author;
        TextView author = (TextView) ViewBindings.findChildViewById(rootView, R.id.author);
        if (author != null) {
            id = R.id.btnCollapseDescption;
            TextView btnCollapseDescption = (TextView) ViewBindings.findChildViewById(rootView, R.id.btnCollapseDescption);
            if (btnCollapseDescption != null) {
                id = R.id.btnPlay;
                MaterialButton btnPlay = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnPlay);
                if (btnPlay != null) {
                    id = R.id.card;
                    // For example, if card is absent, id is R.id.card at the throw, and
                    // itemDescription, itemTitle, podcastCover and readMoreButton are never looked
                    // up.
                    MaterialCardView card = ViewBindings.findChildViewById(rootView, R.id.card);
                    if (card != null) {
                        id = R.id.itemDescription;
                        TextView itemDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.itemDescription);
                        if (itemDescription != null) {
                            id = R.id.itemTitle;
                            TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.itemTitle);
                            if (itemTitle != null) {
                                id = R.id.podcastCover;
                                ShapeableImageView podcastCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.podcastCover);
                                if (podcastCover != null) {
                                    // The root is cast only after seven lookups succeed. A root of
                                    // another type is therefore reported as a missing view if any
                                    // earlier child is absent, and as ClassCastException
                                    // otherwise.
                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                    id = R.id.readMoreButton;
                                    TextView readMoreButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.readMoreButton);
                                    if (readMoreButton != null) {
                                        // Arguments are matched by position to the constructor's
                                        // order. Since most of them share the TextView type,
                                        // swapping two here would compile and bind the wrong
                                        // views.
                                        return new PodcastPageHeaderItemBinding(root, author, btnCollapseDescption, btnPlay, card, itemDescription, itemTitle, podcastCover, readMoreButton);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
