/*
 * Renders a collapsible color-and-size panel for a product inside a stock-check list.
 * onCreateViewHolder passes the delegate's collaborators to a ViewHolder, which sets up a color
 * grid and a size adapter once. onBindViewHolder then shows or hides the color and size sections
 * for the bound ColorSizeModel and feeds both adapters. The color grid's expanded flag lives on
 * the delegate reached by casting the holder's ColorSizeListener to ExpandedStateListener, so
 * holders read and write one shared value. Tapping the header toggles the data area and reports
 * the new state to the ExpandListener.
 */
package com.renlelio.android.checkstock.delegate;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.R;
import com.renlelio.android.product_common.models.CellItemModel;
import com.renlelio.android.product_common.models.ColorSizeModel;
import com.renlelio.android.product_common.models.NewProductDetails;
import com.renlelio.android.product_common.models.Size;
import com.renlelio.android.ui.views.ShowMoreView;

import core.android.app.common.services.Tracker;
import core.android.app.common.images.ImageLoader;
import core.android.app.common.adapter.delegate.AdapterItemDelegate;
import core.android.app.productdetails.ColorItemFactory;
import core.android.app.productdetails.adapters.ColorAdapter;
import core.android.app.productdetails.adapters.SizeAdapter;
import core.android.app.productdetails.decorations.EdgeSpacingDecoration;
import core.android.app.productdetails.decorations.GridSpacingDecoration;
import core.android.app.productdetails.layout.SpanProvider;
import core.android.app.stockfinder.ExpandedStateListener;
import core.android.app.stockfinder.layout.SpanSizeLookup;
import core.android.app.ui.decorations.ColumnGapDecoration;

import java.util.List;

import androidx.transition.TransitionManager;

public class CheckStockChangeColorAndSizeDelegate extends AdapterItemDelegate {
    public final SpanProvider spanProvider;
    public final SizeAdapter.Factory sizeAdapterFactory;
    public final ColorItemFactory colorItemFactory;
    public final ExpandListener expandListener;
    public final Tracker tracker;
    public ColorSizeListener colorSizeListener;
    /**
     * Read only in onCreateViewHolder to decide whether a new holder's data area starts open, so
     * changing it affects only holders created afterwards.
     */
    public boolean expanded;
    public final ImageLoader theme;

    public CheckStockChangeColorAndSizeDelegate(SpanProvider spanProvider,
                                                SizeAdapter.Factory sizeAdapterFactory,
                                                ColorItemFactory colorItemFactory,
                                                ExpandListener expandListener, Tracker tracker, ImageLoader theme) {
        super("COLOR_SIZE_ITEM");
        this.spanProvider = spanProvider;
        this.sizeAdapterFactory = sizeAdapterFactory;
        this.colorItemFactory = colorItemFactory;
        this. expandListener = expandListener;
        this.tracker = tracker;
        this.theme = theme;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // The holder captures expanded and colorSizeListener as they are at creation time.
        return new ViewHolder(inflate(viewGroup, R.layout.item_shop_finder_change_color_and_size),
                spanProvider, sizeAdapterFactory, colorItemFactory, expanded, expandListener,
                colorSizeListener, tracker, theme);
    }

