/*
 * Adapter delegate that displays ProductSpecificationModel entries as name and value rows. The
 * owning adapter asks isForViewType whether the item at a position is a model, creates holders
 * with onCreateViewHolder, and then fills them in onBindViewHolder.
 */
package com.renlelio.android.product_specification.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.model.product_specification_model.ProductSpecificationModel;

import shared.app.modules.base.list.delegates.AdapterDelegate;

import java.util.List;

public class ProductSpecificationDelegete extends AdapterDelegate {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent) {
        // Inflates with attachToRoot false so that RecyclerView, not the inflater, adds the row to
        // the parent.
        return new ProductSpecificationViewHolder(LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_product_specification, parent, false));
    }

    @Override
    public void onBindViewHolder(final Object specificationItems, final int position,
        final RecyclerView.ViewHolder holder, final List payloads) {

        // The items object must be a List, and the entry at position must be a
        // ProductSpecificationModel; isForViewType checks the entry type before this delegate is
        // chosen.
        ProductSpecificationModel model = (ProductSpecificationModel) ((List) specificationItems).get(position);
        ProductSpecificationViewHolder productSpecificationViewHolder = (ProductSpecificationViewHolder) holder;

        productSpecificationViewHolder.nameTextView.setText(model.getName());

        productSpecificationViewHolder.valueTextView.setText(model.getValue());
    }

    @Override
    public boolean isForViewType(final Object items, final int position) {
        // Returns true only for model entries, so other item types are left to other delegates.
        return ((List) items).get(position) instanceof ProductSpecificationModel;
    }

    public static class ProductSpecificationViewHolder extends RecyclerView.ViewHolder {
        @BindView
        public TextView nameTextView;

        @BindView
        public TextView valueTextView;

        public ProductSpecificationViewHolder(final View itemView) {
            super(itemView);
            // Binding through ButterKnife fills nameTextView and valueTextView from the inflated
            // row.
            ButterKnife.bind(this, itemView);
        }
    }
}
