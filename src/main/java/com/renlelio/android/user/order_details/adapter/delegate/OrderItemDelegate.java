/*
 * Renders one ordered product row. The delegate registers with the "ORDER_ITEM_UI_MODEL" key and
 * takes an ImageLoader and a UrlSource from the application's AppComponent when it is built, then
 * passes both to every holder it creates. On bind it reads an OrderItemUiModel, loads the item
 * image from a url built by the UrlSource, and sets the name, quantity and price texts. It then
 * fills nine adjustment amounts from the item's OrderAdjustmentsUiModel and shows each section
 * only when the model flags it or its text is non-empty. A tap on a row is forwarded as that
 * item's sku id to the SkuClickListener given to the constructor.
 */
package com.renlelio.android.user.order_details.adapter.delegate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renlelio.android.JLApplication;
import com.renlelio.android.R;
import com.renlelio.android.model.online_order.OrderAdjustmentsUiModel;
import com.renlelio.android.model.online_order.OrderItemUiModel;

import shared.app.base.common.adapter.delegate.AdapterItemDelegate;
import shared.app.base.common.image.ImageLoader;
import shared.app.base.common.url.UrlSource;
import shared.app.base.injection.component.AppComponent;
import shared.kit.base.platform.common.util.StringUtil;

import java.util.List;

public class OrderItemDelegate extends AdapterItemDelegate {

    /**
     * Receives the sku id of every tapped row. If it is null, a tap throws NullPointerException
     * inside dispatchSkuClick.
     */
    public final SkuClickListener skuClickListener;
    public ImageLoader imageLoader;
    /**
     * Only buildImageUrl is called on this object in the code here; it turns the item's image url
     * into the address the ImageLoader fetches.
     */
    public UrlSource priceFormatter;

    public OrderItemDelegate(SkuClickListener skuClickListener) {
        super("ORDER_ITEM_UI_MODEL");
        this.skuClickListener = skuClickListener;

        // Both dependencies are read from the application-wide component when the delegate is
        // built, so that component must be ready before any OrderItemDelegate is created. Each
        // provider is asked once per delegate, and the resulting instances are shared by every
        // holder this delegate creates.
        AppComponent appComponent = (AppComponent) JLApplication.getAppComponent();
        imageLoader = appComponent.imageLoaderProvider.get();
        priceFormatter = appComponent.urlSourceProvider.get();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new OrderItemDelegate.OrderItemViewHolder(inflate(parent, R.layout.item_order), imageLoader, priceFormatter);
    }

    @Override
    public void onBindViewHolder(Object items,
                              int position,
                              RecyclerView.ViewHolder holder, List payloads) {
        OrderItemViewHolder itemViewHolder = (OrderItemViewHolder) holder;
        OrderItemUiModel item = (OrderItemUiModel) ((List) items).get(position);

        // The listener is replaced on every bind and captures the item now bound. A recycled
        // holder therefore reports the sku of the item it currently shows, not the item it was
        // created for.
        itemViewHolder.itemView.setOnClickListener(v -> OrderItemViewHolder.dispatchSkuClick(skuClickListener, item, v));
        itemViewHolder.imageLoader.load(itemViewHolder.priceFormatter.buildImageUrl(item.getImageUrl()), itemViewHolder.itemImage);
        itemViewHolder.itemName.setText(item.getName());
        itemViewHolder.quantity.setText(item.getQuantity());
        itemViewHolder.quantityPrice.setText(item.getQuantityPrice());
        itemViewHolder.unitPrice.setText(item.getUnitPrice());
        // The quantity is compared as a double, while its text comes from a separate getter. A
        // value of 2.0 shows the unit price group; 1.0 or 0.5 hides it.
        itemViewHolder.unitPriceGroup.setVisibility(item.getQuantityDouble() > 1.00 ? View.VISIBLE : View.GONE);

        // Adjustments are read here for the texts and again below for the visibility. A null
        // adjustments model makes the bind throw NullPointerException.
        OrderAdjustmentsUiModel adjustment = item.getAdjustments();
        itemViewHolder.bundelSavingPriceTextView.setText(adjustment.getBundleSaving());
        itemViewHolder.partnerDiscountPriceTextView.setText(adjustment.getPartnerDiscount());
        itemViewHolder.allowancePriceTextView.setText(adjustment.getProductAllowance());
        itemViewHolder.goodwillPriceTextView.setText(adjustment.getGoodwill());
        itemViewHolder.promotionPriceTextView.setText(adjustment.getPromotion());
        itemViewHolder.nkuPriceTextView.setText(adjustment.getNku());
        itemViewHolder.itemTotalPriceTextView.setText(adjustment.getOrderTotal());
        itemViewHolder.cancelledItemPriceTextView.setText(adjustment.getCanceledPrice());
        itemViewHolder.returnedItemPriceTextView.setText(adjustment.getReturnedPrice());

        OrderAdjustmentsUiModel adjustments = item.getAdjustments();
        // The first six sections follow the model's has-flags, not their text. So an amount that
        // was set above can still stay hidden when its flag is false.
        itemViewHolder.groupBundleSaving.setVisibility(adjustments.hasBundleSaving() ? View.VISIBLE : View.GONE);
        itemViewHolder.groupDiscount.setVisibility(adjustments.hasPartnerDiscount() ? View.VISIBLE : View.GONE);
        itemViewHolder.groupAllowance.setVisibility(adjustments.hasProductAllowance() ? View.VISIBLE : View.GONE);
        itemViewHolder.groupGoodwill.setVisibility(adjustments.hasGoodwill() ? View.VISIBLE : View.GONE);
        itemViewHolder.groupPromotion.setVisibility(adjustments.hasPromotion() ? View.VISIBLE : View.GONE);
        itemViewHolder.groupNku.setVisibility(adjustments.hasNKU() ? View.VISIBLE : View.GONE);

        // Item total, cancelled and returned follow only their text: a null or empty string hides
        // the group, and any other text shows it.
        itemViewHolder.groupItemTotal.setVisibility(StringUtil.isEmpty(adjustments.getOrderTotal()) ? View.GONE : View.VISIBLE);
        itemViewHolder.groupCancelled.setVisibility(StringUtil.isEmpty(adjustments.getCanceledPrice()) ? View.GONE : View.VISIBLE);
        itemViewHolder.groupReturned.setVisibility(StringUtil.isEmpty(adjustments.getReturnedPrice()) ? View.GONE : View.VISIBLE);

        itemViewHolder.bundleCount.setText(item.getBundleCount());
        // One flag drives both views, so on every bind exactly one of the bundle count and the
        // bottom space is visible.
        boolean hiddenBundle = StringUtil.isEmpty(item.getBundleCount());
        itemViewHolder.bundleCount.setVisibility(hiddenBundle ? View.GONE : View.VISIBLE);
        // The bottom space is only shown when there is no bundle count
        itemViewHolder.bundleBottomSpace.setVisibility(hiddenBundle ? View.VISIBLE : View.GONE);
    }

