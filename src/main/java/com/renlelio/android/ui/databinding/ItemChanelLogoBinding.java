/*
 * Inflates its item layout, attaching it to a parent only when asked, and validates it before
 * wrapping the root. bind requires a ConstraintLayout root holding an ImageView
 * item_chanel_logo_image_plain and a selectedBackground view of any type. Neither child is kept,
 * so callers get only getRoot.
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

/** @noinspection ALL*/
public final class ItemChanelLogoBinding implements ViewBinding {
  private final View rootView;

  private ItemChanelLogoBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChanelLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChanelLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_chanel_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChanelLogoBinding bind(@NonNull View rootView) {
    // Each required child view is checked in turn; the first missing one is reported by its resource name.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    int id;
    missingId: {
      id = R.id.item_chanel_logo_image_plain;
      ImageView imagePlain = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePlain == null) {
        break missingId;
      }

      id = R.id.selectedBackground;
      // Untyped lookup: any View under selectedBackground satisfies the check, whereas the image
      // lookup above throws ClassCastException if that id is not an ImageView.
      View selectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (selectedBackground == null) {
        break missingId;
      }

      return new ItemChanelLogoBinding(rootView);
    }
    // If both children are missing, the image id is reported, since the block breaks at the first
    // failed lookup and id keeps that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
