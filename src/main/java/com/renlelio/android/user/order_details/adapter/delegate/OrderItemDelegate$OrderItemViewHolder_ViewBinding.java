/*
 * Fills every view field of OrderItemViewHolder from an inflated order item row, and clears them
 * all again on unbind. The constructor looks up all twenty-six ids at once, so a layout missing
 * any of them fails while the holder is being created. Lookups that name a class also check the
 * view's type and fail on a mismatch. The rest are stored as plain View because the delegate only
 * changes their visibility. Unbind drops the holder reference first, so a second call throws. It
 * then sets every field to null, so the row's views can no longer be reached through the holder.
 */
package com.renlelio.android.user.order_details.adapter.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renlelio.android.R;

import butterknife.internal.Utils;

public class OrderItemDelegate$OrderItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. It is null after unbind, and that is the condition the guard
   * in unbind tests.
   */
  public OrderItemDelegate.OrderItemViewHolder target;

  public OrderItemDelegate$OrderItemViewHolder_ViewBinding(OrderItemDelegate.OrderItemViewHolder target,
      View source) {
    this.target = target;

    // itemImage is checked as an ImageView because the delegate passes it to ImageLoader.load as
    // the target of the image.
    target.itemImage = Utils.findRequiredViewAsType(source, R.id.img_order_item, "field 'itemImage'", ImageView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'itemName'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.tv_item_quantity, "field 'quantity'", TextView.class);
    target.quantityPrice = Utils.findRequiredViewAsType(source, R.id.tv_quantitiy_price, "field 'quantityPrice'", TextView.class);
    target.unitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'unitPrice'", TextView.class);
    // unitPriceGroup is untyped because it only has its visibility toggled, depending on the
    // quantity.
    target.unitPriceGroup = Utils.findRequiredView(source, R.id.group_unit_price, "field 'unitPriceGroup'");
    // These ten views must be TextViews because the delegate calls setText on each: the bundle
    // count, then the nine adjustment amounts ending with the returned-item price.
    target.bundleCount = Utils.findRequiredViewAsType(source, R.id.tv_bundle_count, "field 'bundleCount'", TextView.class);
    target.bundelSavingPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_bundle_saving_price, "field 'bundelSavingPriceTextView'", TextView.class);
    target.partnerDiscountPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_partner_discount_price, "field 'partnerDiscountPriceTextView'", TextView.class);
    target.allowancePriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_product_allowance_price, "field 'allowancePriceTextView'", TextView.class);
    target.goodwillPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_goodwill_price, "field 'goodwillPriceTextView'", TextView.class);
    target.promotionPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'promotionPriceTextView'", TextView.class);
    target.nkuPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_nku_price, "field 'nkuPriceTextView'", TextView.class);
    target.itemTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_item_total_price, "field 'itemTotalPriceTextView'", TextView.class);
    target.cancelledItemPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_cancelled_item_price, "field 'cancelledItemPriceTextView'", TextView.class);
    target.returnedItemPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_returns_item_price, "field 'returnedItemPriceTextView'", TextView.class);
    // The nine group views and the bottom space after them are stored untyped. OrderItemDelegate
    // only sets their visibility, so any view type with these ids is accepted.
    target.groupBundleSaving = Utils.findRequiredView(source, R.id.group_bundle_saving, "field 'groupBundleSaving'");
    target.groupDiscount = Utils.findRequiredView(source, R.id.group_partner_discount, "field 'groupDiscount'");
    target.groupAllowance = Utils.findRequiredView(source, R.id.group_product_allowance, "field 'groupAllowance'");
    target.groupGoodwill = Utils.findRequiredView(source, R.id.group_goodwill, "field 'groupGoodwill'");
    target.groupPromotion = Utils.findRequiredView(source, R.id.group_promotion, "field 'groupPromotion'");
    target.groupNku = Utils.findRequiredView(source, R.id.group_nku, "field 'groupNku'");
    target.groupItemTotal = Utils.findRequiredView(source, R.id.group_item_total, "field 'groupItemTotal'");
    target.groupCancelled = Utils.findRequiredView(source, R.id.group_cancelled_item, "field 'groupCancelled'");
    target.groupReturned = Utils.findRequiredView(source, R.id.group_returned_item, "field 'groupReturned'");
    target.bundleBottomSpace = Utils.findRequiredView(source, R.id.view_bundle_bottom_space, "field 'bundleBottomSpace'");
  }

  @Override
  public void unbind() {
    OrderItemDelegate.OrderItemViewHolder target = this.target;
    // Throwing here makes a repeated unbind an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were filled. A field added to the holder has to be
    // added to both lists, or it stays null after binding or keeps its view after unbind.
    target.itemImage = null;
    target.itemName = null;
    target.quantity = null;
    target.quantityPrice = null;
    target.unitPrice = null;
    target.unitPriceGroup = null;
    target.bundleCount = null;
    target.bundelSavingPriceTextView = null;
    target.partnerDiscountPriceTextView = null;
    target.allowancePriceTextView = null;
    target.goodwillPriceTextView = null;
    target.promotionPriceTextView = null;
    target.nkuPriceTextView = null;
    target.itemTotalPriceTextView = null;
    target.cancelledItemPriceTextView = null;
    target.returnedItemPriceTextView = null;
    target.groupBundleSaving = null;
    target.groupDiscount = null;
    target.groupAllowance = null;
    target.groupGoodwill = null;
    target.groupPromotion = null;
    target.groupNku = null;
    target.groupItemTotal = null;
    target.groupCancelled = null;
    target.groupReturned = null;
    target.bundleBottomSpace = null;
  }
}
