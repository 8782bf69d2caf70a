/*
 * Inflates the playback list row and binds its four required children, exposing some of them under
 * two names. The two-argument inflate does the whole job: it inflates detached, looks up artist
 * name, airing time, cover and title in that order, and throws on the first one missing. The
 * three-argument form only adds the attach step.
 */
package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarerex.android.radio538.R;

/**
 * Binding for playback_list_item: one played track (cover, title, artist and airing time) of the
 * playout lists. The root is the track row.
 */
public final class PlaybackListItemBinding implements ViewBinding {
    public final TextView playoutTrackBroadcastAiringTime;
    /**
     * The same ConstraintLayout object as rootView, since the inflate lookup passes the root
     * twice.
     */
    public final ConstraintLayout playoutTrackRoot;
    public final ImageView playoutTrackCover;
    public final ConstraintLayout rootView;
    public final TextView playoutTrackTitle;
    public final TextView artistNameText;
    // The same views under the names that the playout view holder and the player adapter use.
    public final TextView podcastTitle;
    public final ImageView imageView;

    /**
     * The artist name view also becomes podcastTitle and the cover also becomes imageView, so each
     * pair points at one view.
     */
    public PlaybackListItemBinding(ConstraintLayout rootView, TextView artistNameText, TextView airingTimeText, ImageView coverImage, ConstraintLayout container, TextView titleText) {
        this.rootView = rootView;
        this.artistNameText = artistNameText;
        this.playoutTrackBroadcastAiringTime = airingTimeText;
        this.playoutTrackCover = coverImage;
        this.playoutTrackRoot = container;
        this.playoutTrackTitle = titleText;
        this.podcastTitle = artistNameText;
        this.imageView = coverImage;
    }

    public static PlaybackListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation and the child checks finish before the attach, so a missing child throws before
     * anything is added to parent. parent must be non-null when attachToParent is true.
     */
    public static PlaybackListItemBinding inflate(LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PlaybackListItemBinding binding = inflate(inflater, parent);
        if (attachToParent) {
            parent.addView(binding.getRoot());
        }
        return binding;
    }

    public static PlaybackListItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.playback_list_item, parent, false);
        // id always names the lookup in progress, so the exception reports the first absent view.
        // For example, with artist, airing time and cover present but no title, id is
        // playoutTrackTitle at the throw.
        int id = R.id.playoutTrackArtistName;
        TextView playoutTrackArtistName = (TextView) ViewBindings.findChildViewById(rootView, R.id.playoutTrackArtistName);
        if (playoutTrackArtistName != null) {
            id = R.id.playoutTrackBroadcastAiringTime;
            TextView playoutTrackAiringTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.playoutTrackBroadcastAiringTime);
            if (playoutTrackAiringTime != null) {
                id = R.id.playoutTrackCover;
                ImageView coverListImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.playoutTrackCover);
                if (coverListImage != null) {
                    // The root cast comes only after three lookups succeed, so a missing earlier
                    // child is reported as NullPointerException even if the root is not a
                    // ConstraintLayout.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    id = R.id.playoutTrackTitle;
                    TextView playoutTrackTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.playoutTrackTitle);
                    if (playoutTrackTitle != null) {
                        return new PlaybackListItemBinding(root, playoutTrackArtistName, playoutTrackAiringTime, coverListImage, root, playoutTrackTitle);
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
