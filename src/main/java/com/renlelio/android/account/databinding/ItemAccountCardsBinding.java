/*
 * Binds the item_account_cards layout: bind finds an ImageView and a JLTextView under a
 * LinearLayout root. Both inflate overloads inflate without attaching and then call bind. A
 * missing child breaks out of the labelled block and is reported by resource name in a
 * NullPointerException.
 */
package com.renlelio.android.account.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.account.R;
import com.renlelio.android.ui.views.JLTextView;

public final class ItemAccountCardsBinding implements ViewBinding {
  @NonNull
  public final ImageView cardIcon;

  @NonNull
  public final JLTextView cardLabel;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemAccountCardsBinding(@NonNull View rootView, @NonNull ImageView cardIcon, @NonNull JLTextView cardLabel) {
    this.rootView = rootView;
    this.cardIcon = cardIcon;
    this.cardLabel = cardLabel;
  }

  @NonNull
  public static ItemAccountCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent, if given, only supplies layout params; attaching happens
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_account_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountCardsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.accountCardIcon;
      ImageView cardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout. It runs between the
      // two lookups, so a wrong root type is reported before cardLabel is checked.
      LinearLayout rootView2 = (LinearLayout) rootView;

      id = R.id.cardLabel;
      JLTextView cardLabel = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (cardLabel == null) {
        break missingId;
      }

      return new ItemAccountCardsBinding(rootView, cardIcon, cardLabel);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
