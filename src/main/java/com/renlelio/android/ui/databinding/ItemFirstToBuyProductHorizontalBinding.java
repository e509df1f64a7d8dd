/*
 * Inflates item_first_to_buy_product_horizontal, attaching it to a parent only when asked, and
 * validates its contents before wrapping the root. bind first looks up an ImageView image_plain
 * and a descendant with id root. It then checks that the outer view is a ConstraintLayout, and
 * finally looks up JLTextViews subtitle and title. Only the outer view is stored.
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

/** @noinspection ALL*/
public final class ItemFirstToBuyProductHorizontalBinding implements ViewBinding {
  private final View rootView;

  private ItemFirstToBuyProductHorizontalBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirstToBuyProductHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirstToBuyProductHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_first_to_buy_product_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirstToBuyProductHorizontalBinding bind(@NonNull View rootView) {
    // Each required child view is checked in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image_plain;
      ImageView imagePlain = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePlain == null) {
        break missingId;
      }

      id = R.id.root;
      // This local is a descendant found under R.id.root, distinct from rootView; the lookup
      // searches only below rootView, so the outer view's own id cannot satisfy it.
      View root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      // Reached only after image_plain and root are found; an outer view that is not a
      // ConstraintLayout fails here with ClassCastException before subtitle or title is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.subtitle;
      JLTextView subtitle = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      JLTextView title = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemFirstToBuyProductHorizontalBinding(rootView);
    }
    // If image_plain is present but the root descendant is not, the reported name is that of
    // R.id.root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
