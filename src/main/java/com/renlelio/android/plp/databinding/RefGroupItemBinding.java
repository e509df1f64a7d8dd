/*
 * Validates the ref group item layout and wraps its root view. bind requires ref1, ref2,
 * ref_multiple, swatch and swatch_background, checking them in that order and throwing on the
 * first missing one; the root must also be a ConstraintLayout. Only the root is kept, so an
 * instance stands as a checked handle to the inflated layout.
 */
package com.renlelio.android.plp.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.plp.R;
import com.renlelio.android.ui.views.JLTextView;

public final class RefGroupItemBinding implements ViewBinding {
  private final View rootView;

  /**
   * Private, so bind is the only path to an instance.
   */
  private RefGroupItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RefGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; the parent, if given, only supplies layout params until
    // addView runs.
    View root = inflater.inflate(R.layout.ref_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefGroupItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ref1;
      JLTextView ref1 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      // A missing ref1 is reported before the root type is checked by the cast below.
      if (ref1 == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.ref2;
      JLTextView ref2 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (ref2 == null) {
        break missingId;
      }

      id = R.id.ref_multiple;
      JLTextView refMultiple = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (refMultiple == null) {
        break missingId;
      }

      id = R.id.swatch;
      ImageView swatch = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (swatch == null) {
        break missingId;
      }

      id = R.id.swatch_background;
      // Looked up as a plain View, so any view type with this id passes.
      View swatchBackground = ViewBindings.findChildViewById(rootView, id);
      if (swatchBackground == null) {
        break missingId;
      }

      return new RefGroupItemBinding(rootView);
    }
    // id still holds the failing lookup, e.g. R.id.swatch when only the swatch image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
