/*
 * Binds the receipt tender section. bind finds six text views and three RelativeLayout containers
 * beneath the root, moving between the two kinds in a fixed order. It throws at the first absent
 * ID, using that ID's name. On success it builds a binding with all nine views plus the root,
 * which is held as a ConstraintLayout. The inflate overloads create the layout and end in bind.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;

public final class ItemReceiptTenderBinding implements ViewBinding {

    /**
     * RelativeLayout found under R.id.relative_layout.
     */
    @NonNull
    public final RelativeLayout tenderCashContainer;

    /**
     * From R.id.relative_layout2.
     */
    @NonNull
    public final RelativeLayout tenderChangeContainer;

    /**
     * From R.id.relative_layout3, which is looked up second to last.
     */
    @NonNull
    public final RelativeLayout tenderVoucherContainer;

    /**
     * The inflated root cast to ConstraintLayout; getRoot returns it with that type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * From item_receipt_tender_text_view.
     */
    @NonNull
    public final TextView cashExchangeText;

    /**
     * From item_receipt_tender_text_view2.
     */
    @NonNull
    public final TextView tvPaymentMethodValueToRight;

    /**
     * From item_receipt_tender_text_view3; the next two text view fields use text_view4 and
     * text_view5 of the same prefix.
     */
    @NonNull
    public final TextView tvPaymentMethodValueChange;

    @NonNull
    public final TextView tvPaymentMethodTypeToRight;

    @NonNull
    public final TextView tvPaymentMethodGiftCardAmount;

    /**
     * From R.id.text_view6, which lacks the layout-name prefix used by the other text views here.
     */
    @NonNull
    public final TextView tvPaymentMethodCardNumber;

    /**
     * Parameter order interleaves text views and layouts: cashExchangeText, tvPaymentMethodValueToRight, tenderCashContainer, tenderChangeContainer,
     * tvPaymentMethodValueChange, tvPaymentMethodTypeToRight, tvPaymentMethodGiftCardAmount, tenderVoucherContainer, tvPaymentMethodCardNumber. This differs from the field order.
     */

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      // The narrowed return type lets callers use ConstraintLayout methods on the root without
      // casting.
      return rootView;
    }

    /**
     * Assigns each argument to the field of the same name with no checks; in bind's call, the
     * three containers sit at argument positions five, six and ten.
     */
    public ItemReceiptTenderBinding(@NonNull View root, @NonNull ConstraintLayout rootView, @NonNull TextView cashExchangeText, @NonNull TextView tvPaymentMethodValueToRight, @NonNull RelativeLayout tenderCashContainer, @NonNull RelativeLayout tenderChangeContainer, @NonNull TextView tvPaymentMethodValueChange, @NonNull TextView tvPaymentMethodTypeToRight, @NonNull TextView tvPaymentMethodGiftCardAmount, @NonNull RelativeLayout tenderVoucherContainer, @NonNull TextView tvPaymentMethodCardNumber) {
      this.rootView = rootView;
        this.cashExchangeText = cashExchangeText;
        this.tvPaymentMethodValueToRight = tvPaymentMethodValueToRight;
        this.tenderCashContainer = tenderCashContainer;
        this.tenderChangeContainer = tenderChangeContainer;
        this.tvPaymentMethodValueChange = tvPaymentMethodValueChange;
        this.tvPaymentMethodTypeToRight = tvPaymentMethodTypeToRight;
        this.tvPaymentMethodGiftCardAmount = tvPaymentMethodGiftCardAmount;
        this.tenderVoucherContainer = tenderVoucherContainer;
        this.tvPaymentMethodCardNumber = tvPaymentMethodCardNumber;
    }

    /**
     * Checks nine IDs; if, say, relative_layout2 and text_view6 are both missing, the chain stops
     * at relative_layout2 and only that name appears in the exception.
     */
    @NonNull
    public static ItemReceiptTenderBinding bind(@NonNull View rootView) {
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_receipt_tender_text_view);
        if (textView != null) {
            TextView tvPaymentMethodValueToRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_receipt_tender_text_view2);
            if (tvPaymentMethodValueToRight != null) {
                // If an ID here belongs to a view that is not a RelativeLayout, this cast throws
                // ClassCastException instead of the missing-view message.
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relative_layout);
                if (relativeLayout != null) {
                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relative_layout2);
                    if (relativeLayout2 != null) {
                        TextView tvPaymentMethodValueChange = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_receipt_tender_text_view3);
                        if (tvPaymentMethodValueChange != null) {
                            TextView tvPaymentMethodTypeToRight = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_receipt_tender_text_view4);
                            if (tvPaymentMethodTypeToRight != null) {
                                TextView tvPaymentMethodGiftCardAmount = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_receipt_tender_text_view5);
                                if (tvPaymentMethodGiftCardAmount != null) {
                                    // The third layout is looked up between tvPaymentMethodGiftCardAmount and
                                    // tvPaymentMethodCardNumber, matching its place in the constructor.
                                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.relative_layout3);
                                    if (relativeLayout3 != null) {
                                        TextView tvPaymentMethodCardNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_view6);
                                        if (tvPaymentMethodCardNumber != null) {
                                            // The root cast to ConstraintLayout happens only after
                                            // all nine lookups succeed.
                                            return new ItemReceiptTenderBinding(rootView, (ConstraintLayout) rootView, textView, tvPaymentMethodValueToRight, relativeLayout, relativeLayout2, tvPaymentMethodValueChange, tvPaymentMethodTypeToRight, tvPaymentMethodGiftCardAmount, relativeLayout3, tvPaymentMethodCardNumber);
                                        }
                                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_view6)));
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.relative_layout3)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_receipt_tender_text_view5)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_receipt_tender_text_view4)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_receipt_tender_text_view3)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.relative_layout2)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.relative_layout)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_receipt_tender_text_view2)));
        }
        // Reached first when item_receipt_tender_text_view is absent; the throws appear in reverse
        // order of the checks because each one closes its own nested if.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_receipt_tender_text_view)));
    }

    @NonNull
    public static ItemReceiptTenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReceiptTenderBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind sees the layout root; a true attachToParent with a null
        // parent fails at addView.
        View inflate = inflater.inflate(R.layout.item_receipt_tender, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
