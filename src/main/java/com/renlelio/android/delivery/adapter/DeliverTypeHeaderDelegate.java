/*
 * Renders a section heading in the delivery list: onCreateViewHolder inflates
 * item_delivery_type_header into a DeliveryHeaderViewHolder, and onBindViewHolder sets the header
 * text of the DeliverHeaderModel found at the given position.
 */
package com.renlelio.android.delivery.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.model.delivery_models.DeliverHeaderModel;

import core.app.main.common.adapter.delegate.AdapterItemDelegate;

import java.util.List;

public class DeliverTypeHeaderDelegate extends AdapterItemDelegate {

    public DeliverTypeHeaderDelegate() {
        super("DELIVER_HEADER");
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder, List payloads) {
        // The element at position must be a DeliverHeaderModel, or the cast fails with
        // ClassCastException; payloads are ignored, so each bind rewrites the header text.
        List deliverHeaderModels = (List) items;
        DeliveryHeaderViewHolder viewHolder = (DeliveryHeaderViewHolder) holder;
        DeliverHeaderModel model = (DeliverHeaderModel) deliverHeaderModels.get(position);
        viewHolder.deliveryHeaderTextView.setText(model.getHeader());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new DeliveryHeaderViewHolder(inflate(parent, R.layout.item_delivery_type_header));
    }

    public static final class DeliveryHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_delivery_header)
        public TextView deliveryHeaderTextView;

        public DeliveryHeaderViewHolder(View itemView) {
            super(itemView);
            // View lookup happens once per holder here, so rebinding a recycled row only changes
            // its text.
            ButterKnife.bind(this, itemView);
        }
    }
}
