/*
 * Shows one store row in a stock-check list. Each bind reuses the base store holder to show the
 * store, then writes a stock line whose text and color depend on the mode and the item's counts. A
 * tap passes the store, that text and the raw stockCount to the StoreClickListener. One
 * showStockCount flag picks both the count shown and, through the holder's inStockMode, the
 * wording.
 */
package com.renlelio.android.checkstock.delegate;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.store.shops.StoreDelegate;

import core.android.app.common.adapter.delegate.AdapterItemDelegate;
import core.android.app.stockfinder.models.CheckStoreItem;
import core.android.app.stores.StarRatingViewHelper;

import java.util.List;
import java.util.Locale;

public class CheckStockDelegate extends AdapterItemDelegate {

    public StarRatingViewHelper starRatingViewHelper;
    public boolean showStockCount;
    public StoreDelegate.StoreClickListener storeListener;

    public CheckStockDelegate(StoreDelegate.StoreClickListener storeListener, boolean showStockCount) {
        super("CHECK_STORE_ITEM");
        this.storeListener = storeListener;
        this.showStockCount = showStockCount;
        // A single star rating helper is shared by every holder this delegate creates.
        starRatingViewHelper = new StarRatingViewHelper();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new CheckStoreViewHolder(inflate(viewGroup, R.layout.shop_stock_list_item_divider),
                starRatingViewHelper, showStockCount);
    }

    @Override

    public void onBindViewHolder(Object modelsObj, int i, RecyclerView.ViewHolder viewHolder, List payloads) {
        final List<CheckStoreItem> models = (List<CheckStoreItem>) modelsObj;
        CheckStoreItem item = models.get(i);
        CheckStoreViewHolder vh = (CheckStoreViewHolder) viewHolder;
        vh.bind(item.store);
        // In stock mode stockCount is used, otherwise displayCount. onStoreClick still reports
        // item.stockCount in both modes.
        int stockCount = showStockCount ? item.stockCount : item.displayCount;
        String unit = item.unit;
        int stockedHere = item.stockedHere;

        String stockText;
        if (vh.inStockMode) {
            Resources resources = vh.inStoreTextView.getResources();

            // Zero is tested first and shows out of stock in the error color. The not-stocked text
            // needs both stockCount and stockedHere at -1; any other value, including -1 paired
            // with a different stockedHere, takes the in-stock branch.
            if (stockCount == 0) {
                vh.inStoreTextView.setTextColor(resources.getColor(R.color.base_error_color));
                stockText = vh.inStoreTextView.getResources().getString(R.string.out_of_stock);
            } else if(stockCount == -1 && stockedHere == -1){
                vh.inStoreTextView.setTextColor(vh.inStoreTextView.getResources().getColor(R.color.black_text));
                stockText = vh.inStoreTextView.getResources().getString(R.string.not_stock_here);
            } else {
                vh.inStoreTextView.setTextColor(resources.getColor(R.color.black_text));

                // For unit "M" the count gets one decimal in Locale.ENGLISH, so the separator is a
                // dot on every device: 3 gives "3.0" with the plural string. Only exactly 1 uses
                // the singular string.
                if (unit.equals("M")) {
                    String formattedStockCount = String.format(Locale.ENGLISH, "%.1f", (double) stockCount);
                    stockText = resources.getString(stockCount == 1 ? R.string.in_stock_in_meter :
                            R.string.in_stock_in_meters, formattedStockCount);
                } else {
                    stockText = resources.getString(R.string.in_stock, stockCount);
                }
            }
        } else {
            // In display mode, zero reads not on display in the error color. Every other value,
            // negatives included, reads on display in black.
            vh.inStoreTextView.setTextColor(vh.inStoreTextView.getResources()
                    .getColor(stockCount == 0 ?
                            R.color.base_error_color : R.color.black_text));
            stockText = vh.inStoreTextView.getResources()
                    .getString(stockCount == 0 ? R.string.not_on_display : R.string.on_display);
        }
        vh.inStoreTextView.setText(stockText);
        vh.inStoreTextView.setVisibility(View.VISIBLE);
        // The lambda captures this bind's stockText, so the click reports the text currently shown
        // in the row.
        vh.itemView.setOnClickListener(v -> onStoreClick(item, stockText, v));
        // subtitle belongs to the base store holder and follows the item's showSubtitle flag on
        // each bind.
        vh.subtitle.setVisibility(item.showSubtitle ? View.VISIBLE : View.GONE);
    }

    public void onStoreClick(CheckStoreItem item, String stockText, View v) {
       storeListener.onStoreSelected(item.store, stockText, item.stockCount,
               item.position);
    }

    public static class CheckStoreViewHolder extends StoreDelegate.StoreViewHolder {

        /**
         * Fixed when the holder is created, from the delegate's showStockCount at that moment.
         */
        public boolean inStockMode;

        @BindView(R.id.in_stock)
        public TextView inStoreTextView;

        public CheckStoreViewHolder(final View rootView, StarRatingViewHelper starRatingViewHelper, boolean inStockMode) {
            super(rootView, starRatingViewHelper);
            this.inStockMode = inStockMode;
            ButterKnife.bind(this, rootView);
        }
    }

}
