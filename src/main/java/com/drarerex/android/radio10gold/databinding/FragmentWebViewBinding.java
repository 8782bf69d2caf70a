/*
 * Provides typed references to the views of a web page screen: the toolbar controls, the WebView
 * inside its container, and the loading overlay. Callers go through inflate, which builds the
 * layout and forwards the root to bind, or call bind on an existing root. bind looks up nine
 * children in a fixed order and throws on the first absent one, so the constructor is reached only
 * when every view is found. getRoot returns the top ConstraintLayout.
 */
package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarerex.android.radio538.R;

/**
 * Binding for fragment_web_view: the toolbar (back, page title, contact-studio and settings),
 * the web view in its container and the loader over it.
 */
public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageButton contactStudioButton;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final ContentLoadingProgressBar loadingIndicator;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout webContainer;

  /**
   * Found by id anywhere below the root, not specifically inside webContainer; the code does not
   * check which container holds it.
   */
  @NonNull
  public final WebView webView;

  public FragmentWebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton, @NonNull ImageButton contactStudioButton, @NonNull FrameLayout loadingContainer, @NonNull ContentLoadingProgressBar loadingIndicator, @NonNull TextView pageTitle, @NonNull ImageButton settingsButton, @NonNull Toolbar toolbar, @NonNull FrameLayout webContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contactStudioButton = contactStudioButton;
    this.loadingContainer = loadingContainer;
    this.loadingIndicator = loadingIndicator;
    this.pageTitle = pageTitle;
    this.settingsButton = settingsButton;
    this.toolbar = toolbar;
    this.webContainer = webContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_web_view; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is passed as false, so parent only lends layout params; the addView below does
    // the attaching and needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated fragment_web_view. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // id is set before every search, so when a break exits this block the throw below reports that
    // view. With loadingIndicator and webView both missing, loadingIndicator is reported because
    // it is checked first.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contactStudioButton;
      ImageButton contactStudioButton = ViewBindings.findChildViewById(rootView, id);
      if (contactStudioButton == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      // The generic lookup is cast to ContentLoadingProgressBar at this assignment, so a view of
      // another type under this id throws ClassCastException rather than returning null.
      ContentLoadingProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.pageTitle;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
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

      id = R.id.webContainer;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind receives anything but a
      // ConstraintLayout.
      return new FragmentWebViewBinding((ConstraintLayout) rootView, backButton, contactStudioButton, loadingContainer, loadingIndicator, pageTitle, settingsButton, toolbar, webContainer, webView);
    }
    // The message carries the resource name in package:type/entry form rather than the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