    @Override
    public void onBindViewHolder(Object modelsObj, int i, RecyclerView.ViewHolder viewHolder, List payloads) {
        // The unchecked cast assumes every entry routed to this delegate is a ColorSizeModel, and
        // i indexes that list.
        final List<ColorSizeModel> models = (List<ColorSizeModel>) modelsObj;
        ColorSizeModel colorSizeModel = models.get(i);
        ViewHolder vh = (ViewHolder) viewHolder;
        NewProductDetails productDetails = colorSizeModel.getProduct();
        int colorCount = productDetails.getColourSpecs().size();
        // The color section appears only with two or more colors. With one or none, the title,
        // divider, list and show-more control are all hidden.
        if (colorCount > 1) {
            vh.colorTitle.setVisibility(View.VISIBLE);
            vh.colorDivider.setVisibility(View.VISIBLE);
            vh.colorList.setVisibility(View.VISIBLE);
            vh.colorAdapter.setProduct(productDetails);
            vh.colorAdapter.notifyDataSetChanged();
            // Only when the colors exceed the adapter's visibleLimit does the show-more control
            // appear, and the divider's top margin becomes gutter_2_5.
            if (colorCount > vh.colorAdapter.visibleLimit) {
                vh.showMoreColor.setVisibility(View.VISIBLE);
                final ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) vh.colorDivider
                        .getLayoutParams();
                Resources resources = vh.showMoreColor.getResources();
                // setMargins also zeroes the left, right and bottom margins, and requestLayout
                // makes the changed params take effect.
                lp.setMargins(0, resources.getDimensionPixelSize(R.dimen.gutter_2_5), 0, 0);
                vh.colorDivider.requestLayout();
                // Reinstalled on every bind so the show-more toggle drives this holder's
                // setExpanded, which writes the shared flag.
                vh.showMoreColor.setStateListener(value -> {
                    vh.setExpanded(value);
                });
                // State comes from the shared flag rather than the holder, so a recycled or
                // rebound holder shows the colors as expanded or collapsed as they were last left.
                vh.showMoreColor.setState(((ExpandedStateListener) vh.colorSizeListener).delegate.expanded);
                vh.colorAdapter.setExpanded(((ExpandedStateListener) vh.colorSizeListener)
                        .delegate.expanded);
            } else {
                vh.showMoreColor.setVisibility(View.GONE);
                ((ViewGroup.MarginLayoutParams) vh.colorDivider.getLayoutParams()).topMargin = vh.dividerTopMargin;
                vh.colorDivider.requestLayout();
            }
        } else {
            vh.colorTitle.setVisibility(View.GONE);
            vh.colorDivider.setVisibility(View.GONE);
            vh.colorList.setVisibility(View.GONE);
            vh.showMoreColor.setVisibility(View.GONE);

        }
        List<CellItemModel> availableSizes = colorSizeModel.getSizeData();
        final int cellWidth = colorSizeModel.getCellSize();
        final Size currentSize = colorSizeModel.getProduct().getCurrentSize();
        // With no sizes, the divider is hidden too. Because this block runs after the color block,
        // it overrides a divider made visible there.
        if (availableSizes.size() == 0) {
            vh.sizeHeader.setVisibility(View.GONE);
            vh.productSizeList.setVisibility(View.GONE);
            vh.colorDivider.setVisibility(View.GONE);
        } else {
            vh.sizeHeader.setVisibility(View.VISIBLE);
            vh.productSizeList.setVisibility(View.VISIBLE);
            // The decoration count acts as a once-per-holder flag: the layout manager, both
            // spacing decorations and the padding are installed only on the first bind, since
            // repeated addItemDecoration calls would stack spacing on every rebind. Span count and
            // spacing therefore follow the cellWidth of that first bind.
            if (vh.productSizeList.getItemDecorationCount() == 0) {
                // The number of grid columns is taken from spanProvider for this model's cell
                // width.
                int spans = vh.spanProvider.getSpanCount(cellWidth);
                GridLayoutManager layoutManager = new GridLayoutManager(vh.productSizeList.getContext(), spans);
                layoutManager.N = new SpanSizeLookup(vh);
                vh.productSizeList.setLayoutManager(layoutManager);
                Resources res = vh.productSizeList.getResources();
                vh.productSizeList.addItemDecoration(new GridSpacingDecoration(vh.spanProvider.getSpacing(cellWidth),
                        (int) res.getDimension(R.dimen.half_gutter), cellWidth));
                vh.productSizeList.addItemDecoration(new EdgeSpacingDecoration(
                        (int) (res.getDimension(R.dimen.gutter_one_half)),
                        (int) res.getDimension(R.dimen.half_gutter), cellWidth));
                // Negative top and right padding offsets the spacing added by the decorations.
                vh.productSizeList.setPadding(vh.productSizeList.getPaddingLeft(),
                        -(int) res.getDimension(R.dimen.half_gutter),
                        -vh.spanProvider.getSpacing(cellWidth), vh.productSizeList.getPaddingBottom());
            }
            // The size adapter is refreshed on every bind, whether or not the grid was set up just
            // now.
            vh.sizeAdapter.setCurrentSize(currentSize);
            vh.sizeAdapter.setItems(availableSizes);
            vh.sizeAdapter.notifyDataSetChanged();
        }
        // The accordion title is set regardless of which sections are visible.
        vh.accordionViewTitle.setText(colorSizeModel.getTitleOfAccordionView());
    }

    /**
     * Holds the bound views, the color and size adapters, and the divider margin as inflated, all
     * set up once per holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final Resources resources;
        public final ExpandListener expandListener;
        @BindView(R.id.showMoreColors)
        public ShowMoreView showMoreColor;

        @BindView(R.id.rvColor)
        public RecyclerView colorList;

        @BindView(R.id.tvColorTitle)
        public TextView colorTitle;

        @BindView(R.id.list_product_sizes)
        public RecyclerView productSizeList;

        @BindView(R.id.tvSizeTitle)
        public TextView sizeHeader;

        @BindView(R.id.divider)
        public View colorDivider;

        @BindView(R.id.cl_main_size_color_layout)
        public ConstraintLayout rootView;

        @BindView(R.id.cl_change_color_and_size)
        public ConstraintLayout changeColorAndSize;

        @BindView(R.id.iv_close_color_and_size)
        public ImageView crossImageView;

        @BindView(R.id.colorAndSizeRoot)
        public ConstraintLayout colorAndSizeDataLayout;

        @BindView(R.id.change_color_and_size)
        public TextView accordionViewTitle;

        public final ColorSizeListener colorSizeListener;
        public SpanProvider spanProvider;
        public SizeAdapter sizeAdapter;
        public ColorAdapter colorAdapter;
        /**
         * The divider's top margin as inflated, kept so onBindViewHolder can restore it after
         * changing it for the show-more case.
         */
        private final int dividerTopMargin;

        public ViewHolder(View itemView, SpanProvider spanProvider, SizeAdapter.Factory sizeAdapterFactory,
                          ColorItemFactory colorItemFactory, boolean expanded, ExpandListener expandListener,
                          ColorSizeListener colorSizeListener, Tracker tracker, ImageLoader theme) {
            super(itemView);
            this.expandListener = expandListener;
            resources = itemView.getResources();
            this.colorSizeListener = colorSizeListener;
            // Must run before the divider's params are read and the lists configured, because
            // those fields are null until bound.
            ButterKnife.bind(this, itemView);
            dividerTopMargin = ((ViewGroup.MarginLayoutParams) colorDivider.getLayoutParams()).topMargin;
            this.spanProvider = spanProvider;
            // The same columns_count value sizes the color adapter, the grid's span count and the
            // column gap decoration.
            int colorCount = resources.getInteger(R.integer.columns_count);
            colorAdapter = new ColorAdapter(colorItemFactory, colorCount, tracker, theme);
            colorAdapter.needsPreSelectedItem = false;
            colorList.setLayoutManager(new GridLayoutManager(itemView.getContext(), colorCount));
            colorList.setHasFixedSize(true);
            // Nested scrolling is off so the inner grid does not take part in nested scrolling
            // with the enclosing list.
            colorList.setNestedScrollingEnabled(false);
            final ColumnGapDecoration columnGapDecoration = new ColumnGapDecoration(colorCount);
            colorList.g(columnGapDecoration);
            colorList.setAdapter(colorAdapter);


            // The size list gets its adapter here but its layout manager and decorations only on
            // the first bind.
            sizeAdapter = new SizeAdapter(sizeAdapterFactory, false);
            productSizeList.setHasFixedSize(true);
            productSizeList.setNestedScrollingEnabled(false);
            productSizeList.setAdapter(sizeAdapter);
            // Tapping the header row opens or closes the color-and-size data area.
            changeColorAndSize.setOnClickListener(changeColorAndSizeView -> {
                    toggleDetails();
            });
            // The open state shows the data area with the cross rotated 45 degrees, matching where
            // the toggleDetails opening animation ends.
            if (expanded) {
                colorAndSizeDataLayout.setVisibility(View.VISIBLE);
                crossImageView.setRotation(45);
            } else {
                colorAndSizeDataLayout.setVisibility(View.GONE);
                crossImageView.setRotation(0);
            }
        }
        public void setExpanded(final boolean value) {
            // The delayed transition starts before the color adapter changes, so the resulting
            // layout change animates. The value is then written into the shared flag so later
            // binds restore it.
            TransitionManager.beginDelayedTransition(rootView, new s.c0.b());
            colorAdapter.setExpanded(value);
            ((ExpandedStateListener) colorSizeListener).delegate.expanded = value;
        }

        public final void toggleDetails() {
            // Direction comes from the current visibility: GONE means opening. The listener is
            // told first, then the cross rotates 0 to 45 degrees, or 45 to 0 when closing, over
            // 500 ms.
            if (colorAndSizeDataLayout.getVisibility() == View.GONE) {
                expandListener.onExpandChanged(true);
                ObjectAnimator.ofFloat(crossImageView, View.ROTATION, 0, 45).setDuration(500).start();
                // The transition must begin before the visibility flip below, otherwise the flip
                // would not animate.
                TransitionManager.beginDelayedTransition(rootView, new s.c0.b());
            } else {
                expandListener.onExpandChanged(false);
                ObjectAnimator.ofFloat(crossImageView, View.ROTATION, 45, 0).setDuration(500).start();
                TransitionManager.beginDelayedTransition(rootView, new s.c0.b());
            }

           // Visibility is read again here, still unchanged, and flipped. Only when the area opens
           // is the size adapter asked to redraw.
           int visibility =  colorAndSizeDataLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE;
            colorAndSizeDataLayout.setVisibility(visibility);
           if(visibility == View.VISIBLE){
               sizeAdapter.notifyDataSetChanged();
           }
        }
    }

    /**
     * Called by toggleDetails with true when the data area opens and false when it closes.
     */
    public interface ExpandListener{
        void onExpandChanged(boolean expanded);
    }

    /**
     * Declares no methods. The holder casts it to ExpandedStateListener to reach the shared flag,
     * so any instance used with more than visibleLimit colors, or with setExpanded, must be of
     * that type.
     */
    public interface ColorSizeListener{
    }
}
