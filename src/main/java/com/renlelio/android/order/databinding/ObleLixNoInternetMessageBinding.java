/*
 * Builds a binding from the kitchen_drawer_no_internet_message layout through the usual
 * inflate-then-bind path. bind fails only on a null view or on a root that is not a FrameLayout.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.renlelio.android.order.R;

/**
 * Binding for the no-internet message layout. Its FrameLayout root is also the noInternetLayout
 * view; it checks no child views.
 */
public final class ObleLixNoInternetMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout noInternetLayout;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The constructor is public, so code other than bind can pass two different FrameLayouts; bind
   * always passes the same one for both.
   */
  public ObleLixNoInternetMessageBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout noInternetLayout) {
    this.rootView = rootView;
    this.noInternetLayout = noInternetLayout;
  }

  @NonNull
  public static ObleLixNoInternetMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObleLixNoInternetMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so the view handed to bind is always the layout root;
    // attachToParent with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.kitchen_drawer_no_internet_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObleLixNoInternetMessageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ObleLixNoInternetMessageBinding((FrameLayout) rootView, (FrameLayout) rootView);
  }
}
