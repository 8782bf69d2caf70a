package com.drarerex.android.radio10gold.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarerex.android.radio538.R;

/**
 * Binding for seek_bar, the connected-devices screen: the device list, the close button and
 * the volume bar with its group.
 * Holds a root ConstraintLayout and its SeekBar. The root is private, so callers reach it only
 * through getRoot().
 */
public final class SeekBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group gVolumeControl;

  @NonNull
  public final ImageView ivCloseConnectedDevices;

  @NonNull
  public final RecyclerView rvConnectedDevices;

  @NonNull
  public final SeekBar sbVolumeLevel;

  public SeekBarBinding(@NonNull ConstraintLayout rootView, @NonNull Group buttonsGroup,
      @NonNull ImageView infoImage, @NonNull RecyclerView playlistView, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.gVolumeControl = buttonsGroup;
    this.ivCloseConnectedDevices = infoImage;
    this.rvConnectedDevices = playlistView;
    this.sbVolumeLevel = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates seek_bar; the root is added to parent only when attachToParent is true.
   */
  @NonNull
  public static SeekBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.seek_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an inflated seek_bar. A missing view throws NullPointerException with its id name.
   */
  @NonNull
  public static SeekBarBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found
    int id;
    missingId: {
      id = R.id.gVolumeControl;
      Group gVolumeControl = ViewBindings.findChildViewById(rootView, id);
      if (gVolumeControl == null) {
        break missingId;
      }

      id = R.id.ivCloseConnectedDevices;
      ImageView ivCloseConnectedDevices = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseConnectedDevices == null) {
        break missingId;
      }

      id = R.id.rvConnectedDevices;
      RecyclerView rvConnectedDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvConnectedDevices == null) {
        break missingId;
      }

      id = R.id.sbVolumeLevel;
      SeekBar sbVolumeLevel = ViewBindings.findChildViewById(rootView, id);
      if (sbVolumeLevel == null) {
        break missingId;
      }

      return new SeekBarBinding((ConstraintLayout) rootView, gVolumeControl, ivCloseConnectedDevices, rvConnectedDevices, sbVolumeLevel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
