/*
 * Wires a nested service-row holder to its row view and later releases those references. The
 * constructor looks up seven views in the given row and stores them on the holder; unbind hands
 * them back. unbind may run only once per binding object.
 */
package com.renlelio.android.user.order_details.adapter.delegate.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class OrderServicesViewHolder$ServiceRowViewHolder_ViewBinding implements Unbinder {
  public OrderServicesViewHolder.ServiceRowViewHolder target;

  public OrderServicesViewHolder$ServiceRowViewHolder_ViewBinding(OrderServicesViewHolder.ServiceRowViewHolder target,
      View source) {
    this.target = target;

    // If a view with this id is missing from the row, or has the wrong type, ButterKnife throws
    // and the holder is never filled in.
    target.servicesTitleTv = Utils.findRequiredViewAsType(source, R.id.services_title_tv, "field 'servicesTitleTv'", TextView.class);
    target.itemQuantityTv = Utils.findRequiredViewAsType(source, R.id.item_quantity_tv, "field 'itemQuantityTv'", TextView.class);
    target.quantityPriceTv = Utils.findRequiredViewAsType(source, R.id.quantity_price_tv, "field 'quantityPriceTv'", TextView.class);
    target.returnedPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_returned_item_price, "field 'returnedPriceTextView'", TextView.class);
    target.cancelledPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_cancelled_item_price, "field 'cancelledPriceTextView'", TextView.class);
    target.cancelledGroup = Utils.findRequiredView(source, R.id.group_cancelled_item, "field 'cancelledGroup'");
    target.returnedGroup = Utils.findRequiredView(source, R.id.group_returned_item, "field 'returnedGroup'");
  }

  @Override 
  public void unbind() {
    OrderServicesViewHolder.ServiceRowViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind finds null here and throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.servicesTitleTv = null;
    target.itemQuantityTv = null;
    target.quantityPriceTv = null;
    target.returnedPriceTextView = null;
    target.cancelledPriceTextView = null;
    target.cancelledGroup = null;
    target.returnedGroup = null;
  }
}
