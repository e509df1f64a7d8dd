/*
 * Binds a layout_no_online_orders layout whose ConstraintLayout root is the only view the binding
 * keeps. bind first casts the root, then requires the children text1 and text2 to exist before it
 * builds the binding. inflate creates the layout and routes it through bind.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;
import com.renlelio.android.ui.views.JLTextView;

public final class LayoutNoOnlineOrdersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public LayoutNoOnlineOrdersBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutNoOnlineOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoOnlineOrdersBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_online_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoOnlineOrdersBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when text1 or text2 is also missing.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // When a required view is not found, id keeps its resource id for the error below.
    int id;
    missingId: {
      // text1 and text2 are looked up only to confirm the layout's shape; a miss in either one
      // jumps to the throw with that id, and text1 is checked first.
      id = R.id.text1;
      JLTextView text1 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      JLTextView text2 = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      return new LayoutNoOnlineOrdersBinding(rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
