/*
 * Renders product tiles in a paged product list and lets users toggle a favourite on each. The
 * constructor pulls an image loader, an image URL resolver and a swatch resource provider from the
 * application component, and onCreateViewHolder hands them, with the favourite listener, to every
 * ProductViewHolder. onBindViewHolder does a full bind when there are no payloads; when there are,
 * it only redraws the heart icon for FAVORITE_PAYLOAD. Either way it then calls the base holder
 * bind with the delegate's url resolver, config and host. A tap on the favourite area goes through
 * the holder to FavoriteClickListener with the product and its position.
 */
package com.renlelio.android.plp.pagination;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.model.plp.PlpUIModel;
import com.renlelio.android.product_common.models.NewColorSwatch;
import com.renlelio.android.product_common.models.ProductUIModel;
import com.renlelio.android.ui.views.JLTextView;
import com.renlelio.android.ui.views.rating.StarRatingBar;

import app.base.core.listing.colors.ColorSwatchAdapter;
import app.base.core.listing.delegates.ProductDelegate;
import app.base.core.di.component.AppComponent;
import app.base.core.swatches.SwatchResourceProvider;
import app.base.core.ui.products.ProductListAdapter;
import app.base.core.ui.imaging.ImageLoader;
import app.base.core.common.images.ImageUrlResolver;
import app.base.core.common.adapter.model.ListItemModel;
import app.base.core.common.config.ProductDelegateConfig;

import java.util.List;

public class PlpPagedDelegate extends ProductDelegate {

    /**
     * Receives favourite taps; the position is the one captured when the row was last fully bound.
     */
    public interface FavoriteClickListener {

        void onFavoriteToggled(PlpUIModel productUIModel, int position);
    }

    /**
     * Payload that limits a rebind to the heart icon; it is matched with equals, so any Integer of
     * value 1 in the payload list counts.
     */
    public static final Integer FAVORITE_PAYLOAD = 1;

    /**
     * Tile holder that keeps the collaborators the colour swatch list needs and sets up that list
     * once, at construction.
     */
    public static class ProductViewHolder extends ProductListAdapter.BaseViewHolder {

        @BindView(value = R.id.ratingbar) public StarRatingBar ratingbar;
        @BindView(value = R.id.ratingbar_holder) public View ratingbarHolder;
        @BindView(value = R.id.more_colours_holder) public View moreColours;
        @BindView(value = R.id.more_colours_list) public RecyclerView moreColoursList;
        @BindView(value = R.id.more_colours) public TextView moreColoursCount;
        @BindView(value = R.id.feedbacks) public TextView feedbacks;
        @BindView(value = R.id.service_container) public View serviceContainer;
        @BindView(value = R.id.services) public JLTextView serviceView;
        @BindView(value = R.id.out_of_stock_holder) public View outOfStockHolder;
        @BindView(value = R.id.item_home_root_container) public View rootLayout;
        @BindView(value = R.id.service_container_second) public View serviceContainerSecond;
        @BindView(value = R.id.services_second) public JLTextView serviceViewSecond;
        @BindView(value = R.id.iv_add_favorite) public AppCompatImageView favoriteBtn;
        @BindView(value = R.id.iv_add_favorite_container) public View favoriteContainer;
        @BindView(value = R.id.non_promo_container) public LinearLayout nonPromoContainer;
        @BindView(value = R.id.non_promo_message) public JLTextView tvNonPromoMessage;
        @BindView(value = R.id.tagStarTitle) public TextView tagStarMessage;

        public final ImageLoader numberFormatter;
        public final com.renlelio.android.plp.pagination.PlpPagedDelegate.FavoriteClickListener favoriteClickListener;
        public final ImageUrlResolver imageUrlResolver;
        public final SwatchResourceProvider swatchResources;

