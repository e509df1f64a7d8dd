/*
 * Inflates the item_first_to_buy_banner layout, attaching it to a parent only when asked, and
 * exposes its banner image. bind checks five things in order: a Barrier barrier, an
 * AppCompatImageView banner_image, a ConstraintLayout root, and JLTextViews partnerName and
 * subTitle. Only the banner image is kept as a field beside the root.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLTextView;

/** @noinspection ALL*/
public final class ItemZenriVanBinding implements ViewBinding {
  /**
   * This is the same instance that bind found under banner_image; it is set once in the
   * constructor and never replaced.
   */
  @NonNull
  public final AppCompatImageView bannerImage;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Public and unchecked: a caller may pass any root and image, bypassing the lookups that bind
   * performs.
   */
  public ItemZenriVanBinding(@NonNull View rootView, @NonNull AppCompatImageView bannerImage) {
    this.rootView = rootView;
    this.bannerImage = bannerImage;
  }

  @NonNull
  public static ItemZenriVanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZenriVanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_first_to_buy_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZenriVanBinding bind(@NonNull View rootView) {
    // Each required child view is checked in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.banner_image;
      AppCompatImageView bannerImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      // Runs after both the barrier and the banner image are found, so a missing one of those is
      // reported by id before a wrong root type raises ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.partnerName;
      JLTextView partnerName = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (partnerName == null) {
        break missingId;
      }

      id = R.id.subTitle;
      JLTextView subTitle = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      return new ItemZenriVanBinding(rootView, bannerImage);
    }
    // Example: barrier and banner present, subTitle missing: id is R.id.subTitle, and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
