/*
 * Turns the player_panel layout into typed fields. inflate builds the view tree without attaching
 * it, optionally adds it to a parent, then hands it to bind, which finds nine required children in
 * a fixed order. bind stores the root twice, as rootView and as rootPlayerSwitcherItem, so both
 * fields point to the same ConstraintLayout. Any missing child stops the build with a
 * NullPointerException naming its resource id.
 */
package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarerex.android.radio10gold.view.ui.customviews.AppXButton;
import com.drarerex.android.radio538.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding for player_panel, the expanded player's page of a station: the station cover or its
 * video, the show on air with its time, and the button that casts the live video.
 */
public final class PlayerPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView expandedAiringIndicator;

  @NonNull
  public final AppXButton expandedKijkLive;

  @NonNull
  public final TextView expandedShowTitle;

  @NonNull
  public final ImageView expandedStationCoverImage;

  @NonNull
  public final TextView expandedTextLogo;

  @NonNull
  public final TextView expandedThemeStationTitle;

  @NonNull
  public final TextView expandedTimeIndicator;

  /**
   * When the binding is built by bind, this is the same object as rootView, not a separate child
   * found by id.
   */
  @NonNull
  public final ConstraintLayout rootPlayerSwitcherItem;

  @NonNull
  public final View switcherBackground;

  @NonNull
  public final PlayerView videoPlayerView;

  /**
   * Parameters are stored by position in field order, and their names differ from the fields they
   * fill: titleText becomes expandedAiringIndicator and container becomes videoPlayerView.
   * Arguments passed in another order still compile whenever the types match, and the views end up
   * in the wrong fields.
   */
  public PlayerPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull AppXButton retryButton, @NonNull TextView messageText, @NonNull ImageView logoImage,
      @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull TextView divider,
      @NonNull ConstraintLayout overlay, @NonNull View background, @NonNull PlayerView container) {
    this.rootView = rootView;
    this.expandedAiringIndicator = titleText;
    this.expandedKijkLive = retryButton;
    this.expandedShowTitle = messageText;
    this.expandedStationCoverImage = logoImage;
    this.expandedTextLogo = primaryText;
    this.expandedThemeStationTitle = secondaryText;
    this.expandedTimeIndicator = divider;
    this.rootPlayerSwitcherItem = overlay;
    this.switcherBackground = background;
    this.videoPlayerView = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates player_panel; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static PlayerPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach. Attaching by hand below makes bind run on the
    // layout's own root rather than on the parent, which inflate returns when it attaches.
    View root = inflater.inflate(R.layout.player_panel, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. With a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated player_panel. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static PlayerPanelBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // Each lookup first records its id, so a break leaves id on the first missing view. If
      // expandedShowTitle is absent, id holds R.id.expandedShowTitle and none of the six later
      // lookups run.
      id = R.id.expandedAiringIndicator;
      TextView expandedAiringIndicator = ViewBindings.findChildViewById(rootView, id);
      if (expandedAiringIndicator == null) {
        break missingId;
      }

      id = R.id.expandedKijkLive;
      AppXButton expandedKijkLive = ViewBindings.findChildViewById(rootView, id);
      if (expandedKijkLive == null) {
        break missingId;
      }

      id = R.id.expandedShowTitle;
      TextView expandedShowTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandedShowTitle == null) {
        break missingId;
      }

      id = R.id.expandedStationCoverImage;
      ImageView expandedStationCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (expandedStationCoverImage == null) {
        break missingId;
      }

      id = R.id.expandedTextLogo;
      TextView expandedTextLogo = ViewBindings.findChildViewById(rootView, id);
      if (expandedTextLogo == null) {
        break missingId;
      }

      id = R.id.expandedThemeStationTitle;
      TextView expandedThemeStationTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandedThemeStationTitle == null) {
        break missingId;
      }

      id = R.id.expandedTimeIndicator;
      TextView expandedTimeIndicator = ViewBindings.findChildViewById(rootView, id);
      if (expandedTimeIndicator == null) {
        break missingId;
      }

      id = R.id.switcherBackground;
      // switcherBackground is typed as a plain View, so any widget with that id passes the check.
      View switcherBackground = ViewBindings.findChildViewById(rootView, id);
      if (switcherBackground == null) {
        break missingId;
      }

      id = R.id.videoPlayerView;
      PlayerView videoPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayerView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the inflated root is another
      // type.
      return new PlayerPanelBinding((ConstraintLayout) rootView, expandedAiringIndicator, expandedKijkLive, expandedShowTitle, expandedStationCoverImage, expandedTextLogo, expandedThemeStationTitle, expandedTimeIndicator, (ConstraintLayout) rootView, switcherBackground, videoPlayerView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
