/*
 * Inflates a single-view item layout whose root must be an ImageView and wraps that root as a
 * ViewBinding. Both inflate overloads delegate to bind, which performs no child lookups. It
 * rejects a null root with a NullPointerException and a root of another type with a
 * ClassCastException at the cast.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelio.android.ui.R;

/** @noinspection ALL*/
public final class ItemDiorLogoBinding implements ViewBinding {
  private final View rootView;

  private ItemDiorLogoBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiorLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiorLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached below when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_dior_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiorLogoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ImageView dior = (ImageView) rootView;

    return new ItemDiorLogoBinding(rootView);
  }
}
