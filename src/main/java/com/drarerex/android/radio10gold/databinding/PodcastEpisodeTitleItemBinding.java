/*
 * Inflates the title row above the episode list and binds its one required TextView,
 * tvEpisodeListTitle, throwing if the layout lacks it.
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
 * Binding for podcast_page_episode_title_item: the title above the episode list. The sleep timer
 * item that this class also served has its own binding, SleepTimerItemBinding.
 */
public final class PodcastEpisodeTitleItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView tvEpisodeListTitle;

    public PodcastEpisodeTitleItemBinding(ConstraintLayout rootView, TextView episodeTitleText, int variant) {
        this.rootView = rootView;
        this.tvEpisodeListTitle = episodeTitleText;
    }

    public static PodcastEpisodeTitleItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The two-argument inflate runs first, so a missing title throws before anything is added.
     * parent must be non-null when attachToParent is true.
     */
    public static PodcastEpisodeTitleItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PodcastEpisodeTitleItemBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }

    public static PodcastEpisodeTitleItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters for
        // parent without adding the view.
        View rootView = inflater.inflate(R.layout.podcast_page_episode_title_item, parent, false);
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvEpisodeListTitle);
        if (textView != null) {
            // A root that is not a ConstraintLayout fails here with ClassCastException, and only
            // after the title was found.
            return new PodcastEpisodeTitleItemBinding((ConstraintLayout) rootView, textView, 0);
        }
        // With a single required child the missing id is always tvEpisodeListTitle, so no id
        // variable is tracked.
        String missingId = rootView.getResources().getResourceName(R.id.tvEpisodeListTitle);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
