/*
 * Connects every price text and section group of
 * OrderAdjustmentsDelegate.OrderAdjustmentsViewHolder to the adjustments row layout when the
 * holder is constructed. There are nine TextViews for the amounts and seven Groups, one for each
 * optional section the delegate can hide; delivery and order total have no group and are always
 * shown. Every lookup is required, so renaming or deleting an id in
 * item_oder_adjustments_total_price makes holder creation fail. unbind reverses the work once,
 * leaving all sixteen fields null so the recycled row's views are no longer reachable through the
 * holder.
 */
package com.renlelio.android.user.order_details.adapter.delegate;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class OrderAdjustmentsDelegate$OrderAdjustmentsViewHolder_ViewBinding implements Unbinder {
  public OrderAdjustmentsDelegate.OrderAdjustmentsViewHolder target;

  public OrderAdjustmentsDelegate$OrderAdjustmentsViewHolder_ViewBinding(
      OrderAdjustmentsDelegate.OrderAdjustmentsViewHolder target, View source) {
    this.target = target;

    // The quoted field names, spellings included, must match the holder's fields because they
    // appear in the error thrown when a lookup fails.
    target.deliveryPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'deliveryPriceTextView'", TextView.class);
    target.bundelSavingPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_bundle_saving_price, "field 'bundelSavingPriceTextView'", TextView.class);
    target.partnerDiscountPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_partner_discount_price, "field 'partnerDiscountPriceTextView'", TextView.class);
    target.allowancePriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_product_allowance_price, "field 'allowancePriceTextView'", TextView.class);
    target.goodwillPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_goodwill_price, "field 'goodwillPriceTextView'", TextView.class);
    target.promitionPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_promotion_price, "field 'promitionPriceTextView'", TextView.class);
    target.nkuPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_nku_price, "field 'nkuPriceTextView'", TextView.class);
    target.orderTotalPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'orderTotalPriceTextView'", TextView.class);
    target.cancelledItemPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_cancelled_item_price, "field 'cancelledItemPriceTextView'", TextView.class);
    // Groups are looked up as Group, so a layout that uses a plain view under one of these ids
    // fails the type check here.
    target.groupBundleSaving = Utils.findRequiredViewAsType(source, R.id.group_bundle_saving, "field 'groupBundleSaving'", Group.class);
    target.groupDiscount = Utils.findRequiredViewAsType(source, R.id.group_partner_discount, "field 'groupDiscount'", Group.class);
    target.groupAllowance = Utils.findRequiredViewAsType(source, R.id.group_product_allowance, "field 'groupAllowance'", Group.class);
    target.groupGoodwill = Utils.findRequiredViewAsType(source, R.id.group_goodwill, "field 'groupGoodwill'", Group.class);
    target.groupPromotion = Utils.findRequiredViewAsType(source, R.id.group_promotion, "field 'groupPromotion'", Group.class);
    target.groupNku = Utils.findRequiredViewAsType(source, R.id.group_nku, "field 'groupNku'", Group.class);
    target.groupCancelled = Utils.findRequiredViewAsType(source, R.id.group_cancelled_item, "field 'groupCancelled'", Group.class);
  }

  @Override public void unbind() {
    OrderAdjustmentsDelegate.OrderAdjustmentsViewHolder target = this.target;
    // Only the first unbind succeeds; target is nulled before clearing, so later calls throw
    // instead of touching stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor is cleared here, so adding a binding means adding both
    // a lookup and a clear.
    target.deliveryPriceTextView = null;
    target.bundelSavingPriceTextView = null;
    target.partnerDiscountPriceTextView = null;
    target.allowancePriceTextView = null;
    target.goodwillPriceTextView = null;
    target.promitionPriceTextView = null;
    target.nkuPriceTextView = null;
    target.orderTotalPriceTextView = null;
    target.cancelledItemPriceTextView = null;
    target.groupBundleSaving = null;
    target.groupDiscount = null;
    target.groupAllowance = null;
    target.groupGoodwill = null;
    target.groupPromotion = null;
    target.groupNku = null;
    target.groupCancelled = null;
  }
}
