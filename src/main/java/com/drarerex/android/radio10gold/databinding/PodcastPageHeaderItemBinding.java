package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.drarerex.android.radio538.R;

public final class PodcastPageHeaderItemBinding implements ViewBinding {
    public final TextView authorText;
    public final TextView collapseDescriptionText;
    public final ShapeableImageView coverImage;
    public final TextView descriptionText;
    public final MaterialButton playButton;
    public final TextView readMoreText;
    public final ConstraintLayout rootView;
    public final TextView titleText;

    /**
     * Parameters arrive in the same order that inflate resolves the children.
     */
    public PodcastPageHeaderItemBinding(ConstraintLayout rootView, TextView authorText, TextView collapseDescriptionText, MaterialButton playButton, TextView descriptionText, TextView titleText, ShapeableImageView coverImage, TextView readMoreText) {
        this.rootView = rootView;
        this.authorText = authorText;
        this.collapseDescriptionText = collapseDescriptionText;
        this.playButton = playButton;
        this.descriptionText = descriptionText;
        this.titleText = titleText;
        this.coverImage = coverImage;
        this.readMoreText = readMoreText;
    }

    /**
     * Looks up seven children in a fixed order and updates id before each lookup. The first null
     * stops the chain, and its name goes into the NullPointerException. Views are inflated
     * detached from parent.
     */
    public static PodcastPageHeaderItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.podcast_page_header_item, parent, false);
        int id = R.id.author;
        TextView author = (TextView) com.google.firebase.perf.logging.b.I(R.id.author, rootView);
        if (author != null) {
            id = R.id.btnCollapseDescption;
            TextView btnCollapseDescption = (TextView) com.google.firebase.perf.logging.b.I(R.id.btnCollapseDescption, rootView);
            if (btnCollapseDescption != null) {
                id = R.id.btnPlay;
                MaterialButton btnPlay = (MaterialButton) com.google.firebase.perf.logging.b.I(R.id.btnPlay, rootView);
                if (btnPlay != null) {
                    id = R.id.itemDescription;
                    TextView itemDescription = (TextView) com.google.firebase.perf.logging.b.I(R.id.itemDescription, rootView);
                    if (itemDescription != null) {
                        id = R.id.itemTitle;
                        TextView itemTitle = (TextView) com.google.firebase.perf.logging.b.I(R.id.itemTitle, rootView);
                        if (itemTitle != null) {
                            id = R.id.podcastCover;
                            ShapeableImageView podcastCover = (ShapeableImageView) com.google.firebase.perf.logging.b.I(R.id.podcastCover, rootView);
                            if (podcastCover != null) {
                                // The root cast runs only after the cover lookup succeeds, so a
                                // missing child fails with the missing-id error before any cast
                                // problem with the root.
                                ConstraintLayout root = (ConstraintLayout) rootView;
                                id = R.id.readMoreButton;
                                TextView readMoreButton = (TextView) com.google.firebase.perf.logging.b.I(R.id.readMoreButton, rootView);
                                if (readMoreButton != null) {
                                    // btnCollapseDescption fills collapseDescriptionText and
                                    // readMoreButton fills readMoreText; the id spelling is kept
                                    // as declared.
                                    return new PodcastPageHeaderItemBinding(root, author, btnCollapseDescption, btnPlay, itemDescription, itemTitle, podcastCover, readMoreButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, which is the one that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
