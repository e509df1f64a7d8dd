/*
 * Checks that an item_store_details_worldays layout has its closed image, date, time and title
 * views and a ConstraintLayout root, then wraps only the root. The child views are not reachable
 * through this binding.
 */
package com.renlelio.android.store.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.store.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemStoreDetailsWorldaysBinding implements ViewBinding {
  private final View rootView;

  private ItemStoreDetailsWorldaysBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreDetailsWorldaysBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    missingId: {
      id = R.id.closed_image;
      // closed_image only has to exist; any view type passes.
      View closedImage = ViewBindings.findChildViewById(rootView, id);
      if (closedImage == null) {
        break missingId;
      }

      id = R.id.date_text;
      // The three text views must be JLTextView, or the cast throws ClassCastException.
      JLTextView dateText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.time_text;
      JLTextView timeText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // Checked last, so in a layout lacking both time_text and this title view, the error names
      // time_text.
      id = R.id.item_store_details_worldays_title_text;
      JLTextView titleText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ItemStoreDetailsWorldaysBinding(rootView);
    }
    // On a break, id holds the failing resource, and getResourceName turns it into the name shown
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemStoreDetailsWorldaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreDetailsWorldaysBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root to parent only when asked, so parent may be null only
    // if attachToParent is false.
    View root = inflater.inflate(R.layout.item_store_details_worldays, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
