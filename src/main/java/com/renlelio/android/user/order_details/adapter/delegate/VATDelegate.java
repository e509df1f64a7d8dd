/*
 * Renders a VAT row whose only behaviour is a click. Each bind attaches a listener to the holder's
 * vatItem view that passes that row's VATUiModel to the VatClickListener given to the delegate. No
 * text is set here, so what the row shows comes from item_vat_button alone.
 */
package com.renlelio.android.user.order_details.adapter.delegate;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.model.online_order.VATUiModel;

import shared.app.base.common.adapter.delegate.AdapterItemDelegate;

import java.util.List;

public class VATDelegate extends AdapterItemDelegate {

    public final VatClickListener clickListener;

    public VATDelegate(VatClickListener clickListener) {
        super("VAT_ITEM");
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VATViewHolder(inflate(parent, R.layout.item_vat_button));
    }

    @Override
    public void onBindViewHolder(Object items, int position, RecyclerView.ViewHolder holder,
                              List payloads) {
        VATViewHolder vatViewHolder = (VATViewHolder) holder;
        VATUiModel item = (VATUiModel) ((List) items).get(position);
        // The listener is reattached on every bind, so a recycled holder reports the model now at
        // its position. A null clickListener makes a tap throw NullPointerException.
        vatViewHolder.vatItem.setOnClickListener(v ->  VATViewHolder.dispatchVatClick(clickListener, item, v));
    }

    public static class VATViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_vat_message)
        public View vatItem;

        public VATViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * This method is static and passes on only the captured model, not the view that was
         * tapped.
         */
        public static void dispatchVatClick(VatClickListener clickListener, VATUiModel item, View view) {
            clickListener.onVatClick(item);
        }
    }

    public interface VatClickListener {
        void onVatClick(VATUiModel vatUiModel);
    }
}
