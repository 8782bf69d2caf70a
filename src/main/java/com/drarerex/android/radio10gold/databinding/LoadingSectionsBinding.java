/*
 * Binds the loading skeleton so callers can reach each placeholder title and tile directly.
 * inflate builds R.layout.loading_sections_layout and hands its root to bind, which needs that
 * root to be a LinearLayout. bind finds thirteen tile placeholders and three title views, and
 * wraps each tile with TileLoadingBinding.bind. The result is a small tree of bindings: a tile's
 * inner views are reached through a field such as tileView4 and then that binding's own fields.
 * The first absent id ends the lookup and is reported by name.
 */
package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarerex.android.radio538.R;

/**
 * Binding for loading_sections_layout: the skeleton of three sections (a title bar and tiles
 * each) that the overview shows while it loads.
 */
public final class LoadingSectionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Tile fields are declared in name order, where tileView10 to tileView13 sort before tileView2,
   * not in numeric order.
   */
  @NonNull
  public final TileLoadingBinding tileView1;

  @NonNull
  public final TileLoadingBinding tileView10;

  @NonNull
  public final TileLoadingBinding tileView11;

  @NonNull
  public final TileLoadingBinding tileView12;

  @NonNull
  public final TileLoadingBinding tileView13;

  @NonNull
  public final TileLoadingBinding tileView2;

  @NonNull
  public final TileLoadingBinding tileView3;

  @NonNull
  public final TileLoadingBinding tileView4;

  @NonNull
  public final TileLoadingBinding tileView5;

  @NonNull
  public final TileLoadingBinding tileView6;

  @NonNull
  public final TileLoadingBinding tileView7;

  @NonNull
  public final TileLoadingBinding tileView8;

  @NonNull
  public final TileLoadingBinding tileView9;

  /**
   * Titles are held as plain View; bind only requires that each one exists and makes no
   * type-specific call on them.
   */
  @NonNull
  public final View titleView1;

  @NonNull
  public final View titleView2;

  @NonNull
  public final View titleView3;

  /**
   * Argument order matters: tileView1, then tileView10 to tileView13, then tileView2 to tileView9,
   * then the three titles. Swapping two tile arguments still compiles but points the fields at the
   * wrong placeholders.
   */
  public LoadingSectionsBinding(@NonNull LinearLayout rootView, @NonNull TileLoadingBinding tileView1, @NonNull TileLoadingBinding tileView10, @NonNull TileLoadingBinding tileView11, @NonNull TileLoadingBinding tileView12, @NonNull TileLoadingBinding tileView13, @NonNull TileLoadingBinding tileView2, @NonNull TileLoadingBinding tileView3, @NonNull TileLoadingBinding tileView4, @NonNull TileLoadingBinding tileView5, @NonNull TileLoadingBinding tileView6, @NonNull TileLoadingBinding tileView7, @NonNull TileLoadingBinding tileView8, @NonNull TileLoadingBinding tileView9, @NonNull View titleView1, @NonNull View titleView2, @NonNull View titleView3) {
    this.rootView = rootView;
    this.tileView1 = tileView1;
    this.tileView10 = tileView10;
    this.tileView11 = tileView11;
    this.tileView12 = tileView12;
    this.tileView13 = tileView13;
    this.tileView2 = tileView2;
    this.tileView3 = tileView3;
    this.tileView4 = tileView4;
    this.tileView5 = tileView5;
    this.tileView6 = tileView6;
    this.tileView7 = tileView7;
    this.tileView8 = tileView8;
    this.tileView9 = tileView9;
    this.titleView1 = titleView1;
    this.titleView2 = titleView2;
    this.titleView3 = titleView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingSectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // skeleton stays detached until a caller adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates loading_sections_layout; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static LoadingSectionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing true here would make inflate return parent instead of the skeleton root, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.loading_sections_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated loading_sections_layout. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static LoadingSectionsBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    // A break skips the return and goes to the throw, with id naming the lookup that failed.
    missingId: {
      id = R.id.tileView1;
      // This finds the root of the included tile, and only a found root is handed to
      // TileLoadingBinding.bind.
      View tileView1View = ViewBindings.findChildViewById(rootView, id);
      if (tileView1View == null) {
        break missingId;
      }
      // The nested bind is not guarded; whatever it throws passes straight to the caller, and the
      // lookups after it do not run.
      TileLoadingBinding tileView1 = TileLoadingBinding.bind(tileView1View);

      // Lookups follow the same name order as the fields, so when both tileView2 and tileView10
      // are absent the error names tileView10.
      id = R.id.tileView10;
      View tileView10View = ViewBindings.findChildViewById(rootView, id);
      if (tileView10View == null) {
        break missingId;
      }
      TileLoadingBinding tileView10 = TileLoadingBinding.bind(tileView10View);

      id = R.id.tileView11;
      View tileView11View = ViewBindings.findChildViewById(rootView, id);
      if (tileView11View == null) {
        break missingId;
      }
      TileLoadingBinding tileView11 = TileLoadingBinding.bind(tileView11View);

      id = R.id.tileView12;
      View tileView12View = ViewBindings.findChildViewById(rootView, id);
      if (tileView12View == null) {
        break missingId;
      }
      TileLoadingBinding tileView12 = TileLoadingBinding.bind(tileView12View);

      id = R.id.tileView13;
      View tileView13View = ViewBindings.findChildViewById(rootView, id);
      if (tileView13View == null) {
        break missingId;
      }
      TileLoadingBinding tileView13 = TileLoadingBinding.bind(tileView13View);

      id = R.id.tileView2;
      View tileView2View = ViewBindings.findChildViewById(rootView, id);
      if (tileView2View == null) {
        break missingId;
      }
      TileLoadingBinding tileView2 = TileLoadingBinding.bind(tileView2View);

      id = R.id.tileView3;
      View tileView3View = ViewBindings.findChildViewById(rootView, id);
      if (tileView3View == null) {
        break missingId;
      }
      TileLoadingBinding tileView3 = TileLoadingBinding.bind(tileView3View);

      id = R.id.tileView4;
      View tileView4View = ViewBindings.findChildViewById(rootView, id);
      if (tileView4View == null) {
        break missingId;
      }
      TileLoadingBinding tileView4 = TileLoadingBinding.bind(tileView4View);

      id = R.id.tileView5;
      View tileView5View = ViewBindings.findChildViewById(rootView, id);
      if (tileView5View == null) {
        break missingId;
      }
      TileLoadingBinding tileView5 = TileLoadingBinding.bind(tileView5View);

      id = R.id.tileView6;
      View tileView6View = ViewBindings.findChildViewById(rootView, id);
      if (tileView6View == null) {
        break missingId;
      }
      TileLoadingBinding tileView6 = TileLoadingBinding.bind(tileView6View);

      id = R.id.tileView7;
      View tileView7View = ViewBindings.findChildViewById(rootView, id);
      if (tileView7View == null) {
        break missingId;
      }
      TileLoadingBinding tileView7 = TileLoadingBinding.bind(tileView7View);

      id = R.id.tileView8;
      View tileView8View = ViewBindings.findChildViewById(rootView, id);
      if (tileView8View == null) {
        break missingId;
      }
      TileLoadingBinding tileView8 = TileLoadingBinding.bind(tileView8View);

      id = R.id.tileView9;
      View tileView9View = ViewBindings.findChildViewById(rootView, id);
      if (tileView9View == null) {
        break missingId;
      }
      TileLoadingBinding tileView9 = TileLoadingBinding.bind(tileView9View);

      // Titles are checked only after all thirteen tiles, so a missing title is reported only when
      // every tile was found and bound.
      id = R.id.titleView1;
      View titleView1 = ViewBindings.findChildViewById(rootView, id);
      if (titleView1 == null) {
        break missingId;
      }

      id = R.id.titleView2;
      View titleView2 = ViewBindings.findChildViewById(rootView, id);
      if (titleView2 == null) {
        break missingId;
      }

      id = R.id.titleView3;
      View titleView3 = ViewBindings.findChildViewById(rootView, id);
      if (titleView3 == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the skeleton's root is any other
      // view type.
      return new LoadingSectionsBinding((LinearLayout) rootView, tileView1, tileView10, tileView11, tileView12, tileView13, tileView2, tileView3, tileView4, tileView5, tileView6, tileView7, tileView8, tileView9, titleView1, titleView2, titleView3);
    }
    // The message carries the package-qualified id name, for example one ending in :id/titleView3
    // when that title is the only view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
