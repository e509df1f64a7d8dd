/*
 * Binds one wishlist item row in a RecyclerView. The base product delegate binds the shared
 * product fields first. onBindViewHolder then resets each toggled view to a baseline and picks the
 * stock text, buttons, price, messages and energy label from the item. The steps run in a fixed
 * order: item state, release date, listeners, offer, price, availability and street-date messages,
 * then energy label, so a later step can override an earlier one. WLProductViewHolder keeps the
 * view binding and quantity formatter and provides the quantity and unavailable-state helpers.
 */
package com.renlelio.android.wishlist.wish_list_details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.analytics.helpers.CurrencyFormatter
import app.analytics.helpers.QuantityFormatter
import app.compose.setLambdaContent
import app.imageloading.PicassoImageLoader
import app.notify.availability2.AvailabilityNotificationPolicy
import app.support2.ImageUrlBuilder
import app.ui.stub.ViewTypes
import app.ui.compose2.getColorInt
import app.ui.compose2.hide
import app.ui.compose2.setTextIfVisible
import app.ui.compose2.show
import com.renlelio.android.core.models.wishlist.ItemState
import com.renlelio.android.product_common.models.ProductUiModel
import com.renlelio.android.sharedui.product.domain.model.LegacyRatingValue
import com.renlelio.android.sharedui.product.domain.model.RatingValue
import com.renlelio.android.wishlist.R
import com.renlelio.android.wishlist.databinding.ItemWlDetailsBinding
import product.gallery.ProductItemDelegate
import wishlist.WLItemDetailUiModel
import java.util.Date

/**
 * Each callback passed in receives the bound WLItemDetailUiModel. The image loader, URL builder
 * and product click listener go to the base delegate, which uses them when binding the product.
 */
