package com.drarerex.android.radio10gold.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.drarerex.android.radio10gold.view.ui.customviews.AppXConnectLayout;
import com.drarerex.android.radio10gold.view.ui.customviews.AppXPlayButton;

public final class PlayerScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final AppXConnectLayout connectLayout;

  @NonNull
  public final AppXPlayButton playButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView elapsedText;

  @NonNull
  public final TextView remainingText;

  @NonNull
  public final TextView artistText;

  @NonNull
  public final TextView trackText;

  @NonNull
  public final ImageButton prevButton;

  @NonNull
  public final ImageButton nextButton;

  @NonNull
  public final TextView stationText;

  @NonNull
  public final SwitchCompat switchButton;

  /**
   * divider1 to divider4 are plain Views, so any View subclass is accepted for them.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final ConstraintLayout controlsLayout;

  @NonNull
  public final ConstraintLayout infoLayout;

  /**
   * secondConnectLayout and secondPlayButton repeat the types of connectLayout and playButton. The
   * two pairs are told apart only by argument position.
   */
  @NonNull
  public final AppXConnectLayout secondConnectLayout;

  @NonNull
  public final AppXPlayButton secondPlayButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout extraLayout;

  @NonNull
  public final TextView extraText;

  /**
   * Arguments are positional and many share a type: TextView, ImageButton, ConstraintLayout or
   * View. Swapping two neighbours, such as elapsedText and remainingText, still compiles but binds
   * the wrong views. Keep the call order in step with this parameter list. The fields are then
   * assigned in that same order.
   */
  public PlayerScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton,
      @NonNull AppXConnectLayout connectLayout, @NonNull ImageButton closeButton,
      @NonNull AppXPlayButton playButton, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull FrameLayout frameContainer,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager, @NonNull TextView timeText,
      @NonNull RecyclerView recyclerView, @NonNull TextView durationText,
      @NonNull AppCompatSeekBar seekBar, @NonNull TextView elapsedText,
      @NonNull TextView remainingText, @NonNull TextView artistText, @NonNull TextView trackText,
      @NonNull ImageButton prevButton, @NonNull ImageButton nextButton,
      @NonNull TextView stationText, @NonNull SwitchCompat switchButton, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull View divider4,
      @NonNull ConstraintLayout controlsLayout,
      @NonNull ConstraintLayout infoLayout,
      @NonNull AppXConnectLayout secondConnectLayout,
      @NonNull AppXPlayButton secondPlayButton, @NonNull ImageView logoImage,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView headerText,
      @NonNull TextView footerText, @NonNull ImageView iconImage,
      @NonNull LinearLayout extraLayout, @NonNull TextView extraText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.connectLayout = connectLayout;
    this.playButton = playButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.frameContainer = frameContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
    this.timeText = timeText;
    this.recyclerView = recyclerView;
    this.durationText = durationText;
    this.seekBar = seekBar;
    this.elapsedText = elapsedText;
    this.remainingText = remainingText;
    this.artistText = artistText;
    this.trackText = trackText;
    this.prevButton = prevButton;
    this.nextButton = nextButton;
    this.stationText = stationText;
    this.switchButton = switchButton;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.controlsLayout = controlsLayout;
    this.infoLayout = infoLayout;
    this.secondConnectLayout = secondConnectLayout;
    this.secondPlayButton = secondPlayButton;
    this.logoImage = logoImage;
    this.bottomLayout = bottomLayout;
    this.headerText = headerText;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.extraLayout = extraLayout;
    this.extraText = extraText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
