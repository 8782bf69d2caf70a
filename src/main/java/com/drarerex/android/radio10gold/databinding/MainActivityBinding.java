/*
 * Holds the views of one of two different layouts behind a single set of fields, and records which
 * one it is in variant. The constructor chosen sets variant to 0 or 1 and fills every field with
 * views of that layout. A field such as detailContent or headerView therefore carries a different
 * concrete type in each case, so readers must check variant before casting a field to its real
 * type.
 */
package com.drarerex.android.radio10gold.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.drarerex.android.radio10gold.view.ui.PlayerNestedScrollView;
import com.drarerex.android.radio10gold.view.ui.customviews.AppXButton;

public final class MainActivityBinding implements ViewBinding {
    // Tells which of the two layouts this binding holds; set by the constructor used.
    public final int variant;
    public final ConstraintLayout rootView;
    public final View headerView;
    public final View primaryView;
    public final View secondaryView;
    public final ImageButton startButton;
    /**
     * Typed as Object because it holds a ContentLoadingProgressBar when variant is 0 and a
     * PodcastEpisodeInfoBinding when it is 1.
     */
    public final Object detailContent;
    public final ConstraintLayout contentLayout;
    /**
     * Declared as FrameLayout so it can take either the FragmentContainerView of variant 0 or the
     * NestedScrollView of variant 1.
     */
    public final FrameLayout frameContainer;
    public final ImageButton endButton;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final View extraView;

    /**
     * Variant 0: the bottom navigation goes into primaryView, the CoordinatorLayout into
     * secondaryView, a ConstraintLayout into headerView and the PlayerNestedScrollView into
     * extraView.
     */
    public MainActivityBinding(ConstraintLayout rootView, BottomNavigationView primaryView, CoordinatorLayout secondaryView, ConstraintLayout contentLayout, ImageButton startButton, TextView titleText, ConstraintLayout headerView, ContentLoadingProgressBar detailContent, FragmentContainerView frameContainer, PlayerNestedScrollView extraView, ImageButton endButton, Toolbar toolbar) {
        variant = 0;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.contentLayout = contentLayout;
        this.startButton = startButton;
        this.titleText = titleText;
        this.headerView = headerView;
        this.detailContent = detailContent;
        this.frameContainer = frameContainer;
        this.extraView = extraView;
        this.endButton = endButton;
        this.toolbar = toolbar;
    }

    /**
     * Variant 1: the two AppXButtons fill primaryView and secondaryView, an ImageView the header
     * and a TextView extraView.
     */
    public MainActivityBinding(ConstraintLayout rootView, ImageView headerView, AppXButton primaryView, AppXButton secondaryView, ImageButton startButton, PodcastEpisodeInfoBinding detailContent, ConstraintLayout contentLayout, NestedScrollView frameContainer, ImageButton endButton, Toolbar toolbar, TextView titleText, TextView extraView) {
        variant = 1;
        this.rootView = rootView;
        this.headerView = headerView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.startButton = startButton;
        this.detailContent = detailContent;
        this.contentLayout = contentLayout;
        this.frameContainer = frameContainer;
        this.endButton = endButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.extraView = extraView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
