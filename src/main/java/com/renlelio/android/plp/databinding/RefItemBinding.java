/*
 * Checks the ref item layout for its required image, overlay and label views and wraps the root.
 * bind checks ref_image, ref_image_layout, ref_image_out_of_stock, ref_label and
 * view_tooltip_title_text in order, breaking out on the first null. Only after all five are found
 * is the root cast to LinearLayoutCompat. The instance keeps only the root view.
 */
package com.renlelio.android.plp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.plp.R;
import com.renlelio.android.ui.views.JLTextView;

public final class RefItemBinding implements ViewBinding {
  private final View rootView;

  /**
   * Private; instances are built only by bind after every required id resolved.
   */
  private RefItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params; attachment, when requested,
    // goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.ref_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ref_image;
      ImageView refImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (refImage == null) {
        break missingId;
      }

      id = R.id.ref_image_layout;
      ConstraintLayout refImageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (refImageLayout == null) {
        break missingId;
      }

      id = R.id.ref_image_out_of_stock;
      // Plain View lookup, so the out-of-stock overlay may be of any view type.
      View refImageOutOfStock = ViewBindings.findChildViewById(rootView, id);
      if (refImageOutOfStock == null) {
        break missingId;
      }

      id = R.id.ref_label;
      JLTextView refLabel = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (refLabel == null) {
        break missingId;
      }

      id = R.id.view_tooltip_title_text;
      // The text view found under view_tooltip_title_text is held in a local named refLabelPrice.
      JLTextView refLabelPrice = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (refLabelPrice == null) {
        break missingId;
      }

      // The root view must be a LinearLayoutCompat.
      LinearLayoutCompat root = (LinearLayoutCompat) rootView;
      // Reached only when all five lookups succeeded and the root is a LinearLayoutCompat; a root
      // of another type throws ClassCastException at the cast above.
      return new RefItemBinding(rootView);
    }
    // The name of the last id tried, the missing one, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
