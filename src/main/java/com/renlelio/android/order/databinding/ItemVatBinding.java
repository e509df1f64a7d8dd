package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;

/**
 * Holds the five VAT text views of a row whose root is a LinearLayout. All five are required when
 * binding.
 */
public final class ItemVatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView vatText1;

  @NonNull
  public final TextView vatText2;

  @NonNull
  public final TextView vatText3;

  @NonNull
  public final TextView vatText4;

  @NonNull
  public final TextView vatText5;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemVatBinding(@NonNull View rootView, @NonNull LinearLayout rootView, @NonNull TextView vatText1,
      @NonNull TextView vatText2, @NonNull TextView vatText3, @NonNull TextView vatText4,
      @NonNull TextView vatText5) {
    this.rootView = rootView;
    this.rootView = rootView;
    this.vatText1 = vatText1;
    this.vatText2 = vatText2;
    this.vatText3 = vatText3;
    this.vatText4 = vatText4;
    this.vatText5 = vatText5;
  }

  @NonNull
  public static ItemVatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVatBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, a null parent
    // fails when the root is added.
    View root = inflater.inflate(R.layout.item_vat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVatBinding bind(@NonNull View rootView) {
    // When a required view is not found, id keeps its resource id for the error below.
    int id;
    // Lookups run from vat_text_1 to vat_text_5. The first missing one ends the block and is named
    // in the exception.
    missingId: {
      id = R.id.vat_text_1;
      TextView vatText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vatText1 == null) {
        break missingId;
      }

      id = R.id.vat_text_2;
      TextView vatText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vatText2 == null) {
        break missingId;
      }

      id = R.id.vat_text_3;
      TextView vatText3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vatText3 == null) {
        break missingId;
      }

      id = R.id.vat_text_4;
      TextView vatText4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vatText4 == null) {
        break missingId;
      }

      id = R.id.vat_text_5;
      TextView vatText5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vatText5 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException, but only after all
      // five views are found.
      return new ItemVatBinding(rootView, (LinearLayout) rootView, vatText1, vatText2, vatText3, vatText4,
          vatText5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
