package com.drarerex.android.radio10gold.databinding;

import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a root ConstraintLayout and its SeekBar. The root is private, so callers reach it only
 * through getRoot().
 */
public final class SeekBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  public SeekBarBinding(@NonNull ConstraintLayout rootView, @NonNull Group buttonsGroup,
      @NonNull ImageView infoImage, @NonNull RecyclerView playlistView, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
