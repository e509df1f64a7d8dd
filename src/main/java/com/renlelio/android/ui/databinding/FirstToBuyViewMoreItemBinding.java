/*
 * Inflates first_to_buy_view_more_item, attaching it to a parent only on request, and validates
 * its contents before wrapping the root. bind requires a JLButton viewMoreButton plus ImageViews
 * image_plain and playingMode, and requires the root to be a ConstraintLayout. None of these is
 * kept, so the binding exposes only getRoot.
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
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

/** @noinspection ALL*/
public final class FirstToBuyViewMoreItemBinding implements ViewBinding {
  private final View rootView;

  private FirstToBuyViewMoreItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstToBuyViewMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstToBuyViewMoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only; with attachToParent true it must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.first_to_buy_view_more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstToBuyViewMoreItemBinding bind(@NonNull View rootView) {
    // Each required child view is checked in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.viewMoreButton;
      JLButton viewMoreButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (viewMoreButton == null) {
        break missingId;
      }

      // The root type is checked between lookups: a missing viewMoreButton is reported first, but
      // a root that is not a ConstraintLayout fails here with ClassCastException before
      // image_plain or playingMode is looked up.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.image_plain;
      ImageView imagePlain = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePlain == null) {
        break missingId;
      }

      id = R.id.playingMode;
      ImageView playingMode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playingMode == null) {
        break missingId;
      }

      return new FirstToBuyViewMoreItemBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
