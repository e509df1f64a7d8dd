package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;

/**
 * Holds the fifteen value text views and the details layout of the sale transaction row, with a
 * ConstraintLayout as root. All fields are set once in the constructor and never reassigned.
 */
public final class ItemSaleTransactionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textValue1;

  @NonNull
  public final TextView textValue2;

  @NonNull
  public final TextView textValue3;

  @NonNull
  public final TextView textValue4;

  @NonNull
  public final TextView textValue5;

  @NonNull
  public final TextView textValue6;

  @NonNull
  public final TextView textValue7;

  @NonNull
  public final TextView textValue8;

  @NonNull
  public final TextView textValue9;

  @NonNull
  public final TextView textValue10;

  @NonNull
  public final TextView textValue11;

  @NonNull
  public final TextView textValue12;

  @NonNull
  public final TextView textValue13;

  @NonNull
  public final TextView textValue14;

  @NonNull
  public final TextView textValue15;

  @NonNull
  public final LinearLayout detailsLayout;

  private final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ItemSaleTransactionBinding(@NonNull View rootView, @NonNull ConstraintLayout rootView, @NonNull TextView textValue1,
      @NonNull TextView textValue2, @NonNull TextView textValue3, @NonNull TextView textValue4,
      @NonNull TextView textValue5, @NonNull TextView textValue6, @NonNull TextView textValue7,
      @NonNull TextView textValue8, @NonNull TextView textValue9, @NonNull TextView textValue10,
      @NonNull TextView textValue11, @NonNull TextView textValue12, @NonNull TextView textValue13,
      @NonNull TextView textValue14, @NonNull TextView textValue15,
      @NonNull LinearLayout detailsLayout) {
    this.rootView = rootView;
    this.rootView = rootView;
    this.textValue1 = textValue1;
    this.textValue2 = textValue2;
    this.textValue3 = textValue3;
    this.textValue4 = textValue4;
    this.textValue5 = textValue5;
    this.textValue6 = textValue6;
    this.textValue7 = textValue7;
    this.textValue8 = textValue8;
    this.textValue9 = textValue9;
    this.textValue10 = textValue10;
    this.textValue11 = textValue11;
    this.textValue12 = textValue12;
    this.textValue13 = textValue13;
    this.textValue14 = textValue14;
    this.textValue15 = textValue15;
    this.detailsLayout = detailsLayout;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached.
   */
  @NonNull
  public static ItemSaleTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleTransactionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root. Attaching happens in the
    // branch below, so when attachToParent is true the parent must not be null.
    View root = inflater.inflate(R.layout.item_sale_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed view is required. If several are missing, the one named in the exception is the
   * first missing one in the order below.
   */
  @NonNull
  public static ItemSaleTransactionBinding bind(@NonNull View rootView) {
    // When a required view is not found, id keeps its resource id for the error below.
    int id;
    // Each break leaves this block with id holding the missing view's id. Leaving the block always
    // ends in the throw below.
    missingId: {
      id = R.id.text_value_1;
      TextView textValue1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValue1 == null) {
        break missingId;
      }

      id = R.id.text_value_2;
      TextView textValue2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValue2 == null) {
        break missingId;
      }

      id = R.id.text_value_3;
      TextView textValue3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValue3 == null) {
        break missingId;
      }

      id = R.id.text_value_4;
      TextView textValue4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValue4 == null) {
        break missingId;
      }

      id = R.id.text_value_5;
      TextView textValue5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValue5 == null) {
        break missingId;
      }

      id = R.id.text_value_6;
      TextView textValue6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValue6 == null) {
        break missingId;
      }

      id = R.id.text_value_7;
      TextView textValue7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValue7 == null) {
        break missingId;
      }

      id = R.id.text_value_8;
      TextView textValue8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValue8 == null) {
        break missingId;
      }

      id = R.id.text_value_9;
      TextView textValue9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValue9 == null) {
        break missingId;
      }

      id = R.id.text_value_10;
      TextView textValue10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValue10 == null) {
        break missingId;
      }

      id = R.id.text_value_11;
      TextView textValue11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValue11 == null) {
        break missingId;
      }

      id = R.id.text_value_12;
      TextView textValue12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValue12 == null) {
        break missingId;
      }

      id = R.id.text_value_13;
      TextView textValue13 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValue13 == null) {
        break missingId;
      }

      id = R.id.text_value_14;
      TextView textValue14 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValue14 == null) {
        break missingId;
      }

      id = R.id.text_value_15;
      TextView textValue15 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textValue15 == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen views are found. A missing view is therefore
      // reported before a wrong root type can raise ClassCastException.
      return new ItemSaleTransactionBinding(rootView, (ConstraintLayout) rootView, textValue1, textValue2,
          textValue3, textValue4, textValue5, textValue6, textValue7, textValue8, textValue9,
          textValue10, textValue11, textValue12, textValue13, textValue14, textValue15,
          detailsLayout);
    }
    // getResourceName turns the int id into its package:type/name form, so the message names the
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