        public ProductViewHolder(View view,
                ImageLoader numberFormatter,
                com.renlelio.android.plp.pagination.PlpPagedDelegate.FavoriteClickListener favoriteClickListener,
                ImageUrlResolver imageUrlResolver,
                SwatchResourceProvider swatchResources) {
            super(view);
            // Views must be bound before the lines below, which use moreColoursList, rootLayout
            // and favoriteBtn.
            ButterKnife.bind(this, view);
            this.numberFormatter = numberFormatter;
            this.imageUrlResolver = imageUrlResolver;
            this.swatchResources = swatchResources;
            // Orientation 0 is the horizontal setting of DividerItemDecoration. The decoration is
            // added once here rather than on each bind, so a reused holder does not collect extra
            // dividers.
            DividerItemDecoration divider = new DividerItemDecoration(view.getContext(), 0);
            Drawable dividerDrawable = ContextCompat.getDrawable(view.getContext(), R.drawable.divider_colors_plp);
            // If the divider drawable cannot be loaded, the decoration keeps its default drawable.
            if (dividerDrawable != null) {
                divider.setDrawable(dividerDrawable);
            }
            moreColoursList.addItemDecoration(divider);
            rootLayout.setForeground(null);
            this.favoriteClickListener = favoriteClickListener;
            // The heart itself is always made visible; per product, binding shows or hides
            // favoriteContainer instead.
            favoriteBtn.setVisibility(VISIBLE);
        }

        /**
         * Hides the container for null or empty text; otherwise shows the text parsed as HTML, in
         * grey for first-to-buy products and in the error colour for all others. Used for both
         * special offer lines.
         */
        public final void bindServiceText(View serviceContainer, JLTextView servicesView, PlpUIModel product,
                String serviceText) {
            if (TextUtils.isEmpty(serviceText)) {
                serviceContainer.setVisibility(GONE);
            } else {
                serviceContainer.setVisibility(VISIBLE);
                Resources resources;
                int colorRes;
                if (product.isFirstToBuyProduct()) {
                    resources = servicesView.getResources();
                    colorRes = R.color.rating_grey_written_on_text;
                } else {
                    resources = servicesView.getResources();
                    colorRes = R.color.base_error_color;
                }
                servicesView.setTextColor(resources.getColor(colorRes));
                servicesView.setText(Html.fromHtml(serviceText));
            }
        }

        /**
         * The view argument is not used; only the product and position reach the listener.
         */
        public void onFavoriteClick(PlpUIModel product, int position, View view) {
            this.favoriteClickListener.onFavoriteToggled(product, position);
        }
    }

    /**
     * Filled from the application component in the constructor and passed unchanged to each new
     * holder.
     */
    public ImageLoader numberFormatter;
    public final com.renlelio.android.plp.pagination.PlpPagedDelegate.FavoriteClickListener favoriteClickListener;
    public ImageUrlResolver imageUrlResolver;
    public SwatchResourceProvider swatchResources;

    public PlpPagedDelegate(ProductListAdapter.ProductDelegateHost host,
            com.renlelio.android.plp.pagination.PlpPagedDelegate.FavoriteClickListener favoriteClickListener,
            ImageUrlResolver urlResolver,
            ProductDelegateConfig config) {
        // The urlResolver argument is used only in this call to the base constructor; the holders
        // get a separate resolver taken from the component below.
        super(host, "PRODUCT_ITEM", urlResolver, config);
        // The application's component must be an AppComponent, or this cast throws; each provider
        // is queried once per delegate.
        AppComponent component = ((AppComponent) JLApplication.getComponent());
        this.numberFormatter = component.imageLoaderProvider.get();
        this.imageUrlResolver = component.imageUrlResolverProvider.get();
        this.swatchResources = component.swatchResourcesProvider.get();
        this.favoriteClickListener = favoriteClickListener;
    }

