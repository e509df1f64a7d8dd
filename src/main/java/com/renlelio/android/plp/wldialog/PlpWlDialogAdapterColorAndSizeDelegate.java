/*
 * Renders the dialog row where a product's color and size are chosen, as one delegate of a list
 * adapter keyed by item type. onCreateViewHolder inflates the row and builds a ViewHolder that
 * owns a color grid adapter and a size grid adapter, created once per holder. onBindViewHolder
 * then fills both from the ColorSizeItem at the position, showing the color section only when the
 * product has more than one color spec and the size section only when sizes exist. Whether the
 * color grid is expanded is kept in the ExpansionState passed in, so the holder reads it on each
 * bind and writes to it when the show-more control is tapped. Size taps go to the
 * SizeSelectionListener handed to every holder.
 */
package com.renlelio.android.plp.wldialog;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.pdpnew.ColorPdpAdapter;
import com.renlelio.android.product_common.models.NewProductDetails;
import com.renlelio.android.product_common.models.Size;
import com.renlelio.android.views.ShowMoreView;

import app.main.core.wishlist.dialog.SpanSizeLookup;
import app.main.core.ui.decoration.EdgeSpacingDecoration;
import app.main.core.ui.decoration.InnerSpacingDecoration;
import app.main.core.product.GridSpacingItemDecoration;
import app.main.core.product.size.SizeAdapter;
import app.main.core.product.ItemStore;
import app.main.core.listing.model.ColorSizeItem;
import app.main.core.adapter.delegate.base.AdapterDelegate2;
import app.main.core.image.ColorImageLoader;

import java.util.List;

public class PlpWlDialogAdapterColorAndSizeDelegate extends AdapterDelegate2<List<ColorSizeItem>> {

    /**
     * These four collaborators are passed unchanged to every holder this delegate creates.
     */
    public final ItemStore itemStore;
    public final SizeAdapter.SizeSelectionListener selectionListener;
    public final ColorImageLoader imageLoader;
    public final ExpansionState stateListener;

    public PlpWlDialogAdapterColorAndSizeDelegate(
            ItemStore itemStore,
            SizeAdapter.SizeSelectionListener selectionListener,
            ColorImageLoader imageLoader,
            ExpansionState stateListener
    ) {
        super("COLOR_SIZE_ITEM");
        this.itemStore = itemStore;
        this.selectionListener = selectionListener;
        this.imageLoader = imageLoader;
        this.stateListener = stateListener;
    }

    @Override
    public void onBindViewHolder(List<ColorSizeItem> items, int position, RecyclerView.ViewHolder holder,
                      List<Object> payloads) {
        ColorSizeItem item = items.get(position);
        ViewHolder vh = (ViewHolder) holder;
        NewProductDetails prod = item.productDetails;
        // The color section appears only with two or more color specs; with one there is nothing
        // to choose, so the title, divider, grid and show-more control are all hidden.
        final int colorSpecCount = prod.getColourSpecs().size();
        if (colorSpecCount > 1) {
            vh.colorTitle.setVisibility(View.VISIBLE);
            vh.colorDivider.setVisibility(View.VISIBLE);
            vh.colorList.setVisibility(View.VISIBLE);
            vh.colorAdapter.setProductDetails(prod);
            vh.colorAdapter.notifyDataSetChanged();

            // Only a color list longer than the adapter's collapseThreshold gets the show-more
            // control; for example, with a threshold of 8, 10 specs show it and 8 specs do not.
            if (colorSpecCount > vh.colorAdapter.collapseThreshold) {
                vh.showMoreColor.setVisibility(View.VISIBLE);
                // The divider gets a gutter_2_5 top margin to clear the show-more control, and
                // requestLayout applies the changed margin.
                int margin = vh.showMoreColor.getResources().getDimensionPixelSize(R.dimen.gutter_2_5);
                ((ViewGroup.MarginLayoutParams) vh.colorDivider.getLayoutParams()).setMargins(0, margin, 0, 0);
                vh.colorDivider.requestLayout();
                // Restores the expansion kept outside the holder, so a recycled or rebound row
                // keeps the user's choice.
                vh.showMoreColor.setState(vh.stateListener.isExpanded());
                vh.colorAdapter.setShowAll(vh.stateListener.isExpanded());
            } else {
                // The margin is reset to zero because holders are recycled and may still carry the
                // margin from an earlier, longer color list.
                vh.showMoreColor.setVisibility(View.GONE);
                ((ViewGroup.MarginLayoutParams) vh.colorDivider.getLayoutParams()).setMargins(0, 0, 0, 0);
                vh.colorDivider.requestLayout();
                vh.colorAdapter.setShowAll(false);
            }

        } else {
            vh.colorTitle.setVisibility(View.GONE);
            vh.colorDivider.setVisibility(View.GONE);
            vh.colorList.setVisibility(View.GONE);
            // Show-more is hidden here too, since a previous bind may have made it visible.
            vh.showMoreColor.setVisibility(View.GONE);
        }

        List<Size> psl = item.sizes;
        int numCols = item.columnCount;
        Size selectedSize = item.productDetails.getCurrentSize();
        // An empty size list hides the size header, the size grid and also the color divider, even
        // if the color branch above made it visible.
        if (psl.isEmpty()) {
            vh.sizeHeader.setVisibility(View.GONE);
            vh.productSizeList.setVisibility(View.GONE);
            vh.colorDivider.setVisibility(View.GONE);
        } else {
            vh.sizeHeader.setVisibility(View.VISIBLE);
            vh.productSizeList.setVisibility(View.VISIBLE);
            // The size grid is set up only once per holder
            if (vh.productSizeList.getItemDecorationCount() == 0) {
                // The span count comes from itemStore for the item's column count, and
                // SpanSizeLookup receives the holder.
                final int spanCount = vh.itemStore.getSpanCount(numCols);
                GridLayoutManager lm = new GridLayoutManager(vh.productSizeList.getContext(), spanCount);
                lm.setSpanSizeLookup(new SpanSizeLookup(vh));
                vh.productSizeList.setLayoutManager(lm);
                Resources res = vh.productSizeList.getResources();
                vh.productSizeList.addItemDecoration(new EdgeSpacingDecoration(
                        vh.itemStore.getHorizontalSpacing(numCols),
                        (int) res.getDimension(R.dimen.half_gutter),
                        numCols));
                vh.productSizeList.addItemDecoration(new InnerSpacingDecoration(
                        (int) res.getDimension(R.dimen.gutter_one_half),
                        (int) res.getDimension(R.dimen.half_gutter),
                        numCols));
                // Top padding is negative half_gutter and right padding is the negative horizontal
                // spacing, the same amounts passed to the two decorations; left and bottom padding
                // stay as they were.
                vh.productSizeList.setPadding(
                        vh.productSizeList.getPaddingLeft(),
                        -(int) res.getDimension(R.dimen.half_gutter),
                        -vh.itemStore.getHorizontalSpacing(numCols),
                        vh.productSizeList.getPaddingBottom());
            }

            // The selected size comes from the product's current size, and notifyDataSetChanged
            // redraws the whole size grid with it.
            vh.sizeAdapter.setSelectedSize(selectedSize);
            vh.sizeAdapter.setSizes(psl);
            vh.sizeAdapter.notifyDataSetChanged();
        }

        // The error line follows the item's flag on every bind, so a recycled row never keeps a
        // stale error.
        vh.sizeError.setVisibility(item.showSizeError ? View.VISIBLE : View.GONE);
        vh.dialogTitle.setText(item.title);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = inflate(parent, R.layout.item_plp_wl_dialog_color_and_size);
        // Every holder receives the same store, listener, loader and expansion state held by this
        // delegate.
        return new ViewHolder(view, itemStore, selectionListener, imageLoader, stateListener);
    }

