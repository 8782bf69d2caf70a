package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.drarerex.android.radio538.R;

public final class PlaybackListItemBinding implements ViewBinding {
    public final TextView airingTimeText;
    public final View container;
    public final View coverImage;
    public final ConstraintLayout rootView;
    public final TextView titleText;
    public final TextView artistNameText;

    /**
     * Used by inflate; here the cover is an ImageView and the container is the root itself.
     */
    public PlaybackListItemBinding(ConstraintLayout rootView, TextView artistNameText, TextView airingTimeText, ImageView coverImage, ConstraintLayout container, TextView titleText) {
        this.rootView = rootView;
        this.artistNameText = artistNameText;
        this.airingTimeText = airingTimeText;
        this.coverImage = coverImage;
        this.container = container;
        this.titleText = titleText;
    }

    public PlaybackListItemBinding(ConstraintLayout rootView, TextView artistNameText, TextView airingTimeText, TextView titleText, TextView title, View cover) {
        this.rootView = rootView;
        this.artistNameText = artistNameText;
        this.airingTimeText = airingTimeText;
        this.titleText = titleText;
        this.container = title;
        this.coverImage = cover;
    }

    /**
     * Inflates without attaching to parent, so the caller must add the view. Children are looked
     * up in a fixed order, and id is updated before each lookup so the exception names the first
     * missing view.
     */
    public static PlaybackListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.playback_list_item, parent, false);
        int id = R.id.playoutTrackArtistName;
        TextView playoutTrackArtistName = (TextView) com.google.firebase.perf.logging.b.I(R.id.playoutTrackArtistName, rootView);
        if (playoutTrackArtistName != null) {
            id = R.id.playoutTrackBroadcastAiringTime;
            TextView playoutTrackAiringTime = (TextView) com.google.firebase.perf.logging.b.I(R.id.playoutTrackBroadcastAiringTime, rootView);
            if (playoutTrackAiringTime != null) {
                id = R.id.playoutTrackCover;
                ImageView coverListImage = (ImageView) com.google.firebase.perf.logging.b.I(R.id.playoutTrackCover, rootView);
                if (coverListImage != null) {
                    // The root doubles as the container, so rootView and container point to the
                    // same ConstraintLayout.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    id = R.id.playoutTrackTitle;
                    TextView playoutTrackTitle = (TextView) com.google.firebase.perf.logging.b.I(R.id.playoutTrackTitle, rootView);
                    if (playoutTrackTitle != null) {
                        return new PlaybackListItemBinding(root, playoutTrackArtistName, playoutTrackAiringTime, coverListImage, root, playoutTrackTitle);
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
