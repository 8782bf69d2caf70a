/*
 * Maps the player_screen layout onto thirty typed fields under a LinearLayout root. inflate
 * creates the tree unattached, adds it to a parent when asked, and passes it to bind. bind looks
 * up every child by id in the fixed order of the fields and stops at the first missing one with a
 * NullPointerException naming its resource. The constructor takes the same views by position, so
 * bind's argument list and the field order must stay in step.
 */
package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.drarerex.android.radio10gold.view.ui.customviews.AppXConnectLayout;
import com.drarerex.android.radio10gold.view.ui.customviews.AppXPlayButton;
import com.drarerex.android.radio538.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for player_screen: the mini player (cover, two lines of track info, connect and
 * play buttons) above the expanded player (header with minimize, contact-studio, connect and
 * sleep-timer actions, items pager and tabs, track info, playout list, seek bar with labels,
 * play and skip buttons) and the flexible margins between its parts.
 */
public final class PlayerScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton chevronMinimize;

  /**
   * One of two AppXConnectLayout fields; miniAppxConnectButton is the other. Each is a distinct
   * view found under its own id.
   */
  @NonNull
  public final AppXConnectLayout connectedDevicesPlayer;

  @NonNull
  public final ImageButton contactStudioButton;

  /**
   * expandedAppxPlayButton and miniAppxPlayButton are separate AppXPlayButton views found under
   * different ids.
   */
  @NonNull
  public final AppXPlayButton expandedAppxPlayButton;

  @NonNull
  public final TextView expandedCollectionTitle;

  @NonNull
  public final TextView expandedFirstLineTrackInfo;

  @NonNull
  public final FrameLayout expandedPlayerSwitcherContentWrapper;

  @NonNull
  public final TabLayout expandedPlayerTabLayout;

  /**
   * expandedPlayerViewPager and expandedPlayerTabLayout are bound as independent views; nothing in
   * this binding links the tabs to the pager's pages.
   */
  @NonNull
  public final ViewPager2 expandedPlayerViewPager;

  @NonNull
  public final RecyclerView expandedPlayoutRecyclerView;

  @NonNull
  public final AppCompatSeekBar expandedProgressBar;

  /**
   * Left and right labels are both TextViews beside the seek bar field. The constructor takes them
   * as elapsedText and then remainingText, in the same left-then-right order.
   */
  @NonNull
  public final TextView expandedProgressBarLeftLabel;

  @NonNull
  public final TextView expandedProgressBarRightLabel;

  @NonNull
  public final TextView expandedSecondLineTrackInfo;

  @NonNull
  public final ImageButton expandedSkipBackwards;

  @NonNull
  public final ImageButton expandedSkipForwards;

  /**
   * The four flexibleMargin fields are typed as plain View, so bind accepts any widget under those
   * ids. Their order here is Bottom, Second, Third, Top, which is also the order the constructor
   * expects.
   */
  @NonNull
  public final View flexibleMarginBottom;

  @NonNull
  public final View flexibleMarginSecond;

  @NonNull
  public final View flexibleMarginThird;

  @NonNull
  public final View flexibleMarginTop;

  /**
   * headerContainer and miniPlayerContainer are the two ConstraintLayout children, so a swap of
   * their arguments compiles.
   */
  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final AppXConnectLayout miniAppxConnectButton;

  @NonNull
  public final AppXPlayButton miniAppxPlayButton;

  @NonNull
  public final ImageView miniCoverImage;

  @NonNull
  public final ConstraintLayout miniPlayerContainer;

  @NonNull
  public final TextView miniPlayerFirstLineTextView;

  @NonNull
  public final TextView miniSecondLineTrackInfo;

  @NonNull
  public final ImageView sleepTimerIcon;

  /**
   * Holds the LinearLayout found under R.id.sleeptimer; the icon and the label are kept in their
   * own fields.
   */
  @NonNull
  public final LinearLayout sleeptimer;

  @NonNull
  public final TextView tvSleepTimerLabel;

  /**
   * Every parameter is stored by position into the field declared at the same place, and the
   * parameter names do not match the fields: backButton fills chevronMinimize and extraText fills
   * tvSleepTimerLabel. Many arguments share a type, such as eight TextViews, four ImageButtons and
   * four plain Views, so a misordered call compiles and binds the wrong views.
   */
  public PlayerScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull AppXConnectLayout connectLayout, @NonNull ImageButton closeButton,
      @NonNull AppXPlayButton playButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull FrameLayout frameContainer,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager,
      @NonNull RecyclerView recyclerView,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView elapsedText,
      @NonNull TextView remainingText, @NonNull TextView artistText,
      @NonNull ImageButton prevButton, @NonNull ImageButton nextButton,
      @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull ConstraintLayout controlsLayout,
      @NonNull AppXConnectLayout secondConnectLayout,
      @NonNull AppXPlayButton secondPlayButton, @NonNull ImageView logoImage,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView headerText,
      @NonNull TextView footerText, @NonNull ImageView iconImage,
      @NonNull LinearLayout extraLayout, @NonNull TextView extraText) {
    this.rootView = rootView;
    // Assignments run in field order, and that order is what ties each positional argument to its
    // field.
    this.chevronMinimize = backButton;
    this.connectedDevicesPlayer = connectLayout;
    this.contactStudioButton = closeButton;
    this.expandedAppxPlayButton = playButton;
    this.expandedCollectionTitle = titleText;
    this.expandedFirstLineTrackInfo = subtitleText;
    this.expandedPlayerSwitcherContentWrapper = frameContainer;
    this.expandedPlayerTabLayout = tabLayout;
    this.expandedPlayerViewPager = viewPager;
    this.expandedPlayoutRecyclerView = recyclerView;
    this.expandedProgressBar = seekBar;
    this.expandedProgressBarLeftLabel = elapsedText;
    this.expandedProgressBarRightLabel = remainingText;
    this.expandedSecondLineTrackInfo = artistText;
    this.expandedSkipBackwards = prevButton;
    this.expandedSkipForwards = nextButton;
    this.flexibleMarginBottom = divider1;
    this.flexibleMarginSecond = divider2;
    this.flexibleMarginThird = divider3;
    this.flexibleMarginTop = divider4;
    this.headerContainer = controlsLayout;
    this.miniAppxConnectButton = secondConnectLayout;
    this.miniAppxPlayButton = secondPlayButton;
    this.miniCoverImage = logoImage;
    this.miniPlayerContainer = bottomLayout;
    this.miniPlayerFirstLineTextView = headerText;
    this.miniSecondLineTrackInfo = footerText;
    this.sleepTimerIcon = iconImage;
    this.sleeptimer = extraLayout;
    this.tvSleepTimerLabel = extraText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is returned unattached and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates player_screen; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static PlayerScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. Attaching by hand afterwards keeps the returned View
    // equal to the layout root, which bind needs because it casts that root to LinearLayout.
    View root = inflater.inflate(R.layout.player_screen, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a missing view is reported after the root
    // is already in parent.
    return bind(root);
  }

  /**
   * Binds an inflated player_screen. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static PlayerScreenBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // Every lookup sets id first, so a break anywhere leaves id on the missing view. For
      // instance, if expandedProgressBar is absent, id is R.id.expandedProgressBar and the
      // nineteen lookups after it never run.
      id = R.id.chevronMinimize;
      // findChildViewById searches below rootView and skips rootView itself, so an id placed on
      // the root would not satisfy this check.
      ImageButton chevronMinimize = ViewBindings.findChildViewById(rootView, id);
      if (chevronMinimize == null) {
        break missingId;
      }

      id = R.id.connectedDevicesPlayer;
      // The result is assigned straight to AppXConnectLayout, so a widget of another class under
      // this id throws ClassCastException instead of reaching the null check.
      AppXConnectLayout connectedDevicesPlayer = ViewBindings.findChildViewById(rootView, id);
      if (connectedDevicesPlayer == null) {
        break missingId;
      }

      id = R.id.contactStudioButton;
      ImageButton contactStudioButton = ViewBindings.findChildViewById(rootView, id);
      if (contactStudioButton == null) {
        break missingId;
      }

      id = R.id.expandedAppxPlayButton;
      AppXPlayButton expandedAppxPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (expandedAppxPlayButton == null) {
        break missingId;
      }

      id = R.id.expandedCollectionTitle;
      TextView expandedCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandedCollectionTitle == null) {
        break missingId;
      }

      id = R.id.expandedFirstLineTrackInfo;
      TextView expandedFirstLineTrackInfo = ViewBindings.findChildViewById(rootView, id);
      if (expandedFirstLineTrackInfo == null) {
        break missingId;
      }

      id = R.id.expandedPlayerSwitcherContentWrapper;
      FrameLayout expandedPlayerSwitcherContentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (expandedPlayerSwitcherContentWrapper == null) {
        break missingId;
      }

      id = R.id.expandedPlayerTabLayout;
      TabLayout expandedPlayerTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandedPlayerTabLayout == null) {
        break missingId;
      }

      id = R.id.expandedPlayerViewPager;
      ViewPager2 expandedPlayerViewPager = ViewBindings.findChildViewById(rootView, id);
      if (expandedPlayerViewPager == null) {
        break missingId;
      }

      id = R.id.expandedPlayoutRecyclerView;
      RecyclerView expandedPlayoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (expandedPlayoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.expandedProgressBar;
      AppCompatSeekBar expandedProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (expandedProgressBar == null) {
        break missingId;
      }

      id = R.id.expandedProgressBarLeftLabel;
      TextView expandedProgressBarLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (expandedProgressBarLeftLabel == null) {
        break missingId;
      }

      id = R.id.expandedProgressBarRightLabel;
      TextView expandedProgressBarRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (expandedProgressBarRightLabel == null) {
        break missingId;
      }

      id = R.id.expandedSecondLineTrackInfo;
      TextView expandedSecondLineTrackInfo = ViewBindings.findChildViewById(rootView, id);
      if (expandedSecondLineTrackInfo == null) {
        break missingId;
      }

      id = R.id.expandedSkipBackwards;
      ImageButton expandedSkipBackwards = ViewBindings.findChildViewById(rootView, id);
      if (expandedSkipBackwards == null) {
        break missingId;
      }

      id = R.id.expandedSkipForwards;
      ImageButton expandedSkipForwards = ViewBindings.findChildViewById(rootView, id);
      if (expandedSkipForwards == null) {
        break missingId;
      }

      id = R.id.flexibleMarginBottom;
      // With a plain View type, any widget under this id satisfies the check; only absence fails
      // it.
      View flexibleMarginBottom = ViewBindings.findChildViewById(rootView, id);
      if (flexibleMarginBottom == null) {
        break missingId;
      }

      id = R.id.flexibleMarginSecond;
      View flexibleMarginSecond = ViewBindings.findChildViewById(rootView, id);
      if (flexibleMarginSecond == null) {
        break missingId;
      }

      id = R.id.flexibleMarginThird;
      View flexibleMarginThird = ViewBindings.findChildViewById(rootView, id);
      if (flexibleMarginThird == null) {
        break missingId;
      }

      id = R.id.flexibleMarginTop;
      View flexibleMarginTop = ViewBindings.findChildViewById(rootView, id);
      if (flexibleMarginTop == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.miniAppxConnectButton;
      AppXConnectLayout miniAppxConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (miniAppxConnectButton == null) {
        break missingId;
      }

      id = R.id.miniAppxPlayButton;
      AppXPlayButton miniAppxPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (miniAppxPlayButton == null) {
        break missingId;
      }

      id = R.id.miniCoverImage;
      ImageView miniCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (miniCoverImage == null) {
        break missingId;
      }

      id = R.id.miniPlayerContainer;
      ConstraintLayout miniPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerContainer == null) {
        break missingId;
      }

      id = R.id.miniPlayerFirstLineTextView;
      TextView miniPlayerFirstLineTextView = ViewBindings.findChildViewById(rootView, id);
      if (miniPlayerFirstLineTextView == null) {
        break missingId;
      }

      id = R.id.miniSecondLineTrackInfo;
      TextView miniSecondLineTrackInfo = ViewBindings.findChildViewById(rootView, id);
      if (miniSecondLineTrackInfo == null) {
        break missingId;
      }

      id = R.id.sleepTimerIcon;
      ImageView sleepTimerIcon = ViewBindings.findChildViewById(rootView, id);
      if (sleepTimerIcon == null) {
        break missingId;
      }

      id = R.id.sleeptimer;
      LinearLayout sleeptimer = ViewBindings.findChildViewById(rootView, id);
      if (sleeptimer == null) {
        break missingId;
      }

      id = R.id.tvSleepTimerLabel;
      TextView tvSleepTimerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTimerLabel == null) {
        break missingId;
      }

      // Arguments follow the field order exactly. The cast makes a root that is not a LinearLayout
      // throw ClassCastException before any binding exists.
      return new PlayerScreenBinding((LinearLayout) rootView, chevronMinimize, connectedDevicesPlayer, contactStudioButton, expandedAppxPlayButton, expandedCollectionTitle, expandedFirstLineTrackInfo, expandedPlayerSwitcherContentWrapper, expandedPlayerTabLayout, expandedPlayerViewPager, expandedPlayoutRecyclerView, expandedProgressBar, expandedProgressBarLeftLabel, expandedProgressBarRightLabel, expandedSecondLineTrackInfo, expandedSkipBackwards, expandedSkipForwards, flexibleMarginBottom, flexibleMarginSecond, flexibleMarginThird, flexibleMarginTop, headerContainer, miniAppxConnectButton, miniAppxPlayButton, miniCoverImage, miniPlayerContainer, miniPlayerFirstLineTextView, miniSecondLineTrackInfo, sleepTimerIcon, sleeptimer, tvSleepTimerLabel);
    }
    // Only the first missing view is reported and later ones are never checked, so adding one view
    // back can reveal the next missing one.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name in package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
