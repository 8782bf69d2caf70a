package com.drarerex.android.radio10gold.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for item_article_promotion_tile: an article promotion with its image and title.
 * ArticlePromotionTileFactory looks the views up itself and passes the root as the component too.
 */
public final class ArticleItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout articleComponent;

  @NonNull
  public final AppCompatImageView articleImage;

  @NonNull
  public final AppCompatTextView articleTitle;

  public ArticleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout articleComponent, @NonNull AppCompatImageView articleImage,
      @NonNull AppCompatTextView articleTitle) {
    this.rootView = rootView;
    this.articleComponent = articleComponent;
    this.articleImage = articleImage;
    this.articleTitle = articleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