    /**
     * Holds one row's bound views and the two grid adapters, which are built once here and reused
     * for every item bound to this holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.color_title) public TextView colorTitle;
        @BindView(R.id.color_layout) public RecyclerView colorList;
        @BindView(R.id.change_color_and_size) public TextView dialogTitle;
        @BindView(R.id.list_product_sizes) public RecyclerView productSizeList;
        @BindView(R.id.tv_size_header) public TextView sizeHeader;
        @BindView(R.id.tv_size_error) public TextView sizeError;
        @BindView(R.id.color_divider) public View colorDivider;
        @BindView(R.id.show_more_color) public ShowMoreView showMoreColor;

        /**
         * Taken from the item view so the column count below can be read in the constructor.
         */
        public final Resources resources;
        public ItemStore itemStore;
        public final ExpansionState stateListener;

        public ColorPdpAdapter colorAdapter;
        public SizeAdapter sizeAdapter;

        public ViewHolder(
                View itemView,
                ItemStore itemStore,
                SizeAdapter.SizeSelectionListener selectionListener,
                ColorImageLoader imageLoader,
                ExpansionState listener
        ) {
            super(itemView);
            this.resources = itemView.getResources();
            this.stateListener = listener;
            // Must run before the setup below, because the bound view fields are null until
            // ButterKnife fills them.
            ButterKnife.bind(this, itemView);
            this.itemStore = itemStore;

            // This one columns_count value sets both the color adapter and its grid's span count,
            // so the two agree.
            final int colorColumnsCount = this.resources.getInteger(R.integer.columns_count);

            colorAdapter = new ColorPdpAdapter(imageLoader, colorColumnsCount);
            colorAdapter.checkAvailability = false;
            colorList.setLayoutManager(new GridLayoutManager(itemView.getContext(), colorColumnsCount));
            colorList.setHasFixedSize(true);
            // With nested scrolling off, the inner grids do not scroll on their own inside the
            // outer list.
            colorList.setNestedScrollingEnabled(false);
            GridSpacingItemDecoration dec = new GridSpacingItemDecoration(colorColumnsCount);
            colorList.addItemDecoration(dec);
            colorList.setAdapter(colorAdapter);

            sizeAdapter = new SizeAdapter(selectionListener, false);
            productSizeList.setHasFixedSize(true);
            productSizeList.setNestedScrollingEnabled(false);
            productSizeList.setAdapter(sizeAdapter);

            // A tap on show-more expands or collapses the color grid at once and reports the new
            // state to ExpansionState, so later binds restore it.
            showMoreColor.setStateListener(expanded -> {
                colorAdapter.setShowAll(expanded);
                stateListener.onStateChanged(expanded);
            });
        }
    }

    /**
     * Keeps the color grid's expanded flag outside the holders; the holder writes to it on tap and
     * reads it on bind.
     */
    public interface ExpansionState {
        void onStateChanged(boolean expanded);
        boolean isExpanded();
    }
}
