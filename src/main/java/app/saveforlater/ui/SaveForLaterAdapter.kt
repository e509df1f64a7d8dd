/*
 * Binds one save-for-later list row by running the base product delegate's binding first, then
 * binding the row to a WLItemDetailUiModel and wiring its buttons to the constructor callbacks.
 * The stock, date-message, price and offer views are set from the item's state and availability.
 * Each bind first resets a default layout: the stock label is shown in the chosen colour, and the
 * stock count and remove view are hidden. The item-state branch then overrides that layout, and
 * the date messages and divider are decided after it, reading the stock text the branch left.
 * UNLISTED and RETIRED items share the view holder's showOutOfRangeState.
 */
package app.saveforlater.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.helpers.CurrencyFormatter
import app.analytics.helpers.QuantityFormatter
import app.imageloading.PicassoImageLoader
import app.notify.availability2.AvailabilityNotificationPolicy
import app.support2.ImageUrlBuilder
import app.ui.compose2.getColorInt
import app.ui.compose2.hide
import app.ui.compose2.setSafeClick
import app.ui.compose2.setTextIfVisible
import app.ui.compose2.show
import app.ui.stub.ViewTypes
import com.renlelio.android.core.models.wishlist.ItemState
import com.renlelio.android.product_common.models.ProductUiModel
import com.renlelio.android.save_for_later.databinding.ItemSaveForLaterBinding
import product.gallery.ProductItemDelegate
import wishlist.WLItemDetailUiModel

/**
 * The formatter and policy arguments are used only while binding, and the two callbacks receive
 * the item bound to the row that was clicked.
 */
