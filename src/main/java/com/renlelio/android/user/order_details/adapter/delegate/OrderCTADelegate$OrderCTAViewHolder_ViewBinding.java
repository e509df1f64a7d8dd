/*
 * Connects the CTA row's button, tracking-number text, carrier text and two grouping views to
 * OrderCTADelegate.OrderCTAViewHolder at construction. Every lookup is required and fails
 * immediately if an id is missing. unbind clears all five fields and may run once.
 */
package com.renlelio.android.user.order_details.adapter.delegate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class OrderCTADelegate$OrderCTAViewHolder_ViewBinding implements Unbinder {
  public OrderCTADelegate.OrderCTAViewHolder target;

  public OrderCTADelegate$OrderCTAViewHolder_ViewBinding(
      OrderCTADelegate.OrderCTAViewHolder target, View source) {
    this.target = target;

    // The button is looked up as a TextView, which is enough for setting its text, listener and
    // enabled state.
    target.trackDeliveryButton = Utils.findRequiredViewAsType(source, R.id.btn_track_delivery, "field 'trackDeliveryButton'", TextView.class);
    target.trackNumberTextView = Utils.findRequiredViewAsType(source, R.id.tv_track_number, "field 'trackNumberTextView'", TextView.class);
    target.deliveryNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_delivery_name, "field 'deliveryNameTextView'", TextView.class);
    // Both groups are found as plain Views with no type check, because bind only changes their
    // visibility.
    target.trackingGroup = Utils.findRequiredView(source, R.id.group_tracking_number, "field 'trackingGroup'");
    target.deliveryByGroup = Utils.findRequiredView(source, R.id.group_delivery_by, "field 'deliveryByGroup'");
  }

  @Override public void unbind() {
    OrderCTADelegate.OrderCTAViewHolder target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.trackDeliveryButton = null;
    target.trackNumberTextView = null;
    target.deliveryNameTextView = null;
    target.trackingGroup = null;
    target.deliveryByGroup = null;
  }
}
