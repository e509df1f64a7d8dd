/*
 * Maps one wish list product, given with its position and the whole list, to a row model for a
 * product grid. The add-to-basket visibility depends on every product in the same grid row. The
 * row width is the column count, which is read from resources when the mapper is built. A null
 * item yields a model filled with defaults.
 */
package quasaro

import com.renlelio.android.R
import android.content.Context
import android.view.View

import com.renlelio.android.core.models.wishlist.ItemState
import com.renlelio.android.core.models.wishlist.PriceData
import com.renlelio.android.core.models.wishlist.WishListProductInfo
import com.renlelio.android.product_common.models.PriceUiData
import com.renlelio.android.product_common.models.toPriceUiData

import app.support2.ImageUrlBuilder
import images.ImageOptions
import app.transform.ItemTransformer
import wishlist.WLItemDetailUiModel

import kotlin.math.min

/**
 * Class used to transform product items in a list of wish list summaries.
 */
class WishListProductMapper(
    context: Context,
    private val urlProvider: ImageUrlBuilder
) : ItemTransformer<Any?, WLItemDetailUiModel>() {

    /**
     * Must be positive, because the row bounds below take the position modulo this value.
     */
    private val columnCount: Int = context.resources.getInteger(R.integer.column_count_wishlist_products)

    override fun transform(item: Any?, position: Int, items: List<Any?>): WLItemDetailUiModel {
        val product: WishListProductInfo? = item as WishListProductInfo?

        val productsList = items ?: emptyList()
        // Row bounds, for example with 3 columns and position 4: start is 4 - 1 = 3 and end is
        // min(6, size), so the row is items 3 to 5, cut short on a final partial row. If every
        // item in that row is in-store only, has zero stock or ships from store, the button is
        // GONE. Otherwise an item that cannot be added is only INVISIBLE, so the row keeps its
        // layout.
        val isAllOutOfStock = product?.let { currentProduct ->
            val start: Int = position - position % columnCount
            val end: Int = min(start + columnCount, productsList.size)

            (start until end).all { index ->
                (productsList[index] as WishListProductInfo).let { value ->
                    (value.isInStoreOnly == true) || (value.stockAvailability == 0L) || value.isShipFromStore()
                }
            }.let { isAllOutOfStack ->
                when {
                    isAllOutOfStack -> View.GONE
                    currentProduct.isInStoreOnly == true -> View.INVISIBLE
                    (currentProduct.stockAvailability != 0L) && !currentProduct.isShipFromStore() -> View.VISIBLE
                    else -> View.INVISIBLE
                }
            }
        }

        // Notify is offered only when the product does not ship from store and the flag is set.
        val isNotifyAvailable = product?.run {
            !isShipFromStore() && isBravaZoAvailable
        }

        val priceState = product?.priceData?.let { it.toPriceUiData() }

        val imageUrl: String? = product?.imageUrl
        // For a null product, in-store only and shared default to true and the button visibility
        // defaults to 0, which is View.VISIBLE.
        return WLItemDetailUiModel(
            productId = product?.productId ?: "",
            id = product?.skuId ?: "",
            price = product?.price,
            priceUiData = priceState ?: PriceUiData(),
            priceData = product?.priceData ?: PriceData(),
            originTitle = product?.title ?: "",
            imageThumbUrl = urlProvider.buildImageUrl(imageUrl, ImageOptions()),
            stockAvailability = product?.stockAvailability ?: 0L,
            isInStoreOnly = product?.isInStoreOnly ?: true,
            visibilityOfAddToBasketButton = (isAllOutOfStock) ?: 0,
            wantedQuantity = product?.quantity ?: 0,
            originPrice = product?.price ?: "",
            purchased = product?.purchased ?: 0,
            isShared = product?.isShared ?: true,
            isBravaZoAvailable = isNotifyAvailable ?: false,
            displaySpecialOffer = product?.displaySpecialOffer ?: "",
            asafProperties = product?.asafProperties,
            itemState = product?.itemStateValue ?: ItemState.ACTIVE,
            releaseDateTimestamp = product?.releaseDateTimestamp,
            customerNotifiableEvents = product?.customerNotifiableEvents,
            availToOrderFromMessage = product?.futureAvailability?.availableToOrderFromMessage,
            streetDateMessage = product?.preOrder?.streetDateMessage,
            isAvailableToOrder = product?.isAvailableToOrder ?: false,
            energy = product?.energy,
            isDior = product?.title?.contains("Dior", ignoreCase = true) ?: false
        )
    }
}