    /**
     * Callback for row taps. It receives the id returned by OrderItemUiModel.getSkuId for the
     * tapped item.
     */
    public interface SkuClickListener {
        void onSkuClick(String sku);
    }

    /**
     * Holds one order row's views together with the image loader and url source passed down by the
     * delegate. onBindViewHolder reads these two from the holder rather than from the delegate's
     * fields.
     */
    public static class OrderItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_order_item)
        public ImageView itemImage;

        @BindView(R.id.tv_item_name)
        public TextView itemName;

        @BindView(R.id.tv_item_quantity)
        public TextView quantity;

        @BindView(R.id.tv_quantitiy_price)
        public TextView quantityPrice;

        @BindView(R.id.tv_unit_price)
        public TextView unitPrice;

        @BindView(R.id.group_unit_price)
        public View unitPriceGroup;

        @BindView(R.id.tv_bundle_count)
        public TextView bundleCount;

        @BindView(R.id.tv_bundle_saving_price)
        public TextView bundelSavingPriceTextView;

        @BindView(R.id.tv_partner_discount_price)
        public TextView partnerDiscountPriceTextView;

        @BindView(R.id.tv_product_allowance_price)
        public TextView allowancePriceTextView;

        @BindView(R.id.tv_goodwill_price)
        public TextView goodwillPriceTextView;

        @BindView(R.id.tv_promotion_price)
        public TextView promotionPriceTextView;

        @BindView(R.id.tv_nku_price)
        public TextView nkuPriceTextView;

        @BindView(R.id.tv_item_total_price)
        public TextView itemTotalPriceTextView;

        @BindView(R.id.tv_cancelled_item_price)
        public TextView cancelledItemPriceTextView;

        @BindView(R.id.tv_returns_item_price)
        public TextView returnedItemPriceTextView;

        @BindView(R.id.group_bundle_saving)
        public View groupBundleSaving;

        @BindView(R.id.group_partner_discount)
        public View groupDiscount;

        @BindView(R.id.group_product_allowance)
        public View groupAllowance;

        @BindView(R.id.group_goodwill)
        public View groupGoodwill;

        @BindView(R.id.group_promotion)
        public View groupPromotion;

        @BindView(R.id.group_nku)
        public View groupNku;

        @BindView(R.id.group_item_total)
        public View groupItemTotal;

        @BindView(R.id.group_cancelled_item)
        public View groupCancelled;

        @BindView(R.id.group_returned_item)
        public View groupReturned;

        @BindView(R.id.view_bundle_bottom_space)
        public View bundleBottomSpace;

        public final ImageLoader imageLoader;
        public final UrlSource priceFormatter;

        public OrderItemViewHolder(View itemView, ImageLoader imageLoader, UrlSource priceFormatter) {
            super(itemView);
            // ButterKnife.bind must run before any field is used, because every @BindView field is
            // null until it returns.
            ButterKnife.bind(this, itemView);
            this.imageLoader = imageLoader;
            this.priceFormatter = priceFormatter;
        }

        /**
         * This method is static, so it holds no holder state. It reports the sku id of whichever
         * item the bind lambda captured.
         */
        public static void dispatchSkuClick(SkuClickListener listener, OrderItemUiModel item, View view) {
            listener.onSkuClick(item.getSkuId());
        }
    }
}
