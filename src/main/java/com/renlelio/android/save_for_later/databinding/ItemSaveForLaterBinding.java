/*
 * Binds one save-for-later row layout to typed fields. bind looks up twelve child views by id in a
 * fixed order and wraps the product_info include in an ItemBaseProductBinding. It passes them with
 * the ConstraintLayout root to the constructor, which stores each view twice: once under a
 * layout-oriented name and once under a second alias. Both sets of fields refer to the same
 * objects, so a change made through either name changes the same view. A missing id stops binding
 * with a NullPointerException naming that id.
 */
package com.renlelio.android.save_for_later.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.product_common.databinding.ItemBaseProductBinding;
import com.renlelio.android.save_for_later.R;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;

public final class ItemSaveForLaterBinding implements ViewBinding {
  @NonNull
  public final JLButton actionButton;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final ItemBaseProductBinding productInfo;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final JLTextView quantityText;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JLButton secondaryButton;

  @NonNull
  public final JLTextView statusText;

  @NonNull
  public final View separator;

  @NonNull
  public final JLTextView subtitleText;

  @NonNull
  public final JLTextView titleText;

  @NonNull
  public final JLTextView priceText;

  // The same views under the names the row's adapter reads.
  @NonNull
  public final JLButton addToBasket;

  @NonNull
  public final JLTextView amountInStock;

  @NonNull
  public final JLTextView availToOrderMessage;

  @NonNull
  public final View availToOrderMessageDivider;

  @NonNull
  public final View otherMessagesDivider;

  @NonNull
  public final JLTextView reducedToClearMessage;

  @NonNull
  public final JLButton remove;

  @NonNull
  public final ImageView removeItem;

  @NonNull
  public final JLTextView stockState;

  @NonNull
  public final JLTextView streetDateMessage;

  @NonNull
  public final View streetDateMessageDivider;


  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The parameter order differs from the field declaration order, and bind passes its arguments in
   * exactly this order. Several parameters share a type, so a reordering here that is not matched
   * in bind would still compile but would bind the wrong views.
   */
  public ItemSaveForLaterBinding(@NonNull ConstraintLayout rootView,
      @NonNull JLButton actionButton, @NonNull JLTextView titleText, @NonNull JLTextView priceText,
      @NonNull View divider, @NonNull ItemBaseProductBinding productInfo, @NonNull View separator,
      @NonNull JLTextView subtitleText, @NonNull JLButton secondaryButton,
      @NonNull ImageView productImage, @NonNull JLTextView quantityText,
      @NonNull JLTextView statusText, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.priceText = priceText;
    this.divider = divider;
    this.productInfo = productInfo;
    this.separator = separator;
    this.subtitleText = subtitleText;
    this.secondaryButton = secondaryButton;
    this.productImage = productImage;
    this.quantityText = quantityText;
    this.statusText = statusText;
    this.bottomDivider = bottomDivider;
    // Each alias takes the same parameter as its primary field. addToBasket is actionButton,
    // amountInStock is titleText, availToOrderMessage is priceText, reducedToClearMessage is
    // subtitleText, remove is secondaryButton, removeItem is productImage, stockState is
    // quantityText and streetDateMessage is statusText. The three divider aliases map to divider,
    // separator and bottomDivider.
    this.addToBasket = actionButton;
    this.amountInStock = titleText;
    this.availToOrderMessage = priceText;
    this.availToOrderMessageDivider = divider;
    this.otherMessagesDivider = separator;
    this.reducedToClearMessage = subtitleText;
    this.remove = secondaryButton;
    this.removeItem = productImage;
    this.stockState = quantityText;
    this.streetDateMessage = statusText;
    this.streetDateMessageDivider = bottomDivider;
  }

  @NonNull
  public static ItemSaveForLaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveForLaterBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the parent only supplies layout params. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_save_for_later, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveForLaterBinding bind(@NonNull View rootView) {
    // After a break, this holds the id whose lookup returned null. For example, if the separator
    // is absent, the lookups through product_info succeed, id is R.id.separator when the block
    // breaks, and the message names that resource.
    int id;
    missingId: {
      id = R.id.action_button;
      JLButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      JLTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Field names do not follow these ids: priceText is found under avail_to_order_text,
      // secondaryButton under redraw_view, productImage under item_save_for_later_product_image
      // and statusText under extra_message_text.
      id = R.id.avail_to_order_text;
      JLTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.product_info;
      View productInfo = ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }
      // The include is bound by its own class before the root cast and the remaining lookups, so
      // any failure inside that binding surfaces first.
      ItemBaseProductBinding bindproductInfo = ItemBaseProductBinding.bind(productInfo);

      // Throws ClassCastException if the root is not a ConstraintLayout, the type getRoot returns.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      JLTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.redraw_view;
      JLButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.item_save_for_later_product_image;
      ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      JLTextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.extra_message_text;
      JLTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      return new ItemSaveForLaterBinding(rootLayout, actionButton, titleText,
          priceText, divider, bindproductInfo, separator, subtitleText, secondaryButton,
          productImage, quantityText, statusText, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
