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
 * Binding for podcast_page_episode_item: one episode of the podcast page, with its info part,
 * description, read-more button and divider.
 */
public final class PodcastEpisodeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout descriptionArea;

  @NonNull
  public final View divider;

  @NonNull
  public final PodcastEpisodeInfoBinding episodeInfoLayout;

  @NonNull
  public final TextView tvItemDescription;

  @NonNull
  public final TextView tvReadMoreButton;

  /**
   * The same view as episodeInfoLayout, under the name that its callers use.
   */
  @NonNull
  public final PodcastEpisodeInfoBinding infoBinding;

  public PodcastEpisodeItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cardLayout, @NonNull ConstraintLayout descriptionArea, @NonNull View divider, @NonNull PodcastEpisodeInfoBinding episodeInfoLayout, @NonNull TextView tvItemDescription, @NonNull TextView tvReadMoreButton) {
    this.rootView = rootView;
    this.cardLayout = cardLayout;
    this.descriptionArea = descriptionArea;
    this.divider = divider;
    this.episodeInfoLayout = episodeInfoLayout;
    this.tvItemDescription = tvItemDescription;
    this.tvReadMoreButton = tvReadMoreButton;
    this.infoBinding = episodeInfoLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates podcast_page_episode_item; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static PodcastEpisodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.podcast_page_episode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates detached from parent, as the three-argument form does with attachToParent false.
   */
  @NonNull
  public static PodcastEpisodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Binds an inflated podcast_page_episode_item. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static PodcastEpisodeItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.descriptionArea;
      ConstraintLayout descriptionArea = ViewBindings.findChildViewById(rootView, id);
      if (descriptionArea == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.episodeInfoLayout;
      View episodeInfoLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (episodeInfoLayoutView == null) {
        break missingId;
      }
      PodcastEpisodeInfoBinding episodeInfoLayout = PodcastEpisodeInfoBinding.bind(episodeInfoLayoutView);

      id = R.id.tvItemDescription;
      TextView tvItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDescription == null) {
        break missingId;
      }

      id = R.id.tvReadMoreButton;
      TextView tvReadMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (tvReadMoreButton == null) {
        break missingId;
      }

      return new PodcastEpisodeItemBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, descriptionArea, divider, episodeInfoLayout, tvItemDescription, tvReadMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
