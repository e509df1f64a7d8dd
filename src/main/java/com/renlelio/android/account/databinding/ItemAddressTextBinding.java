/*
 * Wraps the item_address_text layout, whose root is itself a JLTextView. bind looks up no
 * children, so textView and rootView refer to the same object.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemAddressTextBinding implements ViewBinding {
  @NonNull
  public final JLTextView textView;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemAddressTextBinding(@NonNull View rootView, @NonNull JLTextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @NonNull
  public static ItemAddressTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. Attaching, when asked, goes through
    // addView, which throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.item_address_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressTextBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; a null root and a wrong root type are the
    // only failures.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type.
    JLTextView textView = (JLTextView) rootView;

    return new ItemAddressTextBinding(rootView, textView);
  }
}
