/*
 * Binds the payment detail fragment's empty text, list and main layout, and clears them on unbind.
 * Each lookup is required.
 */
package com.renlelio.android.user.paymentdetails;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLTextView;

public class PaymentDetailFragment_ViewBinding implements Unbinder {
  public PaymentDetailFragment target;

  public PaymentDetailFragment_ViewBinding(PaymentDetailFragment target, View source) {
    this.target = target;

    // If any of the three ids is missing from the layout, or has the wrong type, ButterKnife
    // throws while binding.
    target.emptyTextView = Utils.findRequiredViewAsType(source, R.id.payment_detail_empty_text, "field 'emptyTextView'", JLTextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_payment, "field 'listView'", ListView.class);
    target.mainLayout = Utils.findRequiredView(source, R.id.ll_main, "field 'mainLayout'");
  }

  @Override 
  public void unbind() {
    PaymentDetailFragment target = this.target;
    // Because the target is nulled first, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyTextView = null;
    target.listView = null;
    target.mainLayout = null;
  }
}
