/*
 * Connects each view field of HeaderOrderDelegate.HeaderOrderViewHolder to its view in the header
 * row layout when the holder is built. Every lookup is required, so a layout missing any of these
 * ids fails at construction, not later during bind. unbind clears every field and may run once.
 */
package com.renlelio.android.user.order_details.adapter.delegate;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class HeaderOrderDelegate$HeaderOrderViewHolder_ViewBinding implements Unbinder {
  public HeaderOrderDelegate.HeaderOrderViewHolder target;

  public HeaderOrderDelegate$HeaderOrderViewHolder_ViewBinding(
      HeaderOrderDelegate.HeaderOrderViewHolder target, View source) {
    this.target = target;

    // Each typed lookup checks both that the id exists under source and that the view is of the
    // declared class, naming the field in the error.
    target.orderNumberTextView = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'orderNumberTextView'", TextView.class);
    target.placedTextView = Utils.findRequiredViewAsType(source, R.id.tv_placed, "field 'placedTextView'", TextView.class);
    target.storeNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'storeNameTextView'", TextView.class);
    target.deliveryHeaderTextView = Utils.findRequiredViewAsType(source, R.id.tv_delivery_header, "field 'deliveryHeaderTextView'", TextView.class);
    target.addressTextView = Utils.findRequiredViewAsType(source, R.id.tv_address_to, "field 'addressTextView'", TextView.class);
    target.officeFlatOrCareOf = Utils.findRequiredViewAsType(source, R.id.tv_office_flat_or_care_of, "field 'officeFlatOrCareOf'", TextView.class);
    // The two groups are ConstraintLayout Groups, which bind uses to show or hide several views
    // with one visibility change.
    target.deliveryOrderAddressGroup = Utils.findRequiredViewAsType(source, R.id.group_delivery_order_address, "field 'deliveryOrderAddressGroup'", Group.class);
    target.storeNameGroup = Utils.findRequiredViewAsType(source, R.id.group_store_name, "field 'storeNameGroup'", Group.class);
    // Found as a plain View with no type check, because bind only toggles its visibility.
    target.collectPlusImage = Utils.findRequiredView(source, R.id.collectPlusImage, "field 'collectPlusImage'");
  }

  @Override public void unbind() {
    HeaderOrderDelegate.HeaderOrderViewHolder target = this.target;
    // The target is detached before its fields are cleared, so a repeated call fails fast instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderNumberTextView = null;
    target.placedTextView = null;
    target.storeNameTextView = null;
    target.deliveryHeaderTextView = null;
    target.addressTextView = null;
    target.officeFlatOrCareOf = null;
    target.deliveryOrderAddressGroup = null;
    target.storeNameGroup = null;
    target.collectPlusImage = null;
  }
}