    /**
     * After either branch, the base holder bind always runs with this delegate's url resolver,
     * config and host, so it also runs for payload-only updates.
     */
    @Override
    public void onBindViewHolder(Object item, int position, RecyclerView.ViewHolder viewHolder, List payloads) {
        // The item must be a PlpUIModel, and it is also cast to ProductUIModel for the base bind,
        // otherwise a ClassCastException follows.
        PlpUIModel product = (PlpUIModel) ListItemModel.class.cast(item);
        ProductViewHolder holder = (ProductViewHolder) viewHolder;
        // An empty payload list means a full bind; each toggled view is explicitly shown or hidden
        // in both branches, so a reused holder does not keep an earlier product's visibility.
        if ((((List) payloads).isEmpty())) {
            boolean chanelProduct = product.isChanelProduct();
            // Ratings are never shown for products flagged by isChanelProduct, and a rating of 0
            // counts as no rating. Example: rating 4 with 12 reviews shows four stars and the text
            // (12).
            if (chanelProduct) {
                holder.ratingbarHolder.setVisibility(GONE);
            } else {
                if (product.getRating() == 0) {
                    holder.ratingbarHolder.setVisibility(GONE);
                } else {
                    holder.ratingbar.setRating((float) product.getRating());
                    holder.ratingbarHolder.setVisibility(VISIBLE);
                    holder.feedbacks.setText("(" + product.getReviews() + ")");
                }
            }
            String servicesFirst = product.getSpecialOfferFirst();
            String servicesSecond = product.getSpecialOfferSecond();
            // Each offer line is shown or hidden on its own, so a product may show the first, the
            // second, both or neither.
            holder.bindServiceText(holder.serviceContainer, holder.serviceView, product, servicesFirst);
            holder.bindServiceText(holder.serviceContainerSecond, holder.serviceViewSecond, product, servicesSecond);
            String nonPromoMessage = product.getNonPromoMessage();
            if (TextUtils.isEmpty(nonPromoMessage)) {
                holder.nonPromoContainer.setVisibility(GONE);
            } else {
                holder.nonPromoContainer.setVisibility(VISIBLE);
                holder.tvNonPromoMessage.setText(nonPromoMessage);
            }
            // The swatch strip appears only for two or more swatches and lists at most the first
            // five, while the count shows the full total. Example: 8 swatches show 5 in the strip
            // and the text (8); 1 swatch hides the strip.
            if (product.getColorSwatches() != null
                    && product.getColorSwatches().size() > 1) {
                List<NewColorSwatch> shownSwatches;
                if (product.getColorSwatches().size() > 5) {
                    // subList returns a view over the product's list rather than a copy, so later
                    // changes to that list are seen through it.
                    shownSwatches = product.getColorSwatches().subList(0, 5);
                } else {
                    shownSwatches = product.getColorSwatches();
                }
                // Each holder creates its swatch adapter on the first bind that needs it and
                // afterwards only swaps the items.
                if (holder.moreColoursList.getAdapter() == null) {
                    ColorSwatchAdapter moreColoursAdapter = new ColorSwatchAdapter(holder.imageUrlResolver,
                            holder.numberFormatter, holder.swatchResources);
                    holder.moreColoursList.setAdapter(moreColoursAdapter);
                    moreColoursAdapter.setItems(shownSwatches);
                } else {
                    ((ColorSwatchAdapter) holder.moreColoursList
                            .getAdapter()).setItems(shownSwatches);
                }
                holder.moreColours.setVisibility(VISIBLE);
                holder.moreColoursCount
                        .setText("(" + product.getColorSwatches().size() + ")");
            } else {
                holder.moreColours.setVisibility(GONE);
            }
            if (product.getShouldHideTaggstarMessage()) {
                holder.tagStarMessage.setVisibility(GONE);
            } else {
                holder.tagStarMessage.setVisibility(VISIBLE);
                holder.tagStarMessage.setText(product.getTagStarTitle());
            }
            holder.outOfStockHolder.setVisibility(product
                    .isOutOfStock() ? View.VISIBLE : GONE);
            // First-to-buy products hide the favourite area entirely; for others, the heart icon
            // reflects isFavorite.
            holder.favoriteContainer.setVisibility(product.isFirstToBuyProduct() ? GONE : VISIBLE);
            holder.favoriteBtn
                    .setImageResource(product.isFavorite() ? R.drawable.ic_heart_active_plp : R.drawable.ic_heart_default_plp);
            // The click listener is replaced on every full bind, so it carries this bind's product
            // and position.
            holder.favoriteContainer.setOnClickListener(view -> holder.onFavoriteClick(product, position, view));
        } else {
            // Partial update: only the favourite icon is refreshed
            for (Object payload : (List) payloads) {
                // Payloads other than FAVORITE_PAYLOAD are ignored; the heart is redrawn from the
                // product's current isFavorite value.
                if (FAVORITE_PAYLOAD.equals(payload)) {
                    holder.favoriteBtn.setImageResource(product.isFavorite() ? R.drawable.ic_heart_active_plp : R.drawable.ic_heart_default_plp);
                }
            }
        }
        ((ProductListAdapter.BaseViewHolder) viewHolder).bind((ProductUIModel) item, this.urlResolver, this.config,
                this.host);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Every holder shares the delegate's collaborators and favourite listener.
        return new ProductViewHolder(inflater.inflate(R.layout.item_plp_product, parent, false), this.numberFormatter,
                this.favoriteClickListener, this.imageUrlResolver, this.swatchResources);
    }
}
