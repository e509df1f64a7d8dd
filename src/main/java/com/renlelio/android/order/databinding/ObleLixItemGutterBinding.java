/*
 * Wraps the root of the kitchen_drawer_item_gutter layout without looking up any children; that
 * root view is its only state.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.renlelio.android.order.R;

public final class ObleLixItemGutterBinding implements ViewBinding {
  private final View rootView;

  /**
   * Private, so instances come only from bind, which rejects a null root first.
   */
  private ObleLixItemGutterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ObleLixItemGutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObleLixItemGutterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kitchen_drawer_item_gutter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObleLixItemGutterBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null view would pass the FrameLayout
    // cast below and the binding would hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout; the binding itself keeps no views.
    FrameLayout rootLayout = (FrameLayout) rootView;
    return new ObleLixItemGutterBinding(rootView);
  }
}
