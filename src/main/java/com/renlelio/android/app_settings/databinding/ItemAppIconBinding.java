/*
 * Checks that an app icon list item layout has its image, check image and title children, and
 * wraps its root. The binding keeps no child fields, so callers fetch those children from
 * getRoot() themselves. bind fails early with a NullPointerException naming the first missing ID.
 */
package com.renlelio.android.app_settings.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.app_settings.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemAppIconBinding implements ViewBinding {
  private final View rootView;

  /**
   * Private, so instances come only from bind, which runs the presence checks first.
   */
  private ItemAppIconBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppIconBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppIconBinding inflate(@NonNull final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Attaching by hand after inflation means bind always receives the item root itself, never the
    // parent that inflating with attach set to true would return.
    final View root = inflater.inflate(R.layout.item_app_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppIconBinding bind(@NonNull final View rootView) {
    // Looks up each required child view in order and reports the first one that is missing.
    int id;
    missingId: {
      id = R.id.iconListItemImage;
      final ImageView iconListItemImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconListItemImage == null) {
        break missingId;
      }

      id = R.id.iconListItemImageCheck;
      final ImageView iconListItemImageCheck = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconListItemImageCheck == null) {
        break missingId;
      }

      id = R.id.iconListItemTitle;
      final JLTextView iconListItemTitle = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (iconListItemTitle == null) {
        break missingId;
      }

      // The root view is required to be a ConstraintLayout.
      final ConstraintLayout root = (ConstraintLayout) rootView;
      // A root of another class fails the cast above with ClassCastException, so this line runs
      // only for a ConstraintLayout root holding all three children.
      return new ItemAppIconBinding(rootView);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
