/*
 * Inflates the wishlist_christmas_view layout directly into a caller's parent and checks that
 * seven ImageView children arrived. Unlike the other bindings, inflate has no detached form. The
 * layout's views go straight into parent, and the parent itself becomes the root, so getRoot
 * returns the caller's ViewGroup. bind throws a NullPointerException naming the first missing id
 * and keeps none of the images.
 */
package com.renlelio.android.wishlist.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.wishlist.R;

public final class WishlistChristmasViewBinding implements ViewBinding {
  private final View rootView;

  private WishlistChristmasViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WishlistChristmasViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is both the inflation target and the bound root, so it is required and a null is
    // rejected with the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent; the return value is not
    // used.
    inflater.inflate(R.layout.wishlist_christmas_view, parent);
    // Binding parent means each lookup searches everything under parent, not just the views this
    // call added.
    return bind(parent);
  }

  @NonNull
  public static WishlistChristmasViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Seven ids are checked in this order and the first absent one is reported, e.g. a missing
      // image_star is reported only after the other six were found.
      id = R.id.image_bauble;
      ImageView imageBauble = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBauble == null) {
        break missingId;
      }

      id = R.id.image_bauble_gold;
      ImageView imageBaubleGold = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBaubleGold == null) {
        break missingId;
      }

      id = R.id.image_baubles;
      ImageView imageBaubles = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBaubles == null) {
        break missingId;
      }

      id = R.id.image_candycane;
      ImageView imageCandycane = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageCandycane == null) {
        break missingId;
      }

      id = R.id.image_mashmallows;
      ImageView imageMashmallows = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMashmallows == null) {
        break missingId;
      }

      id = R.id.image_present;
      ImageView imagePresent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePresent == null) {
        break missingId;
      }

      id = R.id.image_star;
      ImageView imageStar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageStar == null) {
        break missingId;
      }

      // Only the root is kept; the seven images are reached through it.
      return new WishlistChristmasViewBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
