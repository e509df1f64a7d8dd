/*
 * ViewBinding for activity_homepage_backend_buttons, whose root view is a ComposeView and which
 * keeps no child references. Both inflate overloads inflate detached, add the root to the parent
 * only when asked, then pass it to bind, which checks the type and wraps it.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;

import com.renlelio.android.ui.R;

public final class ActivityHomepageBackendButtonsBinding implements ViewBinding {
  private final View rootView;

  private ActivityHomepageBackendButtonsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomepageBackendButtonsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomepageBackendButtonsBinding inflate(
      @NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false and calling addView afterwards keeps the inflated root as the value
    // handed to bind. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_homepage_backend_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomepageBackendButtonsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast makes bind throw ClassCastException when the root is not a ComposeView.
    ComposeView view = (ComposeView) rootView;
    return new ActivityHomepageBackendButtonsBinding(rootView);
  }
}
