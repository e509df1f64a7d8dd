/*
 * Shows a single switch row that filters the stock list. The switch label is fixed per holder by
 * withStockOnly, its checked state comes from each bound StockFilterItem, and user toggles go
 * through the holder to the StockFilterListener.
 */
package com.renlelio.android.checkstock.delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.ui.views.JLSwitch;

import core.android.app.common.adapter.delegate.AdapterItemDelegate;
import core.android.app.stockfinder.models.StockFilterItem;

import java.util.List;

public class ShowOnlyStoresDelegate extends AdapterItemDelegate {
    public final boolean withStockOnly;
    public StockFilterListener stockListener;

    public ShowOnlyStoresDelegate(StockFilterListener listener,boolean withStockOnly) {
        super("SHOW_NOW_ONLY_WITH_STOCK");
        stockListener = listener;
        this.withStockOnly = withStockOnly;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new ShowOnlyWithStockViewHolder(inflate(viewGroup, R.layout.item_show_only_stores), stockListener, withStockOnly);
    }

    @Override
    public void onBindViewHolder(Object modelsObj, int i, RecyclerView.ViewHolder viewHolder, List payloads) {
        final List<StockFilterItem> models = (List<StockFilterItem>) modelsObj;
        StockFilterItem item = models.get(i);
        ShowOnlyWithStockViewHolder vh = (ShowOnlyWithStockViewHolder) viewHolder;
        // The listener is removed before setChecked so that restoring a recycled row's state does
        // not report a change. It is reattached afterwards for user toggles.
        vh.switchCompat.setOnCheckedChangeListener(null);
        vh.switchCompat.setChecked(item.withStock);
        vh.switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> vh.onCheckedChanged(buttonView, isChecked));
    }

    public static class ShowOnlyWithStockViewHolder extends RecyclerView.ViewHolder {
        public final StockFilterListener listener;
        @BindView(R.id.show_only)
        public JLSwitch switchCompat;

        public ShowOnlyWithStockViewHolder(final View rootView, StockFilterListener stockListener, boolean withStockOnly) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            listener = stockListener;
            // A true withStockOnly labels the switch for stores with stock; false labels it for
            // stores with the item on display.
            switchCompat.setText(withStockOnly ? R.string.show_only_stores_with_stock : R.string.show_only_stores_with_display);
        }

        /**
         * Only isChecked is passed on to the listener.
         */
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            listener.onChanged(isChecked);
        }
    }

    /**
     * Receives the switch's new checked state after each user toggle.
     */
    public interface StockFilterListener {
        void onChanged(boolean withStock);
    }
}
