/*
 * Wraps the item_review_image layout, whose root is itself the only view. bind checks the root for
 * null, casts it to SquaredImageView, and the binding exposes it only through getRoot.
 */
package com.renlelio.android.review.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlelio.android.review.R;
import com.renlelio.android.review.presentation.view.SquaredImageView;

public final class ItemReviewImageBinding implements ViewBinding {
  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemReviewImageBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemReviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewImageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately so bind receives the
    // image view itself.
    View root = inflater.inflate(R.layout.item_review_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewImageBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null root would pass the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view must be a SquaredImageView.
    SquaredImageView imageView = (SquaredImageView) rootView;
    return new ItemReviewImageBinding(rootView);
  }
}
