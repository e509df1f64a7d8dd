/*
 * Binds the receipt payment card section. bind finds eight text views beneath the root in a fixed
 * order and throws at the first one that is absent, naming its ID. On success it keeps every view
 * it found and holds the root twice: as a View for getRoot and as a LinearLayout in rootLayout.
 * The inflate overloads build the layout and pass it to bind, so a binding obtained either way has
 * all ten fields set.
 */
package com.renlelio.android.order.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.renlelio.android.order.R;

public final class ItemReceiptPaymentCardBinding implements ViewBinding {

    /**
     * Same object as rootView, cast to LinearLayout only after all eight lookups succeed.
     */
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * From R.id.text_view; the next four fields take text_view2 through text_view5, in order.
     */
    @NonNull
    public final TextView tvCaptureModeNumber;

    @NonNull
    public final TextView tvCaptureMode;

    @NonNull
    public final TextView tvPaymentMethodMerchantId;

    @NonNull
    public final TextView tvPaymentCardNumber;

    @NonNull
    public final TextView tvPaymentMethodType;

    /**
     * From item_receipt_payment_card_text_view6, the one ID in this binding that carries the
     * layout-name prefix.
     */
    @NonNull
    public final TextView tvPaymentMethodTerminalId;

    /**
     * From R.id.text_view7.
     */
    @NonNull
    public final TextView totalAmountText;

    /**
     * From R.id.text_view8, the last view bind checks.
     */
    @NonNull
    public final TextView tvTenderIsRefundLabel;

    /**
     * Parameters map one to one onto tvCaptureModeNumber through tvTenderIsRefundLabel. All are TextView, so swapped
     * arguments still compile but show data in the wrong view.
     */
    private final View rootView;

    /**
     * Returns the root as a View; the same object is available as a LinearLayout through
     * rootLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    /**
     * Assigns each argument to its field without checks; bind supplies the views in lookup order,
     * which is also the field order.
     */
    public ItemReceiptPaymentCardBinding(@NonNull View rootView, @NonNull LinearLayout rootLayout, @NonNull TextView tvCaptureModeNumber, @NonNull TextView tvCaptureMode, @NonNull TextView tvPaymentMethodMerchantId, @NonNull TextView tvPaymentCardNumber, @NonNull TextView tvPaymentMethodType, @NonNull TextView tvPaymentMethodTerminalId, @NonNull TextView totalAmountText, @NonNull TextView tvTenderIsRefundLabel) {
      this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.tvCaptureModeNumber = tvCaptureModeNumber;
        this.tvCaptureMode = tvCaptureMode;
        this.tvPaymentMethodMerchantId = tvPaymentMethodMerchantId;
        this.tvPaymentCardNumber = tvPaymentCardNumber;
        this.tvPaymentMethodType = tvPaymentMethodType;
        this.tvPaymentMethodTerminalId = tvPaymentMethodTerminalId;
        this.totalAmountText = totalAmountText;
        this.tvTenderIsRefundLabel = tvTenderIsRefundLabel;
    }

    /**
     * Each lookup has its own throw, so the error names exactly the first missing view; for
     * example, if text_view3 and text_view7 are both absent, the message names text_view3 because
     * the chain stops there.
     */
    @NonNull
    public static ItemReceiptPaymentCardBinding bind(@NonNull View rootView) {
        // Generic IDs such as text_view are searched only among this root's descendants, so views
        // with the same IDs elsewhere in the window are not picked up.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_view);
        if (textView != null) {
            TextView tvCaptureMode = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_view2);
            if (tvCaptureMode != null) {
                TextView tvPaymentMethodMerchantId = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_view3);
                if (tvPaymentMethodMerchantId != null) {
                    TextView tvPaymentCardNumber = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_view4);
                    if (tvPaymentCardNumber != null) {
                        TextView tvPaymentMethodType = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_view5);
                        if (tvPaymentMethodType != null) {
                            TextView tvPaymentMethodTerminalId = (TextView) ViewBindings.findChildViewById(rootView, R.id.item_receipt_payment_card_text_view6);
                            if (tvPaymentMethodTerminalId != null) {
                                TextView totalAmountText = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_view7);
                                if (totalAmountText != null) {
                                    TextView tvTenderIsRefundLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_view8);
                                    if (tvTenderIsRefundLabel != null) {
                                        // The root appears twice, once as the View returned by
                                        // getRoot and once cast for rootLayout; a root that is not
                                        // a LinearLayout throws ClassCastException here.
                                        return new ItemReceiptPaymentCardBinding(rootView, (LinearLayout) rootView, textView, tvCaptureMode, tvPaymentMethodMerchantId, tvPaymentCardNumber, tvPaymentMethodType, tvPaymentMethodTerminalId, totalAmountText, tvTenderIsRefundLabel);
                                    }
                                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_view8)));
                                }
                                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_view7)));
                            }
                            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_receipt_payment_card_text_view6)));
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_view5)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_view4)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_view3)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_view2)));
        }
        // Reached first when text_view is absent; the throws appear in reverse order of the checks
        // because each one closes its own nested if.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_view)));
    }

    @NonNull
    public static ItemReceiptPaymentCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemReceiptPaymentCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind gets the layout root; attaching through addView needs a
        // non-null parent.
        View inflate = inflater.inflate(R.layout.item_receipt_payment_card, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
}
