/*
 * Renders one delivery-type row: onCreateViewHolder inflates item_delivery_type into a
 * DeliverInfoViewHolder whose two TextViews ButterKnife binds, and onBindViewHolder writes the
 * type text and price of the DeliveryInfoModel at the given position into them.
 */
package com.renlelio.android.delivery.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.model.delivery_models.DeliveryInfoModel;

import core.app.main.common.adapter.delegate.AdapterItemDelegate;

import java.util.List;

public class DeliverInfoDelegate extends AdapterItemDelegate {

    public DeliverInfoDelegate() {
        // Each of the three delegates passes its own distinct string to the base constructor.
        super("DELIVERY_INFO");
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        // items must be a List whose element at position is a DeliveryInfoModel, or a cast throws
        // ClassCastException; payloads are ignored, so every bind rewrites both texts.
        List deliveryInfoModels = (List) items;
        DeliverInfoViewHolder viewHolder = (DeliverInfoViewHolder) holder;
        DeliveryInfoModel model = (DeliveryInfoModel) deliveryInfoModels.get(position);
        viewHolder.deliveryTypeTextView.setText(model.getDeliveryTypeText());
        viewHolder.deliveryPriceTextView.setText(model.getPrice());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new DeliverInfoViewHolder(inflate(parent, R.layout.item_delivery_type));
    }

    public static class DeliverInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_delivery_type)
        public TextView deliveryTypeTextView;

        @BindView(R.id.tv_delivery_price)
        public TextView deliveryPriceTextView;

        public DeliverInfoViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class; the returned
            // Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }
}
