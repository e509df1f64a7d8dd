/*
 * Inflates the btn_transparent layout into a caller's parent, checks that the parent now provides
 * an ImageView icon and a JLTextView text child, and wraps that parent as the binding root.
 * Neither child is kept as a field, so the binding only guarantees they existed at bind time and
 * exposes only getRoot.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLTextView;

/** @noinspection ALL*/
public final class BtnTransparentBinding implements ViewBinding {
  private final View rootView;

  private BtnTransparentBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BtnTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.btn_transparent, parent);
    return bind(parent);
  }

  @NonNull
  public static BtnTransparentBinding bind(@NonNull View rootView) {
    // Each required child view is checked in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The icon is looked up first, so when both children are missing the error names
      // button_transparent_icon; if only the text is missing, id has already moved on to
      // button_transparent_text and that name is reported.
      id = R.id.button_transparent_icon;
      ImageView buttonTransparentIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonTransparentIcon == null) {
        break missingId;
      }

      id = R.id.button_transparent_text;
      JLTextView buttonTransparentText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonTransparentText == null) {
        break missingId;
      }

      return new BtnTransparentBinding(rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
