package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarerex.android.radio538.R;

/**
 * Binding for podcast_page_episode_title_item: the title above the episode list.
 */
public final class PodcastEpisodeTitleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEpisodeListTitle;

  public PodcastEpisodeTitleItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEpisodeListTitle) {
    this.rootView = rootView;
    this.tvEpisodeListTitle = tvEpisodeListTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastEpisodeTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates podcast_page_episode_title_item; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static PodcastEpisodeTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.podcast_page_episode_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates detached from parent, as the three-argument form does with attachToParent false.
   */
  @NonNull
  public static PodcastEpisodeTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Binds an inflated podcast_page_episode_title_item. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static PodcastEpisodeTitleItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.tvEpisodeListTitle;
      TextView tvEpisodeListTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeListTitle == null) {
        break missingId;
      }

      return new PodcastEpisodeTitleItemBinding((ConstraintLayout) rootView, tvEpisodeListTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
