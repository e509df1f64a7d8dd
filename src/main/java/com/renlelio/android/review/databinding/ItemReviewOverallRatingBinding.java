/*
 * Wraps item_review_overall_rating, whose root is itself a ReviewOverallRatingItemView. bind
 * null-checks and casts the root, and the binding exposes it as ratingItemView as well as through
 * getRoot.
 */
package com.renlelio.android.review.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlelio.android.review.R;
import com.renlelio.android.review.presentation.view.ReviewOverallRatingItemView;

public final class ItemReviewOverallRatingBinding implements ViewBinding {
  @NonNull
  public final ReviewOverallRatingItemView ratingItemView;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemReviewOverallRatingBinding(@NonNull View rootView, @NonNull ReviewOverallRatingItemView ratingItemView) {
    this.rootView = rootView;
    this.ratingItemView = ratingItemView;
  }

  @NonNull
  public static ItemReviewOverallRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewOverallRatingBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, so the returned root is the rating view, which
    // addView then attaches if requested.
    View root = inflater.inflate(R.layout.item_review_overall_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewOverallRatingBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this a null root would produce a binding whose fields
    // are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of a different type throws a ClassCastException before any binding is constructed.
    ReviewOverallRatingItemView ratingItemView = (ReviewOverallRatingItemView) rootView;

    return new ItemReviewOverallRatingBinding(rootView, ratingItemView);
  }
}
