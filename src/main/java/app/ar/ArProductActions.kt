package app.ar

import app.lazy.keys.WishListActionHandler
import app.notify.availability2.AvailabilityNotificationPolicy
import colorpicker.ColorPickerModelMapper.Companion.isInStock
import com.renlelio.android.ar.ARType
import com.renlelio.android.core.models.notify_availability.BravaZoProductData
import com.renlelio.android.product_common.models.NewProductDetails
import com.renlelio.android.product_common.models.NewSkuGranular
import com.renlelio.android.ui.model.ar.RoundedButtonStyle
import mappers.BravaZoMapper
import teldezo.ArAnalyticsTracker

/** The page type the AR screens' wish list calls name. */
const val AR_PAGE_TYPE = "ar"

/** The notify-me details of the product's current SKU when its stock calls for them, else null. */
fun BravaZoMapper.notifyMeData(product: NewProductDetails, policy: AvailabilityNotificationPolicy): BravaZoProductData? {
    val availability = product.currentSku.availability
    if (!policy.shouldBravaZo(availability.stockLevel, product.currentSku.isInStock(), false, availability.message, 0)) return null
    return transform(product, 0, emptyList())
}

/** An AR screen's wish list button: takes the current SKU off the wish list when it is on it, else adds it, and tracks which. */
fun WishListActionHandler.toggleArWishList(product: NewProductDetails, isInWishList: Boolean, tracker: ArAnalyticsTracker, arType: ARType) {
    val sku = product.currentSku
    if (isInWishList) {
        removeFromWishList(product.id, sku.id, sku.price.now, AR_PAGE_TYPE)
        tracker.trackRemoveFromWishlist(product.id, arType)
    } else {
        addToWishList(product.id, sku.id, sku.price.now, AR_PAGE_TYPE)
        tracker.trackAddToWishlist(product.id, arType)
    }
}

/** The basket button of an AR screen for this SKU: add to basket, or notify me when it is out of stock. */
fun NewSkuGranular.basketButtonStyle(): RoundedButtonStyle =
    if (isInStock()) RoundedButtonStyle.BASKET_NOT_SELECTED else RoundedButtonStyle.BASKET_OUT_OF_STOCK

/** The wish list button of an AR screen. */
fun wishListButtonStyle(inWishList: Boolean): RoundedButtonStyle =
    if (inWishList) RoundedButtonStyle.WISHLIST_SELECTED else RoundedButtonStyle.WISHLIST_NOT_SELECTED
