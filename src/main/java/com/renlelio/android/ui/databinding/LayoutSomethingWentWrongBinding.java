/*
 * Inflates or binds layout_something_went_wrong and verifies that its button, icon image and title
 * text exist, keeping only the root view. The checks stop at the first missing ID, which the
 * NullPointerException names, and a cast between the second and third lookups requires the root to
 * be a ConstraintLayout. Callers reach child views through getRoot, since the binding stores no
 * child references.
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
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class LayoutSomethingWentWrongBinding implements ViewBinding {
  private final View rootView;

  private LayoutSomethingWentWrongBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSomethingWentWrongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast to JLButton is applied before the null test, so a view with this ID of another
      // type throws ClassCastException instead of the missing-view exception.
      id = R.id.layout_something_went_wrong_jl_button;
      if ((JLButton) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      id = R.id.icon_image;
      if ((ImageView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      // The root has to be a ConstraintLayout.
      ConstraintLayout loader = (ConstraintLayout) rootView;

      id = R.id.view_tooltip_title_text;
      if ((JLTextView) ViewBindings.findChildViewById(rootView, id) == null) {
        break missingId;
      }

      return new LayoutSomethingWentWrongBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutSomethingWentWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSomethingWentWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_something_went_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
