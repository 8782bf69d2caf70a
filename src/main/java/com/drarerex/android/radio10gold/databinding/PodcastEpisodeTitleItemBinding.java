package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarerex.android.radio538.R;

public final class PodcastEpisodeTitleItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView episodeTitleText;

    public PodcastEpisodeTitleItemBinding(ConstraintLayout rootView, TextView episodeTitleText, int variant) {
        this.rootView = rootView;
        this.episodeTitleText = episodeTitleText;
    }

    /**
     * Inflates detached from parent. The layout root must be a ConstraintLayout and must contain
     * the episode list title, otherwise a NullPointerException naming that id is thrown. With a
     * single lookup, no id variable is needed.
     */
    public static PodcastEpisodeTitleItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.podcast_page_episode_title_item, parent, false);
        TextView textView = (TextView) com.google.firebase.perf.logging.b.I(R.id.tvEpisodeListTitle, rootView);
        if (textView != null) {
            return new PodcastEpisodeTitleItemBinding((ConstraintLayout) rootView, textView, 0);
        }
        String missingId = rootView.getResources().getResourceName(R.id.tvEpisodeListTitle);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
