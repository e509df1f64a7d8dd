/*
 * Wraps the item_address_button layout, whose root must be a ConstraintLayout. No child views are
 * looked up, so getRoot is the only access the binding gives.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlelio.android.account.R;

public final class ItemAddressButtonBinding implements ViewBinding {
  private final View rootView;

  /**
   * Private, so instances come only from bind.
   */
  private ItemAddressButtonBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_address_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressButtonBinding bind(@NonNull View rootView) {
    // A null root fails here with a named NullPointerException, before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast checks the root type: any other root throws ClassCastException, while a correct one
    // yields a binding that holds only the original view.
    ConstraintLayout rootView2 = (ConstraintLayout) rootView;

    return new ItemAddressButtonBinding(rootView);
  }
}
