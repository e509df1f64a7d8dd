/*
 * ViewBinding for basket_stepper, a layout inflated straight into its parent, so the parent itself
 * becomes the binding's root. bind looks up three required children in a fixed order and stops at
 * the first one missing, reporting its resource name. The views it finds are not kept.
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

public final class BasketStepperBinding implements ViewBinding {
  private final View rootView;

  private BasketStepperBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BasketStepperBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This inflate has no detached variant, so the parent is required.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind searches parent for
    // them.
    inflater.inflate(R.layout.basket_stepper, parent);
    return bind(parent);
  }

  @NonNull
  public static BasketStepperBinding bind(@NonNull View rootView) {
    int id;
    // Each break skips the return and lands on the throw, with id still holding the id just looked
    // up.
    missingId: {
      id = R.id.basket_stepper_left;
      JLTextView basketStepperLeft = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (basketStepperLeft == null) {
        break missingId;
      }

      id = R.id.basket_stepper_left_image;
      ImageView basketStepperLeftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (basketStepperLeftImage == null) {
        break missingId;
      }

      id = R.id.basket_stepper_right_image;
      ImageView basketStepperRightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (basketStepperRightImage == null) {
        break missingId;
      }

      return new BasketStepperBinding(rootView);
    }
    // For example, with only the left image absent, id is basket_stepper_left_image and that
    // resource name ends the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
