/*
 * Binds the fragment_settings layout: inflate creates the tree unattached, attaches it when asked,
 * and passes it to bind. bind walks thirteen ids in field order. For four of them it finds the
 * included row's root and hands it to ExternalLinkItemBinding.bind, storing that nested binding
 * instead of the raw view. The first missing id ends the build with a NullPointerException naming
 * it, and any exception from a nested bind passes straight out.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarerex.android.radio538.R;

/**
 * Binding for fragment_settings: the settings rows (push notifications, theme, autoplay,
 * profile, terms, privacy, cookies, consent, developer options) and the back button.
 * Holds four nested ExternalLinkItemBinding objects beside four ConstraintLayout panels. The root
 * is private, so callers get the NestedScrollView only through getRoot().
 */
public final class SettingsPanelBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ConstraintLayout autoplayContainer;

  @NonNull
  public final ImageView backButton;

  /**
   * The row's views are reached through this nested object, which bind created from the view found
   * under R.id.cookie.
   */
  @NonNull
  public final ExternalLinkItemBinding cookie;

  @NonNull
  public final ConstraintLayout darkThemeContainer;

  @NonNull
  public final ConstraintLayout developerOptionsContainer;

  @NonNull
  public final ExternalLinkItemBinding editConsentContainer;

  @NonNull
  public final ConstraintLayout myProfileOption;

  @NonNull
  public final ExternalLinkItemBinding privacy;

  @NonNull
  public final ConstraintLayout pushNotificationsContainer;

  /**
   * stateAutoplayText and stateDarkThemeText are found by their own ids anywhere under the root,
   * not read out of the autoplay or theme containers.
   */
  @NonNull
  public final TextView stateAutoplayText;

  @NonNull
  public final TextView stateDarkThemeText;

  @NonNull
  public final ExternalLinkItemBinding terms;

  @NonNull
  public final TextView tvDeveloperOptionsDescription;

  /**
   * ExternalLinkItemBinding and ConstraintLayout arguments alternate in a fixed order. Swapping
   * two of the same type compiles but misbinds.
   */
  public SettingsPanelBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView logoImage,
      @NonNull ExternalLinkItemBinding firstIncluded, @NonNull ConstraintLayout firstPanel,
      @NonNull ConstraintLayout secondPanel, @NonNull ExternalLinkItemBinding secondIncluded,
      @NonNull ConstraintLayout thirdPanel, @NonNull ExternalLinkItemBinding thirdIncluded,
      @NonNull ConstraintLayout fourthPanel, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ExternalLinkItemBinding fourthIncluded,
      @NonNull TextView extraView) {
    // Each assignment takes the parameter at the same position, and the parameter names do not
    // match the fields: logoImage fills backButton and extraView fills
    // tvDeveloperOptionsDescription.
    this.rootView = rootView;
    this.autoplayContainer = contentLayout;
    this.backButton = logoImage;
    this.cookie = firstIncluded;
    this.darkThemeContainer = firstPanel;
    this.developerOptionsContainer = secondPanel;
    this.editConsentContainer = secondIncluded;
    this.myProfileOption = thirdPanel;
    this.privacy = thirdIncluded;
    this.pushNotificationsContainer = fourthPanel;
    this.stateAutoplayText = titleText;
    this.stateDarkThemeText = subtitleText;
    this.terms = fourthIncluded;
    this.tvDeveloperOptionsDescription = extraView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor given layout params by a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_settings; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static SettingsPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own NestedScrollView, which
    // bind casts. Attaching by hand keeps that return value.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view is reported with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Binds an inflated fragment_settings. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static SettingsPanelBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // Setting id before every lookup lets a break report the exact view. If darkThemeContainer
      // is missing, id is R.id.darkThemeContainer and the nine later ids are never checked.
      id = R.id.autoplayContainer;
      ConstraintLayout autoplayContainer = ViewBindings.findChildViewById(rootView, id);
      if (autoplayContainer == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cookie;
      // The included row is fetched as a plain View because only its root id is known here; its
      // inner views are resolved by the nested bind.
      View cookieView = ViewBindings.findChildViewById(rootView, id);
      if (cookieView == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives null. If it throws,
      // the exception leaves this method unchanged and id is not used.
      ExternalLinkItemBinding cookie = ExternalLinkItemBinding.bind(cookieView);

      id = R.id.darkThemeContainer;
      ConstraintLayout darkThemeContainer = ViewBindings.findChildViewById(rootView, id);
      if (darkThemeContainer == null) {
        break missingId;
      }

      id = R.id.developerOptionsContainer;
      ConstraintLayout developerOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (developerOptionsContainer == null) {
        break missingId;
      }

      id = R.id.editConsentContainer;
      View editConsentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (editConsentContainerView == null) {
        break missingId;
      }
      // Same pattern as cookie: presence is checked here, and the inner views are bound by
      // ExternalLinkItemBinding.
      ExternalLinkItemBinding editConsentContainer = ExternalLinkItemBinding.bind(editConsentContainerView);

      id = R.id.myProfileOption;
      ConstraintLayout myProfileOption = ViewBindings.findChildViewById(rootView, id);
      if (myProfileOption == null) {
        break missingId;
      }

      id = R.id.privacy;
      View privacyView = ViewBindings.findChildViewById(rootView, id);
      if (privacyView == null) {
        break missingId;
      }
      ExternalLinkItemBinding privacy = ExternalLinkItemBinding.bind(privacyView);

      id = R.id.pushNotificationsContainer;
      ConstraintLayout pushNotificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (pushNotificationsContainer == null) {
        break missingId;
      }

      id = R.id.stateAutoplayText;
      TextView stateAutoplayText = ViewBindings.findChildViewById(rootView, id);
      if (stateAutoplayText == null) {
        break missingId;
      }

      id = R.id.stateDarkThemeText;
      TextView stateDarkThemeText = ViewBindings.findChildViewById(rootView, id);
      if (stateDarkThemeText == null) {
        break missingId;
      }

      id = R.id.terms;
      View termsView = ViewBindings.findChildViewById(rootView, id);
      if (termsView == null) {
        break missingId;
      }
      ExternalLinkItemBinding terms = ExternalLinkItemBinding.bind(termsView);

      id = R.id.tvDeveloperOptionsDescription;
      TextView tvDeveloperOptionsDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDeveloperOptionsDescription == null) {
        break missingId;
      }

      // Argument order must match the constructor's fixed alternation of nested bindings and
      // ConstraintLayouts. The cast throws ClassCastException if the root is not a
      // NestedScrollView.
      return new SettingsPanelBinding((NestedScrollView) rootView, autoplayContainer, backButton, cookie, darkThemeContainer, developerOptionsContainer, editConsentContainer, myProfileOption, privacy, pushNotificationsContainer, stateAutoplayText, stateDarkThemeText, terms, tvDeveloperOptionsDescription);
    }
    // Reached only through a break, so id always names a view for which findChildViewById returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
