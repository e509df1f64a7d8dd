/*
 * Renders the price summary row of the order-details list: delivery charge, savings, discounts,
 * allowances, promotion, NKU, cancelled items and the order total. onBindViewHolder writes every
 * amount string first, even for sections that end up hidden, then decides each optional group's
 * visibility. The model's has… flags decide six groups; the cancelled group is decided by g.o0 on
 * its price string. Delivery and order total are always visible.
 */
package com.renlelio.android.user.order_details.adapter.delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.model.online_order.OrderAdjustmentsUiModel;

import app.core.shared.common.adapter.delegate.AdapterItemDelegate;
import h.k.a.d.d.o.g;

import java.util.List;

public class OrderAdjustmentsDelegate extends AdapterItemDelegate<List<OrderAdjustmentsUiModel>, OrderAdjustmentsDelegate.OrderAdjustmentsViewHolder> {

  public OrderAdjustmentsDelegate() {
    // Registers under the key "ORDER_ADJUSTMENTS_ITEM", passed to the base delegate for this row
    // type.
    super("ORDER_ADJUSTMENTS_ITEM");
  }

  /**
   * Payloads are ignored; each bind overwrites all nine texts and all seven visibilities, so no
   * state carries over from a recycled row.
   */
  @Override public void onBindViewHolder(List<OrderAdjustmentsUiModel> items, int position,
                                      final OrderAdjustmentsViewHolder holder, List payloads) {
    OrderAdjustmentsUiModel model = items.get(position);
    // Texts are set unconditionally, so a hidden section may still hold an amount; only the group
    // visibility hides it.
    holder.deliveryPriceTextView.setText(model.getDeliveryCharge());
    holder.bundelSavingPriceTextView.setText(model.getBundleSaving());
    holder.partnerDiscountPriceTextView.setText(model.getPartnerDiscount());
    holder.allowancePriceTextView.setText(model.getProductAllowance());
    holder.goodwillPriceTextView.setText(model.getGoodwill());
    holder.promitionPriceTextView.setText(model.getPromotion());
    holder.nkuPriceTextView.setText(model.getNku());
    holder.orderTotalPriceTextView.setText(model.getOrderTotal());
    holder.cancelledItemPriceTextView.setText(model.getCanceledPrice());
    holder.groupBundleSaving.setVisibility(model.hasBundleSaving() ? View.VISIBLE : View.GONE);
    holder.groupDiscount.setVisibility(model.hasPartnerDiscount() ? View.VISIBLE : View.GONE);
    holder.groupAllowance.setVisibility(model.hasProductAllowance() ? View.VISIBLE : View.GONE);
    holder.groupGoodwill.setVisibility(model.hasGoodwill() ? View.VISIBLE : View.GONE);
    holder.groupPromotion.setVisibility(model.hasPromotion() ? View.VISIBLE : View.GONE);
    holder.groupNku.setVisibility(model.hasNKU() ? View.VISIBLE : View.GONE);
    // Unlike the other sections there is no has… flag here: g.o0 on the cancelled price string
    // just written decides visibility, with a true result hiding the group.
    holder.groupCancelled.setVisibility(g.o0(model.getCanceledPrice()) ? View.GONE : View.VISIBLE);
  }

  @Override public OrderAdjustmentsViewHolder onCreateViewHolder(ViewGroup parent) {
    // The layout must contain every id that OrderAdjustmentsViewHolder binds, or construction
    // throws.
    return new OrderAdjustmentsViewHolder(inflate(parent, R.layout.item_oder_adjustments_total_price));
  }

  /**
   * Holds the views for one adjustments row; the fields are public so the delegate can set them
   * directly and the binding class can fill and clear them.
   */
  public static class OrderAdjustmentsViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_delivery_price) public TextView deliveryPriceTextView;
    @BindView(R.id.tv_bundle_saving_price) public TextView bundelSavingPriceTextView;
    @BindView(R.id.tv_partner_discount_price) public TextView partnerDiscountPriceTextView;
    @BindView(R.id.tv_product_allowance_price) public TextView allowancePriceTextView;
    @BindView(R.id.tv_goodwill_price) public TextView goodwillPriceTextView;
    @BindView(R.id.tv_promotion_price) public TextView promitionPriceTextView;
    @BindView(R.id.tv_nku_price) public TextView nkuPriceTextView;
    @BindView(R.id.tv_order_total_price) public TextView orderTotalPriceTextView;
    @BindView(R.id.tv_cancelled_item_price) public TextView cancelledItemPriceTextView;
    @BindView(R.id.group_bundle_saving) public Group groupBundleSaving;
    @BindView(R.id.group_partner_discount) public Group groupDiscount;
    @BindView(R.id.group_product_allowance) public Group groupAllowance;
    @BindView(R.id.group_goodwill) public Group groupGoodwill;
    @BindView(R.id.group_promotion) public Group groupPromotion;
    @BindView(R.id.group_nku) public Group groupNku;
    @BindView(R.id.group_cancelled_item) public Group groupCancelled;

    public OrderAdjustmentsViewHolder(View itemView) {
      super(itemView);
      // The ButterKnife binding fills all sixteen fields here, so they are non-null for the
      // delegate's binds until unbind runs.
      ButterKnife.bind(this, itemView);
    }
  }
}
