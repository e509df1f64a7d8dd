package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.renlelio.android.order.R;

/**
 * Binding for the no-internet message layout. It keeps only the FrameLayout root and checks no
 * child views.
 */
public final class ObleLixNoInternetMessageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ObleLixNoInternetMessageBinding(@NonNull View rootView, @NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.rootView = rootView;
  }

  @NonNull
  public static ObleLixNoInternetMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ObleLixNoInternetMessageBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kitchen_drawer_no_internet_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ObleLixNoInternetMessageBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". A root that is not a FrameLayout fails
    // at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ObleLixNoInternetMessageBinding(rootView, (FrameLayout) rootView);
  }
}
