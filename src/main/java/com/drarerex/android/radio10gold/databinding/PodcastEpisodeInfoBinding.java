/*
 * Binds the episode info block: its cover, listening progress, publish date, title and new label,
 * checked one by one under a ConstraintLayout root. inflate passes the inflated view to bind.
 * Other bindings call bind directly on an included info layout, as PodcastEpisodeItemBinding does
 * for episodeInfoLayout, and MainActivityBinding's second variant also carries one.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.drarerex.android.radio10gold.view.ui.customviews.ProgressBarComponent;
import com.drarerex.android.radio538.R;

/**
 * Binding for podcast_episode_info, the part of an episode row and of the episode page that shows
 * its cover, title, publish date, "new" label and listening progress.
 */
public final class PodcastEpisodeInfoBinding implements ViewBinding {
    public final ShapeableImageView ivEpisodeCover;
    /**
     * podcastEpisodeProgress, progressView and progressBarComponent all point at the same
     * ProgressBarComponent, set from one constructor argument.
     */
    public final ProgressBarComponent podcastEpisodeProgress;
    public final TextView tvEpisodePublishDate;
    public final ConstraintLayout rootView;
    public final TextView tvEpisodeTitle;
    public final TextView tvNewLabel;
    // The progress under the names that the episode list and the episode page use.
    public final ProgressBarComponent progressView;
    public final ProgressBarComponent progressBarComponent;

    public PodcastEpisodeInfoBinding(ConstraintLayout rootView, ShapeableImageView episodeCover, ProgressBarComponent progressView, TextView publishDateText, TextView title, TextView newLabel) {
        this.rootView = rootView;
        this.ivEpisodeCover = episodeCover;
        this.progressView = progressView;
        this.podcastEpisodeProgress = progressView;
        this.progressBarComponent = progressView;
        this.tvEpisodePublishDate = publishDateText;
        this.tvEpisodeTitle = title;
        this.tvNewLabel = newLabel;
    }

    public static PodcastEpisodeInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated detached, with parent supplying only layout parameters, then added by
     * hand when attachToParent is true. bind runs after the attach, so a missing child throws once
     * the view is already in parent.
     */
    public static PodcastEpisodeInfoBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.podcast_episode_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PodcastEpisodeInfoBinding bind(View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even if every child is present.
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id follows each lookup in turn. For example, with the cover and progress found but no
        // publish date, the exception names tvEpisodePublishDate, and title and label are never
        // looked up.
        int id = R.id.clEpisodePublishDateParent;
        // clEpisodePublishDateParent must exist but is not kept; the binding has no field for it.
        if ((ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clEpisodePublishDateParent) != null) {
            id = R.id.ivEpisodeCover;
            ShapeableImageView episodeCover = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.ivEpisodeCover);
            if (episodeCover != null) {
                id = R.id.podcastEpisodeProgress;
                ProgressBarComponent podcastEpisodeProgress = (ProgressBarComponent) ViewBindings.findChildViewById(rootView, R.id.podcastEpisodeProgress);
                if (podcastEpisodeProgress != null) {
                    id = R.id.tvEpisodePublishDate;
                    TextView tvEpisodePublishDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvEpisodePublishDate);
                    if (tvEpisodePublishDate != null) {
                        id = R.id.tvEpisodeTitle;
                        TextView tvEpisodeTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvEpisodeTitle);
                        if (tvEpisodeTitle != null) {
                            id = R.id.tvNewLabel;
                            TextView tvNewLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvNewLabel);
                            if (tvNewLabel != null) {
                                return new PodcastEpisodeInfoBinding(root, episodeCover, podcastEpisodeProgress, tvEpisodePublishDate, tvEpisodeTitle, tvNewLabel);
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
