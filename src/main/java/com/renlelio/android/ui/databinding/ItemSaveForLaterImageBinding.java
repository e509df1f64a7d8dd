/*
 * Inflates or binds item_save_for_later_image and checks that its required child views exist, but
 * keeps only the root view. Each lookup stores its resource ID in id before searching, so when a
 * lookup fails the labelled block is left and the exception names that view. The inflate overloads
 * funnel into bind, so the same checks run whether the view is new or was inflated elsewhere.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemSaveForLaterImageBinding implements ViewBinding {
  private final View rootView;

  private ItemSaveForLaterImageBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaveForLaterImageBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return; id then still holds the ID of the view not
    // found, e.g. if height exists but the product image does not, the message names
    // item_save_for_later_image_product_image.
    missingId: {
      id = R.id.height;
      JLTextView height = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (height == null) {
        break missingId;
      }

      id = R.id.item_save_for_later_image_product_image;
      ImageView productImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ItemSaveForLaterImageBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSaveForLaterImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveForLaterImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_save_for_later_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
