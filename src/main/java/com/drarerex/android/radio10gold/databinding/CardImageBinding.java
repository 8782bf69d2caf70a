/*
 * Wraps a card whose root is a CardView together with its AppCompatImageView. The binding is built
 * by its constructor, and getRoot hands back the card itself.
 */
package com.drarerex.android.radio10gold.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardImageBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatImageView imageView;

  public CardImageBinding(@NonNull CardView rootView, @NonNull AppCompatImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
