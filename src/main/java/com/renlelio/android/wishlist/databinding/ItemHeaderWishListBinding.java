/*
 * Wraps the root view of the item_header_wish_list layout, which must itself be a JLTextView, so
 * callers can inflate or bind it and get it back through getRoot. Both inflate overloads go
 * through bind, which checks only the root's type and keeps no child references.
 */
package com.renlelio.android.wishlist.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.wishlist.R;

public final class ItemHeaderWishListBinding implements ViewBinding {
  private final View rootView;

  private ItemHeaderWishListBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderWishListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderWishListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters; the view is
    // added by hand only when asked, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_header_wish_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderWishListBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails fast if the layout root is not a JLTextView.
    JLTextView root = (JLTextView) rootView;
    return new ItemHeaderWishListBinding(rootView);
  }
}
