/*
 * Wraps item_review_overall_attribute, whose root is the ReviewOverallRatingAttributeView itself.
 * bind null-checks and casts the root, and the binding exposes that one object both as
 * attributeView and through getRoot.
 */
package com.renlelio.android.review.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlelio.android.review.R;
import com.renlelio.android.review.presentation.view.ReviewOverallRatingAttributeView;

public final class ItemReviewOverallAttributeBinding implements ViewBinding {
  @NonNull
  public final ReviewOverallRatingAttributeView attributeView;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * When built by bind, rootView and attributeView are the same object.
   */
  public ItemReviewOverallAttributeBinding(@NonNull View rootView, 
      @NonNull ReviewOverallRatingAttributeView attributeView) {
    this.rootView = rootView;
    this.attributeView = attributeView;
  }

  @NonNull
  public static ItemReviewOverallAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewOverallAttributeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, and the explicit addView below attaches the root.
    View root = inflater.inflate(R.layout.item_review_overall_attribute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewOverallAttributeBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here, before a binding exists.
    ReviewOverallRatingAttributeView attributeView = (ReviewOverallRatingAttributeView) rootView;

    return new ItemReviewOverallAttributeBinding(rootView, attributeView);
  }
}
