/*
 * Binds the views of an order receipt screen into the fields of an OrderReceiptFragment and later
 * releases them. The constructor looks up each view by id in the given root view and stores it in
 * the matching fragment field. unbind clears every one of those fields and drops the fragment
 * reference, so the two must be called in that order and unbind only once.
 */
package com.renlelio.android.user.kitchen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renlelio.android.R;

public class OrderReceiptFragment_ViewBinding implements Unbinder
{
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  public OrderReceiptFragment  target;

  /**
   * The root view must already contain every id listed below. With ButterKnife's
   * findRequiredViewAsType, a missing view or one of another class throws an IllegalStateException
   * naming the quoted field, so binding stops at the first mismatch and later fields stay unset.
   */
  public OrderReceiptFragment_ViewBinding(OrderReceiptFragment paramOrderReceiptFragment, View paramView)
  {
    this.target = paramOrderReceiptFragment;
    paramOrderReceiptFragment.textBranch = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.receipt_branch_text, "field 'textBranch'", TextView.class));
    paramOrderReceiptFragment.textPhone = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.receipt_phone_text, "field 'textPhone'", TextView.class));
    paramOrderReceiptFragment.saleTransactionsContainer = ((LinearLayout)Utils.findRequiredViewAsType(paramView, R.id.receipt_transaction_details_container, "field 'saleTransactionsContainer'", LinearLayout.class));
    paramOrderReceiptFragment.vatContainer = ((LinearLayout)Utils.findRequiredViewAsType(paramView, R.id.receipt_vat_container, "field 'vatContainer'", LinearLayout.class));
    paramOrderReceiptFragment.paymentCardContainer = ((LinearLayout)Utils.findRequiredViewAsType(paramView, R.id.receipt_payment_card_container, "field 'paymentCardContainer'", LinearLayout.class));
    paramOrderReceiptFragment.transactionInfoContainer = ((LinearLayout)Utils.findRequiredViewAsType(paramView, R.id.receipt_transaction_info_container, "field 'transactionInfoContainer'", LinearLayout.class));
    paramOrderReceiptFragment.partnerDiscountContainer = ((LinearLayout)Utils.findRequiredViewAsType(paramView, R.id.receipt_partner_discount_container, "field 'partnerDiscountContainer'", LinearLayout.class));
    paramOrderReceiptFragment.phoneContainer = ((LinearLayout)Utils.findRequiredViewAsType(paramView, R.id.receipt_phone_container, "field 'phoneContainer'", LinearLayout.class));
    paramOrderReceiptFragment.paymentCardItems = ((LinearLayout)Utils.findRequiredViewAsType(paramView, R.id.receipt_payment_card_items, "field 'paymentCardItems'", LinearLayout.class));
    // This and refundDueContainer are taken as RelativeLayout, unlike the other containers, so the
    // layout must declare both with that class.
    paramOrderReceiptFragment.noItemsContainer = ((RelativeLayout)Utils.findRequiredViewAsType(paramView, R.id.receipt_no_items_container, "field 'noItemsContainer'", RelativeLayout.class));
    paramOrderReceiptFragment.tendersContainer = ((LinearLayout)Utils.findRequiredViewAsType(paramView, R.id.receipt_tender_container, "field 'tendersContainer'", LinearLayout.class));
    paramOrderReceiptFragment.refundDueContainer = ((RelativeLayout)Utils.findRequiredViewAsType(paramView, R.id.receipt_refund_due_container, "field 'refundDueContainer'", RelativeLayout.class));
    paramOrderReceiptFragment.textSaleTransaction = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.receipt_sale_transaction_text, "field 'textSaleTransaction'", TextView.class));
    paramOrderReceiptFragment.textDate = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.receipt_date_text, "field 'textDate'", TextView.class));
    paramOrderReceiptFragment.imageBarcode = ((ImageView)Utils.findRequiredViewAsType(paramView, R.id.receipt_barcode_image, "field 'imageBarcode'", ImageView.class));
    paramOrderReceiptFragment.textBarcode = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.receipt_barcode_text, "field 'textBarcode'", TextView.class));
    // The logo is looked up by a fragment-level id rather than a receipt_ id, but it must still
    // sit inside the same root view.
    paramOrderReceiptFragment.receiptLogoIV = ((ImageView)Utils.findRequiredViewAsType(paramView, R.id.fragment_order_receipt_logo, "field 'receiptLogoIV'", ImageView.class));
    paramOrderReceiptFragment.noInternet = ((TextView)Utils.findRequiredViewAsType(paramView, R.id.no_internet_text, "field 'noInternet'", TextView.class));
  }

  @Override
  public void unbind()
  {
    // The reference is copied to a local so the field can be cleared first and the fragment's
    // fields still be nulled through the copy.
    OrderReceiptFragment localOrderReceiptFragment = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (localOrderReceiptFragment == null)
      throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
    // Every field set in the constructor is nulled here, so the fragment holds no views after
    // unbind; a field added to the constructor needs a matching line here.
    localOrderReceiptFragment.textBranch = null;
    localOrderReceiptFragment.textPhone = null;
    localOrderReceiptFragment.saleTransactionsContainer = null;
    localOrderReceiptFragment.vatContainer = null;
    localOrderReceiptFragment.paymentCardContainer = null;
    localOrderReceiptFragment.transactionInfoContainer = null;
    localOrderReceiptFragment.partnerDiscountContainer = null;
    localOrderReceiptFragment.phoneContainer = null;
    localOrderReceiptFragment.paymentCardItems = null;
    localOrderReceiptFragment.noItemsContainer = null;
    localOrderReceiptFragment.tendersContainer = null;
    localOrderReceiptFragment.refundDueContainer = null;
    localOrderReceiptFragment.textSaleTransaction = null;
    localOrderReceiptFragment.textDate = null;
    localOrderReceiptFragment.imageBarcode = null;
    localOrderReceiptFragment.textBarcode = null;
    localOrderReceiptFragment.receiptLogoIV = null;
    localOrderReceiptFragment.noInternet = null;
  }
}
