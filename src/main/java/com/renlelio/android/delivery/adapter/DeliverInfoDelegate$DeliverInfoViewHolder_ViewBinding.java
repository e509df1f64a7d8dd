/*
 * Connects DeliverInfoViewHolder to its row view: the constructor fills deliveryTypeTextView and
 * deliveryPriceTextView by ID, and unbind sets both back to null, after which this binding cannot
 * be used again.
 */
package com.renlelio.android.delivery.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class DeliverInfoDelegate$DeliverInfoViewHolder_ViewBinding implements Unbinder {
  public DeliverInfoDelegate.DeliverInfoViewHolder target;

  public DeliverInfoDelegate$DeliverInfoViewHolder_ViewBinding(DeliverInfoDelegate.DeliverInfoViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its ID is absent or is not a TextView, so the row layout must contain
    // both.
    target.deliveryTypeTextView = Utils.findRequiredViewAsType(source, R.id.tv_delivery_type, "field 'deliveryTypeTextView'", TextView.class);
    target.deliveryPriceTextView = Utils.findRequiredViewAsType(source, R.id.tv_delivery_price, "field 'deliveryPriceTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DeliverInfoDelegate.DeliverInfoViewHolder target = this.target;
    // target is cleared before the fields, so any second call ends here with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deliveryTypeTextView = null;
    target.deliveryPriceTextView = null;
  }
}
