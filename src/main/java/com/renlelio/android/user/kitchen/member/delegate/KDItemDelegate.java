/*
 * Shows one order per list row. The delegate inflates the recent-order layout into a
 * KDItemViewHolder, and on each bind hands that holder the OrderObleLix at the position together
 * with the click listener. The holder writes status, formatted total, order number and date into
 * its text views, and routes a row click back through OrderClickListener. The final hideStatus
 * flag is fixed per delegate and copied into every holder it creates.
 */
package com.renlelio.android.user.kitchen.member.delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.core.models.kd.OrderObleLix;

import app.core.base.common.list.delegate.AdapterItemDelegate;
import app.core.base.common.list.model.Address;
import app.core.base.util.AddressFormatter;

import java.util.List;

public class KDItemDelegate extends AdapterItemDelegate {

    public OrderClickListener listener;

    public final boolean hideStatus;

    public KDItemDelegate(OrderClickListener listener, boolean hideStatus) {
        super("KD_ITEM_DELEGATE");
        this.listener = listener;
        this.hideStatus = hideStatus;
    }

    public interface OrderClickListener {
        void onOrderClick(OrderObleLix order);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new KDItemViewHolder(inflate(parent, R.layout.item_recent_order_list), hideStatus);
    }

    @Override
    public void onBindViewHolder(List<Address> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        // Every item at a position served by this delegate must be an OrderObleLix, or the
        // cast throws.
        OrderObleLix order = (OrderObleLix) items.get(position);
        ((KDItemViewHolder) holder).bind(order, listener);
    }

    public static class KDItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.recent_order_status_text)
        public TextView status;
        @BindView(R.id.recent_order_total_text)
        public TextView total;
        @BindView(R.id.recent_order_number_text)
        public TextView orderNumber;
        @BindView(R.id.recent_order_date_text)
        public TextView date;
        public View rootView;
        public final boolean hideStatus;

        public KDItemViewHolder(View itemView, boolean isInStoreReceipt) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rootView = itemView;
            this.hideStatus = isInStoreReceipt;
        }

        public void bind(final OrderObleLix order, final OrderClickListener listener) {
            // Status is only ever set to GONE here, never back to VISIBLE. Its text is still
            // written even when it is hidden.
            if (hideStatus) {
                status.setVisibility(View.GONE);
            }
            status.setText(order.status);
            total.setText(AddressFormatter.formatPrice(order.totalPrice));
            // Retail orders show the store receipt number unformatted, so storeReceipt must be
            // non-null for them; all other orders go through formatOrderNumber. The literal comes
            // first in equals, so a null orderSource takes the else branch.
            if ("retail".equals(order.orderSource)) {
                orderNumber.setText(order.storeReceipt.number);
            } else {
                orderNumber.setText(AddressFormatter.formatOrderNumber(order.orderNumber));
            }

            date.setText(AddressFormatter.formatDate(order.orderDate));
            // With a null listener this bind sets no click handler. Otherwise the lambda captures
            // this order, so each bind replaces the row's handler with one for the current order.
            if (listener != null) {
                rootView.setOnClickListener(v -> listener.onOrderClick(order));
            }
        }
    }
}
