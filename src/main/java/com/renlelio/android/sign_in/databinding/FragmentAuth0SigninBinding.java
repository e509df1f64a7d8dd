/*
 * View binding for fragment_auth0_signin that exposes only the root view and has no child fields.
 */
package com.renlelio.android.sign_in.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlelio.android.sign_in.R;

public final class FragmentAuth0SigninBinding implements ViewBinding {
  private final View rootView;

  private FragmentAuth0SigninBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuth0SigninBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root as an NPE naming rootView, before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The root must be a ConstraintLayout
    ConstraintLayout root = (ConstraintLayout) rootView;

    return new FragmentAuth0SigninBinding(rootView);
  }

  @NonNull
  public static FragmentAuth0SigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuth0SigninBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the parent only supplies layout params. Attachment is
    // done by hand below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_auth0_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
