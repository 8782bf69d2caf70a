package com.drarerex.android.radio10gold.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.drarerex.android.radio10gold.view.ui.customviews.ProgressBarComponent;
import com.drarerex.android.radio538.R;

public final class PodcastEpisodeInfoBinding implements ViewBinding {
    public final ShapeableImageView episodeCover;
    public final ProgressBarComponent progressView;
    public final TextView publishDateText;
    public final ConstraintLayout rootView;
    public final TextView titleText;
    public final TextView newLabelText;

    public PodcastEpisodeInfoBinding(ConstraintLayout rootView, ShapeableImageView episodeCover, ProgressBarComponent progressView, TextView publishDateText, TextView title, TextView newLabel) {
        this.rootView = rootView;
        this.episodeCover = episodeCover;
        this.progressView = progressView;
        this.publishDateText = publishDateText;
        this.titleText = title;
        this.newLabelText = newLabel;
    }

    /**
     * Binds an existing view tree, as PodcastEpisodeItemBinding.inflate does for its nested info
     * view. The root cast runs first, so a wrong root type throws ClassCastException before any
     * lookup.
     */
    public static PodcastEpisodeInfoBinding bind(View rootView) {
        ConstraintLayout root = (ConstraintLayout) rootView;
        // id is advanced before each lookup so that, on failure, it names the first view that came
        // back null.
        int id = R.id.clEpisodePublishDateParent;
        // The publish date parent must exist but is not kept. Checking it makes a layout without
        // it fail here.
        if ((ConstraintLayout) com.google.firebase.perf.logging.b.I(R.id.clEpisodePublishDateParent, rootView) != null) {
            id = R.id.ivEpisodeCover;
            ShapeableImageView episodeCover = (ShapeableImageView) com.google.firebase.perf.logging.b.I(R.id.ivEpisodeCover, rootView);
            if (episodeCover != null) {
                id = R.id.podcastEpisodeProgress;
                ProgressBarComponent podcastEpisodeProgress = (ProgressBarComponent) com.google.firebase.perf.logging.b.I(R.id.podcastEpisodeProgress, rootView);
                if (podcastEpisodeProgress != null) {
                    id = R.id.tvEpisodePublishDate;
                    TextView tvEpisodePublishDate = (TextView) com.google.firebase.perf.logging.b.I(R.id.tvEpisodePublishDate, rootView);
                    if (tvEpisodePublishDate != null) {
                        id = R.id.tvEpisodeTitle;
                        TextView tvEpisodeTitle = (TextView) com.google.firebase.perf.logging.b.I(R.id.tvEpisodeTitle, rootView);
                        if (tvEpisodeTitle != null) {
                            id = R.id.tvNewLabel;
                            TextView tvNewLabel = (TextView) com.google.firebase.perf.logging.b.I(R.id.tvNewLabel, rootView);
                            if (tvNewLabel != null) {
                                return new PodcastEpisodeInfoBinding(root, episodeCover, podcastEpisodeProgress, tvEpisodePublishDate, tvEpisodeTitle, tvNewLabel);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the package-qualified name, so the message shows the resource
        // name rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
