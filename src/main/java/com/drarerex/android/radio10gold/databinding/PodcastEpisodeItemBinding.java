package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.drarerex.android.radio10gold.view.ui.customviews.AppXButton;
import com.drarerex.android.radio538.R;

/**
 * Three constructors fill the same fields from different view types, so episodeInfo is Object and
 * the rest are View. Callers must know which constructor built the instance before casting.
 */
public final class PodcastEpisodeItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout containerLayout;
    public final Object episodeInfo;
    public final View descriptionArea;
    public final View itemDescriptionText;
    public final View readMoreText;

    public PodcastEpisodeItemBinding(ConstraintLayout rootView, ConstraintLayout containerLayout, ConstraintLayout descriptionArea, PodcastEpisodeInfoBinding episodeInfo, TextView itemDescription, TextView readMore) {
        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.descriptionArea = descriptionArea;
        this.episodeInfo = episodeInfo;
        this.itemDescriptionText = itemDescription;
        this.readMoreText = readMore;
    }

    public PodcastEpisodeItemBinding(ConstraintLayout rootView, Barrier descriptionArea, RecyclerView episodeInfo, ConstraintLayout containerLayout, TextView itemDescription, TextView readMore) {
        this.rootView = rootView;
        this.descriptionArea = descriptionArea;
        this.episodeInfo = episodeInfo;
        this.containerLayout = containerLayout;
        this.itemDescriptionText = itemDescription;
        this.readMoreText = readMore;
    }

    public PodcastEpisodeItemBinding(ConstraintLayout rootView, AppXButton descriptionArea, ImageView episodeInfo, ImageView itemDescription, View readMore, ConstraintLayout containerLayout) {
        this.rootView = rootView;
        this.descriptionArea = descriptionArea;
        this.episodeInfo = episodeInfo;
        this.itemDescriptionText = itemDescription;
        this.readMoreText = readMore;
        this.containerLayout = containerLayout;
    }

    /**
     * Only the first constructor is used here. Inflates detached from parent and resolves children
     * in order, with id tracking the current lookup for the error message.
     */
    public static PodcastEpisodeItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.podcast_page_episode_item, parent, false);
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id = R.id.descriptionArea;
        ConstraintLayout descriptionArea = (ConstraintLayout) com.google.firebase.perf.logging.b.I(R.id.descriptionArea, rootView);
        if (descriptionArea != null) {
            id = R.id.episodeInfoLayout;
            View episodeInfo = com.google.firebase.perf.logging.b.I(R.id.episodeInfoLayout, rootView);
            if (episodeInfo != null) {
                // Binding the nested info view runs its own checks, which throw with the nested
                // missing id. This method's id is not consulted in that case.
                PodcastEpisodeInfoBinding episodeInfoBinding = PodcastEpisodeInfoBinding.bind(episodeInfo);
                id = R.id.tvItemDescription;
                TextView itemDescription = (TextView) com.google.firebase.perf.logging.b.I(R.id.tvItemDescription, rootView);
                if (itemDescription != null) {
                    id = R.id.tvReadMoreButton;
                    TextView readMore = (TextView) com.google.firebase.perf.logging.b.I(R.id.tvReadMoreButton, rootView);
                    if (readMore != null) {
                        // The root is passed as both rootView and containerLayout.
                        return new PodcastEpisodeItemBinding(constraintLayout, constraintLayout, descriptionArea, episodeInfoBinding, itemDescription, readMore);
                    }
                }
            }
        }
        // Reached when any lookup here returns null; failures inside the nested bind throw before
        // this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
