/*
 * Wraps the toolbar layout, whose root view is itself the Toolbar, so the binding holds a single
 * view and needs no child lookups.
 */
package com.renlelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import com.renlelio.android.R;

/** View binding for R.layout.layout_toolbar (a Toolbar root, included as toolbar_layout). */
public final class LayoutToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar toolbar;

  private LayoutToolbarBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
    // toolbar is the root itself, the same object getRoot returns.
    this.toolbar = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Nothing is looked up, so no missing-view error can arise here; a root that is not a Toolbar
    // fails the cast with a ClassCastException.
    return new LayoutToolbarBinding((Toolbar) rootView);
  }
}
