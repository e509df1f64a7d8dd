/*
 * Binds DeliveryHeaderViewHolder.deliveryHeaderTextView to tv_delivery_header in the row view and
 * sets it back to null on unbind.
 */
package com.renlelio.android.delivery.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public final class DeliverTypeHeaderDelegate$DeliveryHeaderViewHolder_ViewBinding implements Unbinder {
  public DeliverTypeHeaderDelegate.DeliveryHeaderViewHolder target;

  public DeliverTypeHeaderDelegate$DeliveryHeaderViewHolder_ViewBinding(
      DeliverTypeHeaderDelegate.DeliveryHeaderViewHolder target, View source) {
    this.target = target;

    // Throws if the header layout lacks this ID or the view found is not a TextView, naming the
    // field in the message.
    target.deliveryHeaderTextView = Utils.findRequiredViewAsType(source, R.id.tv_delivery_header, "field 'deliveryHeaderTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliverTypeHeaderDelegate.DeliveryHeaderViewHolder target = this.target;
    // Only one unbind is allowed; target is nulled first, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryHeaderTextView = null;
  }
}
