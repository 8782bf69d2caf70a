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

import com.drarerex.android.radio10gold.view.ui.customviews.ProgressBarComponent;
import com.drarerex.android.radio538.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for podcast_episode_info, the part of an episode row and of the episode page that
 * shows its cover, title, publish date, "new" label and listening progress.
 */
public final class PodcastEpisodeInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEpisodePublishDateParent;

  @NonNull
  public final ShapeableImageView ivEpisodeCover;

  @NonNull
  public final ProgressBarComponent podcastEpisodeProgress;

  @NonNull
  public final TextView tvEpisodePublishDate;

  @NonNull
  public final TextView tvEpisodeTitle;

  @NonNull
  public final TextView tvNewLabel;

  /**
   * The same view as podcastEpisodeProgress, under the name that its callers use.
   */
  @NonNull
  public final ProgressBarComponent progressBarComponent;

  /**
   * The same view as podcastEpisodeProgress, under the name that its callers use.
   */
  @NonNull
  public final ProgressBarComponent progressView;

  public PodcastEpisodeInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clEpisodePublishDateParent, @NonNull ShapeableImageView ivEpisodeCover, @NonNull ProgressBarComponent podcastEpisodeProgress, @NonNull TextView tvEpisodePublishDate, @NonNull TextView tvEpisodeTitle, @NonNull TextView tvNewLabel) {
    this.rootView = rootView;
    this.clEpisodePublishDateParent = clEpisodePublishDateParent;
    this.ivEpisodeCover = ivEpisodeCover;
    this.podcastEpisodeProgress = podcastEpisodeProgress;
    this.tvEpisodePublishDate = tvEpisodePublishDate;
    this.tvEpisodeTitle = tvEpisodeTitle;
    this.tvNewLabel = tvNewLabel;
    this.progressBarComponent = podcastEpisodeProgress;
    this.progressView = podcastEpisodeProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastEpisodeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates podcast_episode_info; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static PodcastEpisodeInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.podcast_episode_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated podcast_episode_info. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static PodcastEpisodeInfoBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.clEpisodePublishDateParent;
      ConstraintLayout clEpisodePublishDateParent = ViewBindings.findChildViewById(rootView, id);
      if (clEpisodePublishDateParent == null) {
        break missingId;
      }

      id = R.id.ivEpisodeCover;
      ShapeableImageView ivEpisodeCover = ViewBindings.findChildViewById(rootView, id);
      if (ivEpisodeCover == null) {
        break missingId;
      }

      id = R.id.podcastEpisodeProgress;
      ProgressBarComponent podcastEpisodeProgress = ViewBindings.findChildViewById(rootView, id);
      if (podcastEpisodeProgress == null) {
        break missingId;
      }

      id = R.id.tvEpisodePublishDate;
      TextView tvEpisodePublishDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodePublishDate == null) {
        break missingId;
      }

      id = R.id.tvEpisodeTitle;
      TextView tvEpisodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.tvNewLabel;
      TextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
        break missingId;
      }

      return new PodcastEpisodeInfoBinding((ConstraintLayout) rootView, clEpisodePublishDateParent, ivEpisodeCover, podcastEpisodeProgress, tvEpisodePublishDate, tvEpisodeTitle, tvNewLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