class SaveForLaterAdapter(
    productClickListener: (product: ProductUiModel) -> Unit,
    val onAddToBasket: (item: WLItemDetailUiModel) -> Unit,
    val onRemoveItem: (item: WLItemDetailUiModel) -> Unit,
    picassoImageLoader: PicassoImageLoader, urlProvider: ImageUrlBuilder,
    private val parserUtils: QuantityFormatter,
    private val stockBravaZoUtil: AvailabilityNotificationPolicy,
    private val priceUtils: CurrencyFormatter
) : ProductItemDelegate(productClickListener, picassoImageLoader, urlProvider) {

    override fun onBindViewHolder(items: List<ViewTypes>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        super.onBindViewHolder(items, position, holder, payloads)

        // Both casts assume this delegate only gets WLItemDetailUiModel rows with holders from
        // onCreateViewHolder, and any other type throws ClassCastException.
        val holder = holder as SaveForLaterViewHolder
        val item = items[position] as WLItemDetailUiModel
        val binding = holder.binding
        holder.bindProduct(item, picassoImageLoader, urlProvider, productClickListener)

        // This is only a starting value, because the ACTIVE branch below can show, hide or disable
        // the add button again.
        binding.addToBasket.visibility = item.visibilityOfAddToBasketButton
        binding.addToBasket.setSafeClick { onAddToBasket(item) }
        // Both removeItem and remove trigger the same callback, but remove is visible only in the
        // out-of-range state.
        binding.removeItem.setSafeClick { onRemoveItem(item) }
        binding.remove.setSafeClick { onRemoveItem(item) }

        val productProperties = item.asafProperties
        if (productProperties != null) {
            val imageUrl = item.productSmallImageUrl
            if (imageUrl != null) {
                val loadUrl = if (imageUrl.startsWith("//")) "https:$imageUrl" else imageUrl
                picassoImageLoader.loadImage(
                    loadUrl,
                    imageView = binding.productInfo.imageView,
                    placeHolderImage = R.color.placeholder
                )
            }
        }

        // One colour, picked by isDiorBrand, is reused for the stock label, the price text and the
        // special-offer text.
        val textColor = when {
            item.isDiorBrand -> holder.itemView.context.getColorInt(R.color.wl_asaf_network_available)
            else -> holder.itemView.context.getColorInt(R.color.brand_primary)
        }

        val isAvailableToOrder = item.isAvailableToOrder
        val customerNotifiableEvents = item.customerNotifiableEvents
        // Only the second ACTIVE case reads this result.
        val isAllowed = stockBravaZoUtil.isEventAllowed(
            isAvailableToOrder, customerNotifiableEvents)

        binding.stockState.apply {
            show()
            setTextColor(textColor)
        }

        // These resets run on every bind so a recycled row does not keep views shown for an
        // earlier item.
        binding.amountInStock.hide()
        binding.remove.hide()

        // Null messages become empty strings, so the checks below only need isNotEmpty.
        val streetDateMessage = item.streetDateMessage ?: ""
        val availToOrderFromMessage = item.availToOrderFromMessage ?: ""

        when (item.itemState) {
            ItemState.UNLISTED -> {
                holder.showOutOfRangeState()
            }
            ItemState.RETIRED -> {
                holder.showOutOfRangeState()
            }
            ItemState.ACTIVE -> {
                //Distribution message for an item that is in store only
                if (item.isInStoreOnly) {
                    binding.stockState.text = binding.stockState.context.getString(R.string.wl_asaf_available_to_order_status)
                    binding.stockState.show()
                    binding.amountInStock.hide()
                    binding.addToBasket.isEnabled = true
                } else if (item.isBravaZoAvailable && isAllowed) {
                    binding.otherMessagesDivider.hide()
                    binding.addToBasket.hide()
                    binding.stockState.text = ""
                    if (availToOrderFromMessage.isNotEmpty() || streetDateMessage.isNotEmpty()) {
                        binding.stockState.hide()
                    }
                } else {
                    val stockAvailability = item.stockAvailability
                    // With zero stock, the formatted zero is shown and the add button stays
                    // visible but disabled.
                    if (stockAvailability == 0L) {
                        binding.stockState.text = parserUtils.formatQuantity(0L, false)
                        binding.stockState.show()
                        binding.amountInStock.hide()
                        binding.addToBasket.show()
                        binding.addToBasket.isEnabled = false
                    } else {
                        binding.amountInStock.show()
                        // The flag is true when either date message is present, so stock 5 with a
                        // street date passes true.
                        binding.amountInStock.text = parserUtils.formatQuantity(stockAvailability, streetDateMessage.isNotEmpty() || availToOrderFromMessage.isNotEmpty())
                        binding.stockState.hide()
                        binding.addToBasket.show()
                        binding.addToBasket.isEnabled = true
                    }
                }
                // This runs after all three ACTIVE cases, so it can hide an add button that the
                // in-store-only case just enabled.
                if (!stockBravaZoUtil.isEventNotifiable(customerNotifiableEvents) && !isAvailableToOrder) {
                    binding.addToBasket.hide()
                }
            }
        }

        //Display the available to order message if its available
        if (availToOrderFromMessage.isNotEmpty()) {
            binding.availToOrderMessage.show()
            binding.availToOrderMessageDivider.show()
            binding.availToOrderMessage.text = availToOrderFromMessage
        } else {
            binding.availToOrderMessage.hide()
            binding.availToOrderMessageDivider.hide()
        }

        //Display street date if its available
        val streetDateMessageString = item.streetDateMessage
        // This reads the raw nullable value, which gives the same result as the local copy above.
        if (!streetDateMessageString.isNullOrEmpty()) {
            binding.streetDateMessage.show()
            binding.streetDateMessageDivider.show()
            binding.streetDateMessage.text = streetDateMessageString
        } else {
            binding.streetDateMessage.hide()
            binding.streetDateMessageDivider.hide()
        }

        //Hide the divider if neither stock message has text
        if (binding.stockState.text.isNullOrEmpty() && binding.amountInStock.text.isNullOrEmpty()) {
            binding.otherMessagesDivider.hide()
        } else {
            binding.otherMessagesDivider.show()
        }

        // Price
        binding.productInfo.textView.setTextIfVisible(priceUtils.decorateWasNowPrices(textColor, item.priceUiData.nowPrice, item.priceUiData.wasPriceList), null) {
            true
        }

        binding.reducedToClearMessage.apply {
            val message = item.displaySpecialOffer

            // displaySpecialOffer is used as a non-null String, and its text and colour are set
            // only when it is non-empty.
            visibility = if (message.isNotEmpty()) View.VISIBLE else View.GONE

            if (message.isNotEmpty()) {
                binding.reducedToClearMessage.text = message
                binding.reducedToClearMessage.setTextColor(textColor)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = ItemSaveForLaterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SaveForLaterViewHolder(binding)
    }

    class SaveForLaterViewHolder(val binding: ItemSaveForLaterBinding) : ProductItemDelegate.ProductItemViewHolder(binding.root) {

        companion object {
            const val VIEW_TYPE = 0
        }

        /**
         * This sets the out-of-range label and hides the add button. It is the only place the
         * remove view is shown.
         */
        fun showOutOfRangeState() {
            binding.stockState.text = binding.stockState.context.getString(R.string.wl_asaf_ooz_status)
            binding.addToBasket.hide()
            binding.remove.show()
        }
    }
}
