/*
 * Binds item_wl_select rows. The image and name views must both be present, but only the root is
 * kept, so callers must find the children themselves.
 */
package com.renlelio.android.wishlist_basket_common.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.wishlist_basket_common.R;

public final class ItemWlSelectBinding implements ViewBinding {
  private final View rootView;

  /**
   * Private, so bind is the only way to create an instance and its checks always run.
   */
  private ItemWlSelectBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWlSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWlSelectBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the row root, not the parent.
    View root = inflater.inflate(R.layout.item_wl_select, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWlSelectBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.iv_wl;
      AppCompatImageView ivWl = ViewBindings.findChildViewById(rootView, id);
      if (ivWl == null) {
        break missingId;
      }

      id = R.id.txt_wl_name;
      JLTextView txtWlName = ViewBindings.findChildViewById(rootView, id);
      if (txtWlName == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the found views are dropped and only the root is
      // stored.
      return new ItemWlSelectBinding(rootView);
    }
    // getResourceName turns the failing id into its package-qualified resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
