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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for podcast_page_header_item: the podcast page's header with its cover, title,
 * author, description (with read-more and collapse) and the play button.
 */
public final class PodcastPageHeaderItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final TextView btnCollapseDescption;

  @NonNull
  public final MaterialButton btnPlay;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ShapeableImageView podcastCover;

  @NonNull
  public final TextView readMoreButton;

  /**
   * The same view as readMoreButton, under the name that its callers use.
   */
  @NonNull
  public final TextView collapsedView;

  /**
   * The same view as btnCollapseDescption, under the name that its callers use.
   */
  @NonNull
  public final TextView expandedView;

  /**
   * The same view as btnPlay, under the name that its callers use.
   */
  @NonNull
  public final MaterialButton playButton;

  /**
   * The same view as itemDescription, under the name that its callers use.
   */
  @NonNull
  public final TextView titleView;

  public PodcastPageHeaderItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView author, @NonNull TextView btnCollapseDescption, @NonNull MaterialButton btnPlay, @NonNull MaterialCardView card, @NonNull TextView itemDescription, @NonNull TextView itemTitle, @NonNull ShapeableImageView podcastCover, @NonNull TextView readMoreButton) {
    this.rootView = rootView;
    this.author = author;
    this.btnCollapseDescption = btnCollapseDescption;
    this.btnPlay = btnPlay;
    this.card = card;
    this.itemDescription = itemDescription;
    this.itemTitle = itemTitle;
    this.podcastCover = podcastCover;
    this.readMoreButton = readMoreButton;
    this.collapsedView = readMoreButton;
    this.expandedView = btnCollapseDescption;
    this.playButton = btnPlay;
    this.titleView = itemDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastPageHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates podcast_page_header_item; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static PodcastPageHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.podcast_page_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates detached from parent, as the three-argument form does with attachToParent false.
   */
  @NonNull
  public static PodcastPageHeaderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * Binds an inflated podcast_page_header_item. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static PodcastPageHeaderItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.author;
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.btnCollapseDescption;
      TextView btnCollapseDescption = ViewBindings.findChildViewById(rootView, id);
      if (btnCollapseDescption == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      MaterialButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.itemDescription;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.podcastCover;
      ShapeableImageView podcastCover = ViewBindings.findChildViewById(rootView, id);
      if (podcastCover == null) {
        break missingId;
      }

      id = R.id.readMoreButton;
      TextView readMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (readMoreButton == null) {
        break missingId;
      }

      return new PodcastPageHeaderItemBinding((ConstraintLayout) rootView, author, btnCollapseDescption, btnPlay, card, itemDescription, itemTitle, podcastCover, readMoreButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
