/*
 * Gives typed access to the podcast episode page, whose toolbar and scrolling content are reached
 * through fields rather than lookups. inflate builds the layout and forwards its root to bind, and
 * bind can also be called on a root inflated elsewhere. bind resolves eleven children in a fixed
 * order, wrapping the included episode-info section in its own binding. It throws on the first
 * absent child, so callers either get a fully populated instance or an exception.
 */
package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarerex.android.radio10gold.view.ui.customviews.AppXButton;
import com.drarerex.android.radio538.R;

/**
 * Binding for fragment_podcast_episode_page: the toolbar (back, title, contact-studio and
 * settings) over the scrolling episode info, play and watch buttons and the description.
 */
public final class FragmentPodcastEpisodePageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final AppXButton btnPlay;

  @NonNull
  public final AppXButton btnWatchEpisode;

  @NonNull
  public final ImageButton contactStudioButton;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * A binding rather than a view: the views of the included episode-info layout are reached
   * through its own fields, and it wraps the view that the id episodeInfoLayout resolves to.
   */
  @NonNull
  public final PodcastEpisodeInfoBinding episodeInfoLayout;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEpisodeDescription;

  public FragmentPodcastEpisodePageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull AppXButton btnPlay, @NonNull AppXButton btnWatchEpisode, @NonNull ImageButton contactStudioButton, @NonNull ConstraintLayout contentView, @NonNull PodcastEpisodeInfoBinding episodeInfoLayout, @NonNull NestedScrollView scrollview, @NonNull ImageButton settingsButton, @NonNull TextView titleView, @NonNull Toolbar toolbar, @NonNull TextView tvEpisodeDescription) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnPlay = btnPlay;
    this.btnWatchEpisode = btnWatchEpisode;
    this.contactStudioButton = contactStudioButton;
    this.contentView = contentView;
    this.episodeInfoLayout = episodeInfoLayout;
    this.scrollview = scrollview;
    this.settingsButton = settingsButton;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.tvEpisodeDescription = tvEpisodeDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodcastEpisodePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_podcast_episode_page; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static FragmentPodcastEpisodePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached, with parent only lending layout params; the addView below does the
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_podcast_episode_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_podcast_episode_page. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static FragmentPodcastEpisodePageBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // A break out of this labeled block skips the constructor call and lands on the throw below,
    // with id still holding the id of the lookup that failed. For example, a layout without
    // btnWatchEpisode reports that id even if later views are also absent.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      AppXButton btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btnWatchEpisode;
      AppXButton btnWatchEpisode = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchEpisode == null) {
        break missingId;
      }

      id = R.id.contactStudioButton;
      ImageButton contactStudioButton = ViewBindings.findChildViewById(rootView, id);
      if (contactStudioButton == null) {
        break missingId;
      }

      id = R.id.contentView;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      // The included layout is looked up as a plain View because only its presence is checked
      // here; its inner views are resolved by PodcastEpisodeInfoBinding.bind on the next line,
      // after this null check has passed.
      id = R.id.episodeInfoLayout;
      View episodeInfoLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (episodeInfoLayoutView == null) {
        break missingId;
      }
      PodcastEpisodeInfoBinding episodeInfoLayout = PodcastEpisodeInfoBinding.bind(episodeInfoLayoutView);

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEpisodeDescription;
      TextView tvEpisodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeDescription == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a ConstraintLayout; otherwise
      // ClassCastException is thrown here, after every lookup has already succeeded.
      return new FragmentPodcastEpisodePageBinding((ConstraintLayout) rootView, backButton, btnPlay, btnWatchEpisode, contactStudioButton, contentView, episodeInfoLayout, scrollview, settingsButton, titleView, toolbar, tvEpisodeDescription);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends like
    // :id/titleView rather than showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
