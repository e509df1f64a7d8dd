/*
 * Fills PaymentViewHolder's card name, price and image fields from an inflated payment row, and
 * clears them on unbind. A missing or wrongly typed view fails during construction, and a second
 * unbind throws IllegalStateException.
 */
package com.renlelio.android.user.order_details.adapter.delegate;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.renlelio.android.R;

import butterknife.internal.Utils;

public class PaymentDelegate$PaymentViewHolder_ViewBinding implements Unbinder {
  public PaymentDelegate.PaymentViewHolder target;

  public PaymentDelegate$PaymentViewHolder_ViewBinding(PaymentDelegate.PaymentViewHolder target,
      View source) {
    this.target = target;

    target.cardNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'cardNameTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'priceTextView'", TextView.class);
    // The holder's constructor reads resources from this image view right after binding, so the
    // view has to resolve here for the holder to be built at all.
    target.applePayImageView = Utils.findRequiredViewAsType(source, R.id.iv_apple_pay, "field 'applePayImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    PaymentDelegate.PaymentViewHolder target = this.target;
    // target is null only after a previous unbind, so this throw is what rejects a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardNameTextView = null;
    target.priceTextView = null;
    target.applePayImageView = null;
  }
}
