/*
 * Wraps the item_stub_gutter_double layout and exposes only its root, because bind looks up no
 * child views. inflate creates the view detached, adds it to the parent only when asked, and
 * passes it to bind.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelio.android.ui.R;

public final class ItemStubGutterDoubleBinding implements ViewBinding {
  private final View rootView;

  private ItemStubGutterDoubleBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStubGutterDoubleBinding bind(@NonNull View rootView) {
    // Any non-null view is accepted, so binding never fails here for a view of another layout;
    // only a null root is rejected.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemStubGutterDoubleBinding(rootView);
  }

  @NonNull
  public static ItemStubGutterDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStubGutterDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_stub_gutter_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
