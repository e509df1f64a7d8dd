/*
 * Looks up each view that OrderDeliveryViewHolder needs in an inflated delivery header row by
 * resource id, and writes it into the holder's public fields. Unbinding later sets those same
 * fields back to null. All ten lookups happen in the constructor, so a layout that lacks one of
 * the ids fails while the holder is being built rather than later during a bind. Unbind is allowed
 * only once for each binding object.
 */
package com.renlelio.android.user.order_details.adapter.delegate;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;

import com.renlelio.android.R;

import butterknife.internal.Utils;

public class OrderDeliveryDelegate$OrderDeliveryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder that receives the views. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public OrderDeliveryDelegate.OrderDeliveryViewHolder target;

  public OrderDeliveryDelegate$OrderDeliveryViewHolder_ViewBinding(OrderDeliveryDelegate.OrderDeliveryViewHolder target,
      View source) {
    this.target = target;

    target.deliveryDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.tv_delivery_description, "field 'deliveryDescriptionTextView'", TextView.class);
    target.arrivingSlotTextView = Utils.findRequiredViewAsType(source, R.id.tv_arriving_slot, "field 'arrivingSlotTextView'", TextView.class);
    // This lookup and the next one are not type-checked and are stored as plain View, because the
    // delegate only changes their visibility.
    target.arrivingGroup = Utils.findRequiredView(source, R.id.group_arriving, "field 'arrivingGroup'");
    target.deliveryMessageMayArriveSeparately = Utils.findRequiredView(source, R.id.tv_delivery_order_message, "field 'deliveryMessageMayArriveSeparately'");
    target.deliveryPackage = Utils.findRequiredViewAsType(source, R.id.tv_delivery_package, "field 'deliveryPackage'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.tv_address_to, "field 'addressTextView'", TextView.class);
    // deliveryOrderAddressGroup is checked as a ConstraintLayout Group. A view with this id of any
    // other type fails here.
    target.deliveryOrderAddressGroup = Utils.findRequiredViewAsType(source, R.id.group_delivery_order_address, "field 'deliveryOrderAddressGroup'", Group.class);
    target.deliveryMessage = Utils.findRequiredViewAsType(source, R.id.tv_delivery_message, "field 'deliveryMessage'", TextView.class);
    target.storeNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'storeNameTextView'", TextView.class);
    target.officeFlatOrCareOf = Utils.findRequiredViewAsType(source, R.id.tv_office_flat_or_care_of, "field 'officeFlatOrCareOf'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDeliveryDelegate.OrderDeliveryViewHolder target = this.target;
    // Throwing here makes a repeated unbind an error instead of a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were filled. A field added to the holder has to be
    // handled in both places, or it stays null after binding or keeps its view after unbind.
    target.deliveryDescriptionTextView = null;
    target.arrivingSlotTextView = null;
    target.arrivingGroup = null;
    target.deliveryMessageMayArriveSeparately = null;
    target.deliveryPackage = null;
    target.addressTextView = null;
    target.deliveryOrderAddressGroup = null;
    target.deliveryMessage = null;
    target.storeNameTextView = null;
    target.officeFlatOrCareOf = null;
  }
}
