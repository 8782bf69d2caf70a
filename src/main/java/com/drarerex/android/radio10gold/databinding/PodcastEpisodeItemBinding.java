/*
 * Inflates the episode card of the podcast page and binds its description area, divider, nested
 * episode info block, description text and read-more button. The nested block is bound by handing
 * the episodeInfoLayout view to PodcastEpisodeInfoBinding.bind. This binding therefore fails if
 * either its own children or those of the info block are missing.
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
 * Binding for podcast_page_episode_item: one episode of the podcast page, with its info part,
 * description, read-more button and divider. The root is the card that takes the clicks. The
 * section and clip-page layouts that this class also served have their own bindings,
 * SectionLayoutBinding and ClipPlayerItemBinding.
 */
public final class PodcastEpisodeItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * The same object as rootView; the inflate lookup passes the root for both.
     */
    public final ConstraintLayout cardLayout;
    /**
     * Holds the same PodcastEpisodeInfoBinding as infoBinding, but typed as Object, so callers
     * must cast it.
     */
    public final Object episodeInfo;
    public final View descriptionArea;
    public final View divider;
    public final TextView tvItemDescription;
    public final TextView tvReadMoreButton;
    // The info part under the name that the episode list uses.
    public final PodcastEpisodeInfoBinding infoBinding;

    public PodcastEpisodeItemBinding(ConstraintLayout rootView, ConstraintLayout containerLayout, ConstraintLayout descriptionArea, View divider, PodcastEpisodeInfoBinding episodeInfo, TextView itemDescription, TextView readMore) {
        this.rootView = rootView;
        this.cardLayout = containerLayout;
        this.descriptionArea = descriptionArea;
        this.divider = divider;
        this.episodeInfo = episodeInfo;
        this.tvItemDescription = itemDescription;
        this.tvReadMoreButton = readMore;
        this.infoBinding = episodeInfo;
    }

    public static PodcastEpisodeItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The child checks run in the two-argument inflate before the attach, so a failed lookup
     * leaves parent untouched. parent must be non-null when attachToParent is true.
     */
    public static PodcastEpisodeItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PodcastEpisodeItemBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }

    /**
     * Inflates detached from parent and resolves children
     * in order, with id tracking the current lookup for the error message.
     */
    public static PodcastEpisodeItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.podcast_page_episode_item, parent, false);
        // Cast before any lookup, so a root of another type fails with ClassCastException first.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
        int id = R.id.descriptionArea;
        ConstraintLayout descriptionArea = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.descriptionArea);
        if (descriptionArea != null) {
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            // A missing divider throws at once, with the same message the shared throw below would
            // build.
            if (divider == null) {
                String missingId = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            id = R.id.episodeInfoLayout;
            View episodeInfo = ViewBindings.findChildViewById(rootView, R.id.episodeInfoLayout);
            if (episodeInfo != null) {
                // This call can throw on its own: NullPointerException naming a child of the info
                // block, such as tvEpisodeTitle, or ClassCastException if episodeInfoLayout is not
                // a ConstraintLayout. In both cases the description and read-more lookups never
                // run.
                PodcastEpisodeInfoBinding episodeInfoBinding = PodcastEpisodeInfoBinding.bind(episodeInfo);
                id = R.id.tvItemDescription;
                TextView itemDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvItemDescription);
                if (itemDescription != null) {
                    id = R.id.tvReadMoreButton;
                    TextView readMore = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvReadMoreButton);
                    if (readMore != null) {
                        // rootView and cardLayout receive the same root, and the info binding
                        // fills both episodeInfo and infoBinding.
                        return new PodcastEpisodeItemBinding(constraintLayout, constraintLayout, descriptionArea, divider, episodeInfoBinding, itemDescription, readMore);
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
