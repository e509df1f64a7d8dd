/*
 * Wraps the item_wl_state layout, whose root must be a JLTextView; ItemWishListBinding passes its
 * wl_state_layout child to bind to enforce that type. inflate and bind keep only the root view and
 * look up no children.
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

public final class ItemWlStateBinding implements ViewBinding {
  private final View rootView;

  private ItemWlStateBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWlStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWlStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only supplies layout parameters; when attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.item_wl_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWlStateBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is what stops a null root from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails fast if the layout root is not a JLTextView.
    JLTextView root = (JLTextView) rootView;
    return new ItemWlStateBinding(rootView);
  }
}
