/*
 * Inflates first_to_buy_single_item, attaching it to a parent only when asked, and validates it
 * before wrapping it. bind requires the root to be a ConstraintLayout and requires four
 * descendants: an ImageView image_plain and JLTextViews subtitle, title and try_it_on. None of
 * them is kept in a field, so getRoot is the binding's only accessor.
 */
package com.renlelio.android.ui.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.R;
import com.renlelio.android.ui.views.JLTextView;

/** @noinspection ALL*/
public final class FirstToBuySingleItemBinding implements ViewBinding {
  private final View rootView;

  private FirstToBuySingleItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstToBuySingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstToBuySingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; with attachToParent true it must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.first_to_buy_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstToBuySingleItemBinding bind(@NonNull View rootView) {
    // Each required child view is checked in turn; the first missing one is reported by its resource name.
    ConstraintLayout layout = (ConstraintLayout) rootView;
    // The ConstraintLayout cast above runs before any lookup, so a root of another type fails with
    // ClassCastException rather than with the missing-view message.
    int id;
    missingId: {
      id = R.id.image_plain;
      ImageView imagePlain = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePlain == null) {
        break missingId;
      }

      id = R.id.subtitle;
      JLTextView subtitle = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      JLTextView title = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.try_it_on;
      JLTextView tryItOn = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (tryItOn == null) {
        break missingId;
      }

      return new FirstToBuySingleItemBinding(rootView);
    }
    // Example: if image_plain, subtitle and title are found but try_it_on is not, id still equals
    // R.id.try_it_on at the break, and the message ends with that id's package-qualified resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
