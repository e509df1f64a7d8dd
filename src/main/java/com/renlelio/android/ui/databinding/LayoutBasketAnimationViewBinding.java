/*
 * Inflates layout_basket_animation_view into a parent and binds the animation's image and counter
 * text for callers to update. bind checks three child IDs in order and builds the binding from two
 * of them, so the middle image view must exist even though no field refers to it.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLTextView;

public final class LayoutBasketAnimationViewBinding implements ViewBinding {
  @NonNull
  public final ShapeableImageView animationImage;

  /**
   * Set from the view with ID txt_count, so a layout change to that ID affects this field.
   */
  @NonNull
  public final JLTextView animationText;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public LayoutBasketAnimationViewBinding(@NonNull View rootView, @NonNull ShapeableImageView animationImage,
      @NonNull JLTextView animationText) {
    this.rootView = rootView;
    this.animationImage = animationImage;
    this.animationText = animationText;
  }

  @NonNull
  public static LayoutBasketAnimationViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_image;
      ShapeableImageView animationImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (animationImage == null) {
        break missingId;
      }

      id = R.id.layout_basket_animation_view_image_view;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.txt_count;
      JLTextView txtCount = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      // txtCount is passed as animationText, matching the constructor order of root, image, then
      // text.
      return new LayoutBasketAnimationViewBinding(rootView, animationImage, txtCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutBasketAnimationViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The parent becomes the root: the layout is attached to it, and bind searches it for the
    // three IDs.
    inflater.inflate(R.layout.layout_basket_animation_view, parent);
    return bind(parent);
  }
}
