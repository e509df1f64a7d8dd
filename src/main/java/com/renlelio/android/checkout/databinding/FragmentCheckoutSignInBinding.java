/*
 * Binding for the checkout sign-in layout; it binds no child views and holds only the root, which
 * must be a FrameLayout.
 */
package com.renlelio.android.checkout.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelio.android.checkout.R;

public final class FragmentCheckoutSignInBinding implements ViewBinding {
  private final View rootView;

  /**
   * Private, so instances come only from inflate or bind.
   */
  private FragmentCheckoutSignInBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_checkout_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutSignInBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the FrameLayout cast; a
    // non-FrameLayout root then throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view must be a FrameLayout.
    FrameLayout root = (FrameLayout) rootView;
    return new FragmentCheckoutSignInBinding(rootView);
  }
}
