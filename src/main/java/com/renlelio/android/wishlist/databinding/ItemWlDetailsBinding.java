/*
 * Binds the item_wl_details row. bind looks up twenty-two child views by id, throws a
 * NullPointerException naming the first absent one, and keeps sixteen of them plus the
 * ConstraintLayout root in public final fields. The other six lookups act only as presence and
 * type checks, because their results are never stored. The getters after getRoot give thirteen of
 * the fields the names a row delegate uses, so those views can be reached under two names. inflate
 * always goes through bind, so an inflated row has passed the same checks as one bound from an
 * existing view.
 */
package com.renlelio.android.wishlist.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.joyfully_bold.JLButton;
import com.renlelio.android.wishlist.R;

public final class ItemWlDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final JLButton actionButton;

  @NonNull
  public final JLTextView titleText;

  /**
   * Filled from the avail_to_order_text view and also returned by getAvailToOrderMessage.
   */
  @NonNull
  public final JLTextView subtitleText;

  @NonNull
  public final View dividerView;

  /**
   * Filled from item_plp_product_compose_view; getEnergyLabelCompose returns it.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final JLButton secondaryButton;

  @NonNull
  public final View separatorView;

  /**
   * Filled from price_text; no delegate-named getter returns it, while getTvProductPrice returns
   * footerText instead.
   */
  @NonNull
  public final JLTextView priceText;

  @NonNull
  public final JLTextView stockText;

  /**
   * Filled from the redraw_view id and returned by getRemove.
   */
  @NonNull
  public final JLButton checkoutButton;

  /**
   * Filled from item_save_for_later_product_image, not from product_image, which bind only checks
   * for.
   */
  @NonNull
  public final ImageView thumbnailImage;

  @NonNull
  public final JLTextView infoText;

  /**
   * Filled from quantity_text and returned by getStockState.
   */
  @NonNull
  public final JLTextView labelText;

  /**
   * Filled from extra_message_text and returned by getStreetDateMessage.
   */
  @NonNull
  public final JLTextView valueText;

  @NonNull
  public final View footerDivider;

  /**
   * Filled from subtitle_view and returned by getTvProductPrice.
   */
  @NonNull
  public final JLTextView footerText;


  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  // The row's views by the names its delegate uses (the ids' alphabetical order matches the fields').
  @NonNull
  public JLButton getAddToBasket() {
    return actionButton;
  }

  @NonNull
  public JLTextView getAmountInStock() {
    return titleText;
  }

  @NonNull
  public JLTextView getAvailToOrderMessage() {
    return subtitleText;
  }

  @NonNull
  public View getAvailToOrderMessageDivider() {
    return dividerView;
  }

  @NonNull
  public ComposeView getEnergyLabelCompose() {
    return composeView;
  }

  @NonNull
  public JLButton getNotifyBackInStock() {
    return secondaryButton;
  }

  @NonNull
  public View getOtherMessagesDivider() {
    return separatorView;
  }

  @NonNull
  public JLButton getRemove() {
    return checkoutButton;
  }

  @NonNull
  public JLTextView getSpecialsOffer() {
    return infoText;
  }

  @NonNull
  public JLTextView getStockState() {
    return labelText;
  }

  @NonNull
  public JLTextView getStreetDateMessage() {
    return valueText;
  }

  @NonNull
  public View getStreetDateMessageDivider() {
    return footerDivider;
  }

  @NonNull
  public JLTextView getTvProductPrice() {
    return footerText;
  }

  public ItemWlDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull JLButton actionButton,
      @NonNull JLTextView titleText, @NonNull JLTextView subtitleText, @NonNull View dividerView,
      @NonNull ComposeView composeView, @NonNull JLButton secondaryButton,
      @NonNull View separatorView, @NonNull JLTextView priceText, @NonNull JLTextView stockText,
      @NonNull JLButton checkoutButton, @NonNull ImageView thumbnailImage,
      @NonNull JLTextView infoText, @NonNull JLTextView labelText, @NonNull JLTextView valueText,
      @NonNull View footerDivider, @NonNull JLTextView footerText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
    this.composeView = composeView;
    this.secondaryButton = secondaryButton;
    this.separatorView = separatorView;
    this.priceText = priceText;
    this.stockText = stockText;
    this.checkoutButton = checkoutButton;
    this.thumbnailImage = thumbnailImage;
    this.infoText = infoText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.footerDivider = footerDivider;
    this.footerText = footerText;
  }

  @NonNull
  public static ItemWlDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWlDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wl_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWlDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each miss leaves id at the failed id before the break, so the exception after the block
      // names exactly the first absent view in this order.
      id = R.id.action_button;
      JLButton actionButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      JLTextView titleText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.avail_to_order_text;
      JLTextView subtitleText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // layout_collection is looked up and cast to LinearLayout but not kept; the check only makes
      // its absence or a wrong type fail the bind.
      id = R.id.layout_collection;
      LinearLayout layoutCollection = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCollection == null) {
        break missingId;
      }

      id = R.id.item_plp_product_compose_view;
      ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // product_image is likewise only checked; the stored image is thumbnailImage, found further
      // down.
      id = R.id.product_image;
      ImageView productImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // The root cast sits midway through the lookups, so a root that is not a ConstraintLayout
      // fails with ClassCastException after the first seven children were found but before the
      // rest are checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.item_wl_details_secondary_button;
      JLButton secondaryButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The view under recommendations_delegate_divider must be present but is not stored.
      id = R.id.recommendations_delegate_divider;
      View textCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (textCardTitle == null) {
        break missingId;
      }

      id = R.id.price_text;
      JLTextView priceText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.stock_text;
      JLTextView stockText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (stockText == null) {
        break missingId;
      }

      // redraw_view is the same id ItemWishListBinding uses for its add-to-bag button; here it
      // fills checkoutButton.
      id = R.id.redraw_view;
      JLButton checkoutButton = (JLButton) ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.item_save_for_later_product_image;
      ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.info_text;
      JLTextView infoText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.quantity_text;
      JLTextView labelText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.extra_message_text;
      JLTextView valueText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      JLTextView footerText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The last three ids must be present as JLTextViews but are not kept in any field.
      id = R.id.wl_number;
      JLTextView wlNumber = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (wlNumber == null) {
        break missingId;
      }

      id = R.id.extra_text;
      JLTextView extraText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.extra_sub_text;
      JLTextView extraSubText = (JLTextView) ViewBindings.findChildViewById(rootView, id);
      if (extraSubText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and each one is non-null because a
      // null lookup breaks out of the block before this point.
      return new ItemWlDetailsBinding((ConstraintLayout) rootView, actionButton, titleText,
          subtitleText, dividerView, composeView, secondaryButton, separatorView, priceText,
          stockText, checkoutButton, thumbnailImage, infoText, labelText, valueText, footerDivider,
          footerText);
    }
    // Resolving the id to its resource name gives a readable message, e.g. a row without the
    // wl_number view fails with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
