/*
 * Renders one payment line. Depending on whether the card string begins with the
 * R.string.apple_pay label, it shows either the image view or the card name text, and it always
 * shows the price. The holder reads that label from resources once, when it is created, and every
 * bind compares against it.
 */
package com.renlelio.android.user.order_details.adapter.delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.model.online_order.PaymentUiModel;

import shared.app.base.common.adapter.delegate.AdapterItemDelegate;

import java.util.List;

public class PaymentDelegate extends AdapterItemDelegate {

    public PaymentDelegate() {
        super("PAYMENT_ITEM");
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new PaymentDelegate.PaymentViewHolder(inflate(parent, R.layout.item_payment));
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {

        PaymentViewHolder paymentViewHolder = (PaymentViewHolder) holder;
        // items is treated as a List, and the element at position is cast to PaymentUiModel; any
        // other element type throws ClassCastException.
        PaymentUiModel payment = (PaymentUiModel) ((List) items).get(position);

        // This is a prefix match against the localized label held by the holder. A card string
        // that starts with the label shows the image and hides the name; any other string shows
        // the name and hides the image. A null card string makes this call throw. Both branches
        // set both visibilities, so a recycled row never shows the two at once.
        if (payment.getCard().startsWith(paymentViewHolder.applePayLabel)) {
            paymentViewHolder.applePayImageView.setVisibility(View.VISIBLE);
            paymentViewHolder.cardNameTextView.setVisibility(View.GONE);
        } else {
            paymentViewHolder.cardNameTextView.setText(payment.getCard());
            paymentViewHolder.cardNameTextView.setVisibility(View.VISIBLE);
            paymentViewHolder.applePayImageView.setVisibility(View.GONE);
        }

        paymentViewHolder.priceTextView.setText(payment.getPrice());
    }

    public static class PaymentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_card_name)
        public TextView cardNameTextView;
        @BindView(R.id.tv_price)
        public TextView priceTextView;
        @BindView(R.id.iv_apple_pay)
        public ImageView applePayImageView;

        public String applePayLabel;

        public PaymentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The label is read once per holder, so it follows the locale active when the row was
            // inflated.
            applePayLabel = applePayImageView.getResources().getString(R.string.apple_pay);
        }
    }
}
