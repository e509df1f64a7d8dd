/*
 * Renders the product header at the top of a stock-check list. Each holder fetches an image loader
 * and a URL source from the application component when it is created. A bind sets the title, loads
 * the product image from a URL built from the item's image key, and toggles the color and size
 * groups. The stock-moves banner shows only when the delegate flag allows it and the item does not
 * hide it.
 */
package com.renlelio.android.checkstock.delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;

import core.android.app.common.services.UrlSource;
import core.android.app.common.images.ImageLoader;
import core.android.app.common.adapter.delegate.AdapterItemDelegate;
import core.android.app.stockfinder.models.CheckStockHeaderItem;
import core.android.app.di.components.AppComponent;
import h.k.a.d.d.o.g;

import java.util.List;

public class CheckStockHeaderDelegate extends AdapterItemDelegate {

    public boolean showStockMoves;

    public CheckStockHeaderDelegate(boolean showStockMoves) {
        super("CHECK_STORE_HEADER");
        this.showStockMoves = showStockMoves;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        return new HeaderViewHolder(inflate(viewGroup, R.layout.item_shop_finder_header));
    }

    @Override
    public void onBindViewHolder(Object modelsObj, int i, RecyclerView.ViewHolder viewHolder, List payloads) {
        // The unchecked cast assumes every entry routed here is a CheckStockHeaderItem.
        final List<CheckStockHeaderItem> models = (List<CheckStockHeaderItem>) modelsObj;

        CheckStockHeaderItem item = models.get(i);
        HeaderViewHolder vh = (HeaderViewHolder) viewHolder;
        vh.productTitle.setText(item.title);
        // The URL is rebuilt on each bind from imageKey through the holder's UrlSource and loaded
        // into productImage.
        vh.imageLoader.load(vh.productRepository.buildImageUrl(item.imageKey))
                .into(vh.productImage, null);
        String color = item.color;
        // When the check on color returns true, the whole color group is hidden and productColor
        // keeps whatever text it had. Otherwise the group is shown with the new color.
        if(g.o0(color)) {
            vh.groupColor.setVisibility(View.GONE);
        } else {
            vh.groupColor.setVisibility(View.VISIBLE);
            vh.productColor.setText(color);
        }
        String size = item.size;
        // Same rule as color: either the group is hidden with the old text left in productSize, or
        // it is shown with this size.
        if(g.o0(size)) {
            vh.groupSize.setVisibility(View.GONE);
        } else {
            vh.groupSize.setVisibility(View.VISIBLE);
            vh.productSize.setText(size);
        }
        // For example, showStockMoves true with stockMovesHidden false shows the banner; any other
        // combination hides it.
        vh.stockMovesBanner.setVisibility(!item.stockMovesHidden && showStockMoves ? View.VISIBLE : View.GONE);
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_stock_title)
        public TextView stockTitle;

        @BindView(R.id.product_image)
        public ImageView productImage;

        @BindView(R.id.product_title)
        public TextView productTitle;

        @BindView(R.id.product_color)
        public TextView productColor;

        @BindView(R.id.product_size)
        public TextView productSize;

        @BindView(R.id.stock_moves)
        public View stockMovesBanner;

        @BindView(R.id.size_group)
        public Group groupSize;

        @BindView(R.id.color_group)
        public Group groupColor;

        public ImageLoader imageLoader;

        public UrlSource productRepository;

        public HeaderViewHolder(final View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
            // The cast requires the application component to be an AppComponent. Both providers
            // are queried separately for each new holder.
            AppComponent component = (AppComponent) JLApplication.getComponent();
            imageLoader = component.imageLoaderProvider.get();
            productRepository = component.urlSourceProvider.get();
        }
    }
}
