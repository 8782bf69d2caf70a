package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarerex.android.radio10gold.view.ui.customviews.AppXButton;
import com.drarerex.android.radio538.R;

/**
 * Binding for clip_player_item, the expanded player's page of a clip: its cover over a
 * blurred copy and the button that casts the episode.
 */
public final class ClipPlayerItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppXButton btnWatchEpisode;

  @NonNull
  public final ImageView expandedBackgroundPodcast;

  @NonNull
  public final ImageView expandedCoverImage;

  public ClipPlayerItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppXButton btnWatchEpisode, @NonNull ImageView expandedBackgroundPodcast, @NonNull ImageView expandedCoverImage) {
    this.rootView = rootView;
    this.btnWatchEpisode = btnWatchEpisode;
    this.expandedBackgroundPodcast = expandedBackgroundPodcast;
    this.expandedCoverImage = expandedCoverImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates clip_player_item; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static ClipPlayerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.clip_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated clip_player_item. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static ClipPlayerItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.btnWatchEpisode;
      AppXButton btnWatchEpisode = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchEpisode == null) {
        break missingId;
      }

      id = R.id.expandedBackgroundPodcast;
      ImageView expandedBackgroundPodcast = ViewBindings.findChildViewById(rootView, id);
      if (expandedBackgroundPodcast == null) {
        break missingId;
      }

      id = R.id.expandedCoverImage;
      ImageView expandedCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedCoverImage == null) {
        break missingId;
      }

      return new ClipPlayerItemBinding((ConstraintLayout) rootView, btnWatchEpisode, expandedBackgroundPodcast, expandedCoverImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
