package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarerex.android.radio10gold.view.ui.PlayerNestedScrollView;
import com.drarerex.android.radio538.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for activity_main: the toolbar with the greeting and the settings and contact-studio
 * buttons, the navigation host, the player sheet and the bottom navigation.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final CoordinatorLayout clPlayer;

  @NonNull
  public final ImageButton contactStudioButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView greetingTitle;

  @NonNull
  public final FragmentContainerView navHostContainer;

  @NonNull
  public final PlayerNestedScrollView playerNestedScrollView;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The same view as bottomNavigation, under the name that its callers use.
   */
  @NonNull
  public final BottomNavigationView bottomNavigationView;

  /**
   * The same view as clPlayer, under the name that its callers use.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The same view as navHostContainer, under the name that its callers use.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The same view as playerNestedScrollView, under the name that its callers use.
   */
  @NonNull
  public final PlayerNestedScrollView playerContainer;

  /**
   * The same view as greetingTitle, under the name that its callers use.
   */
  @NonNull
  public final TextView tvBurgerMenuTitle;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavigation, @NonNull CoordinatorLayout clPlayer, @NonNull ImageButton contactStudioButton, @NonNull ConstraintLayout container, @NonNull TextView greetingTitle, @NonNull FragmentContainerView navHostContainer, @NonNull PlayerNestedScrollView playerNestedScrollView, @NonNull ImageButton settingsButton, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.clPlayer = clPlayer;
    this.contactStudioButton = contactStudioButton;
    this.container = container;
    this.greetingTitle = greetingTitle;
    this.navHostContainer = navHostContainer;
    this.playerNestedScrollView = playerNestedScrollView;
    this.settingsButton = settingsButton;
    this.toolbar = toolbar;
    this.bottomNavigationView = bottomNavigation;
    this.coordinatorLayout = clPlayer;
    this.fragmentContainer = navHostContainer;
    this.playerContainer = playerNestedScrollView;
    this.tvBurgerMenuTitle = greetingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_main; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated activity_main. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.clPlayer;
      CoordinatorLayout clPlayer = ViewBindings.findChildViewById(rootView, id);
      if (clPlayer == null) {
        break missingId;
      }

      id = R.id.contactStudioButton;
      ImageButton contactStudioButton = ViewBindings.findChildViewById(rootView, id);
      if (contactStudioButton == null) {
        break missingId;
      }

      id = R.id.greetingTitle;
      TextView greetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (greetingTitle == null) {
        break missingId;
      }

      id = R.id.navHostContainer;
      FragmentContainerView navHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (navHostContainer == null) {
        break missingId;
      }

      id = R.id.playerNestedScrollView;
      PlayerNestedScrollView playerNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (playerNestedScrollView == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigation, clPlayer, contactStudioButton, (ConstraintLayout) rootView, greetingTitle, navHostContainer, playerNestedScrollView, settingsButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
