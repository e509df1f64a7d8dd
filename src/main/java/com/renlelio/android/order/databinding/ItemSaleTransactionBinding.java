/*
 * Holds direct references to the views of one inflated item_sale_transaction layout, so a screen
 * or adapter can fill a sale line without repeated lookups. Callers either use inflate, which
 * inflates the layout and passes the result to bind, or call bind on a view inflated elsewhere.
 * bind looks up each child once and either returns a binding with every public field set or throws
 * before any instance exists. Instances hold only these final references; getRoot returns the
 * bound ConstraintLayout.
 */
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

public final class ItemSaleTransactionBinding implements ViewBinding {
  /**
   * The same object as the view given to bind, cast to ConstraintLayout; getRoot returns it with
   * that narrower type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The TextView fields, in declaration order, take the children with ids text_value_1 through
   * text_value_15: text_value_1 gives tvTaxCode, text_value_2 gives tvItemId, and so on, up to
   * text_value_15, which gives tvItemInformation.
   */
  @NonNull
  public final TextView tvTaxCode;

  @NonNull
  public final TextView tvItemId;

  @NonNull
  public final TextView tvArticleDesc;

  @NonNull
  public final TextView tvItemsCount;

  @NonNull
  public final TextView tvItemSavings;

  @NonNull
  public final TextView itemMeasuredDesc;

  @NonNull
  public final TextView itemMeasuredCost;

  @NonNull
  public final TextView tvArticleCost;

  @NonNull
  public final TextView tvReturnDescription1;

  @NonNull
  public final TextView tvReturnDescription2;

  @NonNull
  public final TextView tvItemGiftCard;

  @NonNull
  public final TextView itemDiscountDescription;

  @NonNull
  public final TextView itemDiscountDesc;

  @NonNull
  public final TextView itemDiscountAmount;

  @NonNull
  public final TextView tvItemInformation;

  /**
   * Taken from details_layout, the last id bind checks and the only child that is a LinearLayout
   * rather than a TextView.
   */
  @NonNull
  public final LinearLayout returnsContainer;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Stores the views exactly as given and does no lookups or checks of its own; bind is what
   * ensures they were all found under one root.
   */
  public ItemSaleTransactionBinding(@NonNull View root, @NonNull ConstraintLayout rootView, @NonNull TextView tvTaxCode,
      @NonNull TextView tvItemId, @NonNull TextView tvArticleDesc, @NonNull TextView tvItemsCount,
      @NonNull TextView tvItemSavings, @NonNull TextView itemMeasuredDesc, @NonNull TextView itemMeasuredCost,
      @NonNull TextView tvArticleCost, @NonNull TextView tvReturnDescription1, @NonNull TextView tvReturnDescription2,
      @NonNull TextView tvItemGiftCard, @NonNull TextView itemDiscountDescription, @NonNull TextView itemDiscountDesc,
      @NonNull TextView itemDiscountAmount, @NonNull TextView tvItemInformation,
      @NonNull LinearLayout returnsContainer) {
    this.rootView = rootView;
    this.tvTaxCode = tvTaxCode;
    this.tvItemId = tvItemId;
    this.tvArticleDesc = tvArticleDesc;
    this.tvItemsCount = tvItemsCount;
    this.tvItemSavings = tvItemSavings;
    this.itemMeasuredDesc = itemMeasuredDesc;
    this.itemMeasuredCost = itemMeasuredCost;
    this.tvArticleCost = tvArticleCost;
    this.tvReturnDescription1 = tvReturnDescription1;
    this.tvReturnDescription2 = tvReturnDescription2;
    this.tvItemGiftCard = tvItemGiftCard;
    this.itemDiscountDescription = itemDiscountDescription;
    this.itemDiscountDesc = itemDiscountDesc;
    this.itemDiscountAmount = itemDiscountAmount;
    this.tvItemInformation = tvItemInformation;
    this.returnsContainer = returnsContainer;
  }

  @NonNull
  public static ItemSaleTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes give it no layout params until it
    // is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleTransactionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent turn the root's layout_ attributes into
    // layout params, and it keeps the returned view as the layout root rather than the parent,
    // which is the view bind must receive.
    View root = inflater.inflate(R.layout.item_sale_transaction, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleTransactionBinding bind(@NonNull View rootView) {
    // When a required view is not found, id keeps its resource id for the error below.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw below, and its last
    // statement returns, so the lookups stop at the first miss and only one missing id is ever
    // reported, even when several views are absent.
    missingId: {
      id = R.id.text_value_1;
      // findChildViewById searches the descendants of rootView; a view that has the id but is of
      // another class fails at this cast with ClassCastException instead of the missing-view
      // error.
      TextView tvTaxCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTaxCode == null) {
        break missingId;
      }

      id = R.id.text_value_2;
      TextView tvItemId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemId == null) {
        break missingId;
      }

      id = R.id.text_value_3;
      TextView tvArticleDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArticleDesc == null) {
        break missingId;
      }

      id = R.id.text_value_4;
      TextView tvItemsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemsCount == null) {
        break missingId;
      }

      id = R.id.text_value_5;
      TextView tvItemSavings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemSavings == null) {
        break missingId;
      }

      id = R.id.text_value_6;
      TextView itemMeasuredDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemMeasuredDesc == null) {
        break missingId;
      }

      id = R.id.text_value_7;
      TextView itemMeasuredCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemMeasuredCost == null) {
        break missingId;
      }

      id = R.id.text_value_8;
      TextView tvArticleCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCost == null) {
        break missingId;
      }

      id = R.id.text_value_9;
      TextView tvReturnDescription1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReturnDescription1 == null) {
        break missingId;
      }

      id = R.id.text_value_10;
      TextView tvReturnDescription2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReturnDescription2 == null) {
        break missingId;
      }

      id = R.id.text_value_11;
      TextView tvItemGiftCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemGiftCard == null) {
        break missingId;
      }

      id = R.id.text_value_12;
      TextView itemDiscountDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemDiscountDescription == null) {
        break missingId;
      }

      id = R.id.text_value_13;
      TextView itemDiscountDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemDiscountDesc == null) {
        break missingId;
      }

      id = R.id.text_value_14;
      TextView itemDiscountAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemDiscountAmount == null) {
        break missingId;
      }

      id = R.id.text_value_15;
      TextView tvItemInformation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemInformation == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout returnsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (returnsContainer == null) {
        break missingId;
      }

      // The root is cast only after all sixteen children are found, so a missing child is reported
      // before a root of the wrong type could raise ClassCastException.
      return new ItemSaleTransactionBinding(rootView, (ConstraintLayout) rootView, tvTaxCode, tvItemId,
          tvArticleDesc, tvItemsCount, tvItemSavings, itemMeasuredDesc, itemMeasuredCost, tvArticleCost, tvReturnDescription1,
          tvReturnDescription2, tvItemGiftCard, itemDiscountDescription, itemDiscountDesc, itemDiscountAmount, tvItemInformation,
          returnsContainer);
    }
    // Example: if text_value_3 is absent, id still holds R.id.text_value_3 when the block breaks,
    // and the message ends with that id's full resource name, in the form package:id/text_value_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
