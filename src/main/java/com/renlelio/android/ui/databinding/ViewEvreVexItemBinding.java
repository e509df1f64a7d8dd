/*
 * Binds the view_evre_vex_item layout: bind requires three child ids and keeps two of them, an
 * ImageView and a JLTextView, while image_plain is required but dropped. inflate attaches the
 * layout into a parent and binds that parent.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ViewEvreVexItemBinding implements ViewBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final JLTextView labelText;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ViewEvreVexItemBinding(@NonNull View rootView, @NonNull ImageView imageView,
      @NonNull JLTextView labelText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.labelText = labelText;
  }

  @NonNull
  public static ViewEvreVexItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_plain;
      // image_plain is only tested for presence; checkImage goes unused after this check.
      ImageView checkImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_plain);
      if (checkImage == null) {
        break missingId;
      }

      id = R.id.view_evre_vex_item_image_view;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.view_evre_vex_item_image_view);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      // labelText comes from tv_description; the field and id names differ.
      JLTextView labelText = (JLTextView) ViewBindings.findChildViewById(rootView, R.id.tv_description);
      if (labelText == null) {
        break missingId;
      }

      return new ViewEvreVexItemBinding(rootView, imageView, labelText);
    }
    // A missing image_plain is reported even if the other two are also absent, because the lookups
    // stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewEvreVexItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // parent becomes the root, so getRoot returns the caller's ViewGroup rather than a newly
    // inflated view.
    inflater.inflate(R.layout.view_evre_vex_item, parent);
    return ViewEvreVexItemBinding.bind(parent);
  }
}