class NewWLProductDelegate(
    productClickListener: (ProductUiModel) -> Unit,
    private val onAddToBasket: (WLItemDetailUiModel) -> Unit,
    val onRemoveItem: (WLItemDetailUiModel) -> Unit,
    val onEnergyLabelClicked: (WLItemDetailUiModel) -> Unit,
    picassoImageLoader: PicassoImageLoader,
    urlProvider: ImageUrlBuilder,
    private val parserUtils: QuantityFormatter,
    private val onQuantityClicked: (WLItemDetailUiModel) -> Unit,
    private val bravaZoClickListener: (WLItemDetailUiModel) -> Unit,
    private val stockBravaZoUtil: AvailabilityNotificationPolicy,
    private val priceUtils: CurrencyFormatter
) : ProductItemDelegate(
    productClickListener = productClickListener,
    picassoImageLoader = picassoImageLoader,
    urlProvider = urlProvider
) {

    override fun onBindViewHolder(
        items: List<ViewTypes>,
        position: Int,
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The base binding runs before the wishlist-specific binding below, so anything set here
        // overrides it for shared views.
        super.onBindViewHolder(items, position, viewHolder, payloads)
        viewHolder as WLProductViewHolder

        if (payloads.isNotEmpty()) {
            val item = items[position] as WLItemDetailUiModel
            viewHolder.bindDetails(item)
        }

        val item = items[position] as WLItemDetailUiModel


        viewHolder.bindProduct(
            product = item,
            picassoImageLoader = picassoImageLoader,
            urlProvider = urlProvider,
            productClickListener = productClickListener
        )

        var productColor: Int
        // Combines the item's order availability with its notifiable events into one flag, which
        // the notify-me branch below needs together with isBravaZoAvailable.
        val isNotifyEventAllowed = stockBravaZoUtil.isEventAllowed(
            item.isAvailableToOrder,
            item.customerNotifiableEvents
        )

        // The brand flag picks one text colour, which is reused for the stock state, the special
        // offer and the was/now price.
        productColor = if (item.isDiorBrand) {
            viewHolder.itemView.context.getColorInt(R.color.marvis_waterfall)
        } else {
            viewHolder.itemView.context.getColorInt(R.color.pure_black)
        }

        // View holders are recycled, so every view that a branch may show, hide, disable or
        // recolour is first reset here. Without this, a row could keep buttons or text left over
        // from the item it showed before.
        viewHolder.binding.apply {
            addToBasket.visibility = item.visibilityOfAddToBasketButton
            addToBasket.isEnabled = true
            stockText.isEnabled = true
            viewHolder.bindDetails(item)
            stockState.show()
            stockState.setTextColor(productColor)
            amountInStock.hide()
            notifyBackInStock.hide()
            remove.hide()
            tvProductPrice.hide()

            val streetDateText = item.streetDateMessage
            val availToOrderText = item.availToOrderMessage

            // Unlisted and retired items take the unavailable layout. Active items fall through to
            // the stock checks.
            when (item.itemState) {
                ItemState.UNLISTED, ItemState.RETIRED -> {
                    // Show unavailable state for unlisted and retired items
                    viewHolder.showUnavailableState()
                }

                ItemState.ACTIVE -> {
                    // The checks are tried in order and the first match wins. For example, an
                    // in-store-only item with zero stock shows the in-store-only text, not the
                    // zero quantity.
                    when {
                        item.isInStoreOnly -> {
                            otherMessagesDivider.show()
                            stockState.text =
                                stockState.context.getString(R.string.wl_in_store_only)
                        }

                        // The notify-me button replaces both basket and remove. The stock state
                        // line is hidden when an availability or street-date message exists,
                        // because those messages are shown in their own rows further down.
                        item.isBravaZoAvailable && isNotifyEventAllowed -> {
                            otherMessagesDivider.hide()

                            //show notify me button
                            notifyBackInStock.show()
                            remove.hide()
                            addToBasket.hide()
                            tvProductPrice.show()

                            if (!availToOrderText.isNullOrEmpty() || !streetDateText.isNullOrEmpty()) {
                                stockState.hide()
                            }
                        }

                        // ZERO_QUANTITY is a Long, so it is compared directly with
                        // stockAvailability.
                        item.stockAvailability == ZERO_QUANTITY -> {
                            otherMessagesDivider.show()

                            stockState.text = parserUtils
                                .formatQuantity(quantity = ZERO_QUANTITY, isReturned = false)

                            // Here either isBravaZoAvailable is false or notifying is not allowed.
                            // The notify button is shown only in the second case.
                            notifyBackInStock.isVisible =
                                item.isBravaZoAvailable
                            addToBasket.hide()
                            tvProductPrice.show()
                            remove.hide()
                        }

                        else -> {
                            otherMessagesDivider.show()
                            // The stock count appears only when neither message is present. For
                            // example, stockAvailability 5 with both messages empty shows
                            // formatQuantity(5). With either message present, the count row stays
                            // hidden.
                            if (streetDateText.isNullOrEmpty() && availToOrderText.isNullOrEmpty()) {
                                amountInStock.show()
                                amountInStock.text = parserUtils
                                    .formatQuantity(quantity = item.stockAvailability, isReturned = false)
                            } else {
                                amountInStock.hide()

                            }
                            stockState.hide()
                            tvProductPrice.show()
                        }
                    }
                }
            }
            // release date banner
            item.releaseDateTimestamp?.let {
                // The timestamp is compared with the current time in epoch milliseconds. A release
                // time equal to now still counts as upcoming.
                val today = Date().time
                // This runs after the state branches, so for an upcoming item with no messages the
                // "Coming soon" text replaces whatever stock text they set. It also disables the
                // basket button, even if that button is visible.
                if (it >= today) {
                    if (streetDateText.isNullOrEmpty() && availToOrderText.isNullOrEmpty()) {
                        otherMessagesDivider.show()
                        stockState.hide()
                        amountInStock.show()
                        amountInStock.text = "Coming soon"
                        addToBasket.isEnabled = false
                    }
                }
            }
            // Listeners are set again on every bind so that each lambda captures the item now in
            // this row, not one from an earlier binding of the recycled holder.
            stockText.setOnClickListener { view ->
                onQuantityClicked(item)
            }

            addToBasket.setOnClickListener { view ->
                onAddToBasket(item)
            }

            remove.setOnClickListener {
                onRemoveItem(item)
            }
            notifyBackInStock.setOnClickListener {
                bravaZoClickListener(item)
            }

            thumbnailImage.setOnClickListener {
                onRemoveItem(item)
            }

            val specialOffer = item.displaySpecialOffer
            // An empty offer string hides the offer view. Text and colour are set only when there
            // is something to show.
            specialsOffer.isVisible = specialOffer.isNotEmpty()


            if (specialOffer.isNotEmpty()) {
                specialsOffer.text = specialOffer
                specialsOffer.setTextColor(productColor)
            }

            // The was/now price text uses the brand colour. The condition passed is
            // tvProductPrice's current visibility, which the state branches above decided.
            tvProductPrice.setTextIfVisible(
                CurrencyFormatter.decorateWasNowPrices(
                    productColor, item.priceUiData.nowPrice,
                    item.priceUiData.wasPriceList
                ), null
            ) { tvProductPrice.isVisible }


            //AVB message and street date below
            if (!availToOrderText.isNullOrEmpty()) {
                availToOrderMessage.show()
                availToOrderMessageDivider.show()
                availToOrderMessage.text = availToOrderText
            } else {
                availToOrderMessage.hide()
                availToOrderMessageDivider.hide()
            }

            if (!streetDateText.isNullOrEmpty()) {
                streetDateMessage.show()
                streetDateMessageDivider.show()
                streetDateMessage.text = streetDateText
            } else {
                streetDateMessage.hide()
                streetDateMessageDivider.hide()
            }

            val energy = item.energy
            if (energy != null) {
                energyLabelCompose.show()
                // The legacy flag picks the enum to search, and a null flag counts as non-legacy.
                // firstOrNull gives null when the rating is missing or no entry has the same
                // value. In that case the compose view is shown but setLambdaContent is not
                // called.
                val fennoTia = energy.rating?.let {
                    val value = it.value
                    if (it.legacy == true) {
                        LegacyRatingValue.entries.firstOrNull { it.value == value }
                    } else {
                        RatingValue.entries.firstOrNull { it.value == value }
                    }
                }

                if (fennoTia != null) {
                    energyLabelCompose.setLambdaContent {
                        EnergyLabelContent(
                            rating = fennoTia,
                            onClickListener = onEnergyLabelClicked,
                            productUiModel = item
                        )
                    }
                }
            } else {
                energyLabelCompose.hide()
            }
        }
    }

    /**
     * The layout is inflated without attaching it to the parent, because RecyclerView attaches
     * item views itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemWlDetailsBinding.inflate(layoutInflater, parent, false)
        return WLProductViewHolder(binding, parserUtils)
    }


    class WLProductViewHolder(
        val binding: ItemWlDetailsBinding,
        private val parserUtils: QuantityFormatter
    ) : ProductItemDelegate.ProductItemViewHolder(binding.rootView) {

        /**
         * The purchase line is visible only for shared wishlists. The quantity shows the wanted
         * count only for active items and "-" otherwise. For example, purchased 1 and wanted 3
         * fill the purchase-info string with "1" and "3".
         */
        fun bindDetails(wlItemDetailUiModel: WLItemDetailUiModel) {
            binding.apply {
                priceText.isVisible = wlItemDetailUiModel.isShared
                val stockAvailability = if (wlItemDetailUiModel.itemState == ItemState.ACTIVE) {
                    wlItemDetailUiModel.wantedQuantity.toString()
                } else {
                    "-"
                }
                stockText.text = stockAvailability
                val purchaseInfo = itemView.context.getString(
                    R.string.shared_wl_purchase_quantity_info,
                    wlItemDetailUiModel.purchased.toString(),
                    wlItemDetailUiModel.wantedQuantity.toString()
                )
                priceText.text = purchaseInfo
            }
        }

        /**
         * Disabling stockText stops quantity clicks for this row. The baseline in onBindViewHolder
         * enables it again on the next bind.
         */
        fun showUnavailableState() {
            binding.stockState.text = binding.stockState.context.getString(R.string.item_unavailable)
            binding.addToBasket.hide()
            binding.remove.show()
            binding.stockText.isEnabled = false
        }

        companion object {
            const val viewType = 0
        }
    }

    private companion object {
        /**
         * Declared as Long so the comparison with stockAvailability and the formatQuantity call
         * use the same type.
         */
        const val ZERO_QUANTITY = 0L
    }
}
