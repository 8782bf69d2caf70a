/*
 * Inflates ot_google_vendor_list_item and checks six children in a fixed order, casting each one
 * and wrapping them with the RelativeLayout root. The first missing child ends the build with a
 * NullPointerException naming its id. The second constructor fills the same fields from a
 * CoordinatorLayout tree without any lookup, so the caller supplies every view.
 */
package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarerex.android.radio10gold.view.ui.customviews.AppXButton;
import com.drarerex.android.radio538.R;

/**
 * Serves two layouts: a RelativeLayout item from ot_google_vendor_list_item and a
 * CoordinatorLayout root built by the second constructor. switchButton, dividerView and
 * itemsLayout are typed View or ViewGroup, so a RecyclerView and a Toolbar fit as well.
 * The fragment_logs screen binds through its own FragmentLogsBinding.
 */
public final class VendorListItemBinding implements ViewBinding {
  @NonNull
  public final ViewGroup rootView;

  @NonNull
  public final ImageView showMoreIcon;

  /**
   * Holds a SwitchCompat from inflate but a RecyclerView from the second constructor, so cast only
   * after checking the type.
   */
  @NonNull
  public final View switchButton;

  @NonNull
  public final TextView vendorName;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView poweredByLogo;

  /**
   * A RelativeLayout when built by inflate, a Toolbar when built by the second constructor.
   */
  @NonNull
  public final ViewGroup itemsLayout;

  public VendorListItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView showMoreIcon,
      @NonNull SwitchCompat switchButton, @NonNull TextView vendorName,
      @NonNull View dividerView, @NonNull TextView poweredByLogo,
      @NonNull RelativeLayout itemsLayout) {
    this.rootView = rootView;
    this.showMoreIcon = showMoreIcon;
    this.switchButton = switchButton;
    this.vendorName = vendorName;
    this.dividerView = dividerView;
    this.poweredByLogo = poweredByLogo;
    this.itemsLayout = itemsLayout;
  }

  @Override
  @NonNull
  public ViewGroup getRoot() {
    return rootView;
  }

  @NonNull
  public static VendorListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The parent supplies layout params only; the root is never attached to it here.
    View rootView = inflater.inflate(R.layout.ot_google_vendor_list_item, parent, false);
    // id holds the first required view that could not be found
    int id;
    missingId: {
      // id is set before each lookup. If vendor_name is missing, id stays on R.id.vendor_name and
      // the three later ids are not checked.
      id = R.id.gv_show_more;
      // The explicit cast lets null through to the check below, while a view of the wrong class
      // throws ClassCastException here.
      ImageView showMoreIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.gv_show_more);
      if (showMoreIcon == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchCompat switchButton = (SwitchCompat) ViewBindings.findChildViewById(rootView, R.id.switchButton);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.vendor_name;
      TextView vendorName = (TextView) ViewBindings.findChildViewById(rootView, R.id.vendor_name);
      if (vendorName == null) {
        break missingId;
      }

      id = R.id.view3;
      // view3 is kept as a plain View and fills dividerView.
      View view3 = ViewBindings.findChildViewById(rootView, R.id.view3);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_powered_by_logo;
      TextView viewPoweredByLogo = (TextView) ViewBindings.findChildViewById(rootView, R.id.view_powered_by_logo);
      if (viewPoweredByLogo == null) {
        break missingId;
      }

      id = R.id.vl_items;
      RelativeLayout itemsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.vl_items);
      if (itemsLayout == null) {
        break missingId;
      }

      // The root cast to RelativeLayout throws ClassCastException if the layout root is another
      // type.
      return new VendorListItemBinding((RelativeLayout) rootView, showMoreIcon, switchButton,
          vendorName, view3, viewPoweredByLogo, itemsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The parameters are ordered differently from the fields, yet each assignment names its field,
   * so only this signature's positions matter to callers; vendorName comes last.
   */
  public VendorListItemBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView showMoreIcon,
      @NonNull RecyclerView switchButton, @NonNull View dividerView,
      @NonNull AppXButton poweredByLogo, @NonNull Toolbar itemsLayout,
      @NonNull TextView vendorName) {
    this.rootView = rootView;
    this.showMoreIcon = showMoreIcon;
    this.switchButton = switchButton;
    this.dividerView = dividerView;
    this.poweredByLogo = poweredByLogo;
    this.itemsLayout = itemsLayout;
    this.vendorName = vendorName;
  }
}
