/*
 * Binds the category banner item, whose root must be an ImageView, and keeps only the root view;
 * bind looks up no children.
 */
package com.renlelio.android.category.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelio.android.category.R;

public final class ItemCategoryBannerBinding implements ViewBinding {
  private final View rootView;

  private ItemCategoryBannerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBannerBinding bind(@NonNull View view) {
    // This explicit check throws a NullPointerException with the message rootView instead of
    // failing at a later step.
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not an ImageView, while the binding
    // still stores the original View reference.
    ImageView rootView = (ImageView) view;

    return new ItemCategoryBannerBinding(view);
  }

  @NonNull
  public static ItemCategoryBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_category_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
