/*
 * Binds one overview section so callers can reach its title, its RecyclerView of items and its
 * ProgressBar directly. inflate builds R.layout.section_layout and passes its root to bind. bind
 * looks up four children in a fixed order and stops at the first absent one. The binding keeps no
 * state beyond final view references, and it leaves showing or hiding the loader against the list
 * to its callers.
 */
package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarerex.android.radio538.R;

/**
 * Binding for section_layout: one overview section with its title, its items and the loader
 * shown until they come.
 */
public final class SectionLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView sectionCollection;

  /**
   * This layout is found by its own id among the root's descendants, unlike rootView, which is the
   * cast root.
   */
  @NonNull
  public final ConstraintLayout sectionConstraintLayout;

  @NonNull
  public final TextView sectionTitle;

  public SectionLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar loadingView, @NonNull RecyclerView sectionCollection, @NonNull ConstraintLayout sectionConstraintLayout, @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.sectionCollection = sectionCollection;
    this.sectionConstraintLayout = sectionConstraintLayout;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from its layout_ attributes and stays
    // detached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates section_layout; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static SectionLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the section root rather than parent, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.section_layout, parent, false);
    // Here parent must be non-null, because it is dereferenced.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated section_layout. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static SectionLayoutBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // A failed lookup breaks to the throw, leaving id on the absent view. For example, if
    // loadingView and sectionTitle are both missing, loadingView is named because it comes first.
    missingId: {
      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.sectionCollection;
      RecyclerView sectionCollection = ViewBindings.findChildViewById(rootView, id);
      if (sectionCollection == null) {
        break missingId;
      }

      id = R.id.sectionConstraintLayout;
      ConstraintLayout sectionConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionConstraintLayout == null) {
        break missingId;
      }

      id = R.id.sectionTitle;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException.
      return new SectionLayoutBinding((ConstraintLayout) rootView, loadingView, sectionCollection, sectionConstraintLayout, sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
