/*
 * Binds item_review_overall_attribute_stub and holds only the root view. bind does no child
 * lookups and no type cast, so any non-null view is accepted.
 */
package com.renlelio.android.review.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import com.renlelio.android.review.R;

public final class ItemReviewOverallAttributeStubBinding implements ViewBinding {
  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemReviewOverallAttributeStubBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemReviewOverallAttributeStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewOverallAttributeStubBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params, so bind always receives the inflated root and not
    // the parent.
    View root = inflater.inflate(R.layout.item_review_overall_attribute_stub, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewOverallAttributeStubBinding bind(@NonNull View rootView) {
    // Null is the only input rejected, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemReviewOverallAttributeStubBinding(rootView);
  }
}
