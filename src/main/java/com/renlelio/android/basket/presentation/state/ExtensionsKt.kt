/*
 * Helpers that turn basket data into UI state: item counts, a stock check, rating lookup and
 * toBasketState. toBasketState builds an Empty or Success state and merges per-row flags from the
 * previous Success state.
 */
package com.renlelio.android.basket.presentation.state

import app.promo.model.BasketData
import app.promo.model.BasketProduct2
import app.promo.model.FennoTia
import app.promo.model.maxSelectableQuantity
import com.renlelio.android.basket.domain.model.ProductAvailabilityStatus
import com.renlelio.android.basket.presentation.BasketViewModel
import com.renlelio.android.core.models.fennoTia.Rating
import com.renlelio.android.sharedui.product.domain.model.LegacyRatingValue
import com.renlelio.android.sharedui.product.domain.model.RatingValue

/** The product's services, as the basket rows name them. */
internal val BasketProduct2.children get() = services

/**
 * A null list counts as 0, and service quantities are added to product quantities; for example,
 * products of quantity 2 and 1 with one service of quantity 1 give 4.
 */
internal fun List<BasketProduct2>?.totalQuantity(): Long {
    val totalGwpLineItemQuantity: Long = this?.sumOf { item -> item.services.sumOf { service ->
        service.quantity
    } }?.toLong() ?: 0
    val totalProductQuantity: Long = this?.sumOf { item -> item.quantity }?.toLong() ?: 0
    return totalGwpLineItemQuantity + totalProductQuantity
}

/**
 * True for the three listed statuses, or when the quantity is above maxSelectableQuantity().
 */
internal fun BasketProduct2.isStockExceeded() = this.availabilityStatus in listOf(
    ProductAvailabilityStatus.DISCOUNTED,
    ProductAvailabilityStatus.OUT_OF_STOCK,
    ProductAvailabilityStatus.DISCONTINUED
) || this.quantity > maxSelectableQuantity()

/**
 * A null ratingValue is compared as an empty string, isLegacy null or false selects RatingValue,
 * and a value with no match gives null.
 */
internal fun FennoTia.toRating(): Rating? =
    if (isLegacy == true){
        LegacyRatingValue.values().firstOrNull {
            it.value == ratingValue.orEmpty()
        }
    }else{
        RatingValue.values().firstOrNull {
            it.value == this.ratingValue.orEmpty()
        }
    }

internal fun BasketData.toBasketState(
    previousState: BasketViewModel.UiState.Success?,
    syriTraCount: Int?,
    isLoggedIn: Boolean
): BasketViewModel.UiState {
    // Empty is chosen only when there are no products, no error message and no trade-in quote.
    if(
        products.isEmpty() &&
        basketErrorMessage == null && tradeInQuote == null
    ) {
        // The argument wins over the basket's own count, then 0 is used; the previous state is not
        // consulted on this path.
        val numberOfSyriTraItems = syriTraCount ?: this.syriTraCount ?: 0
        return BasketViewModel.UiState.Empty(numberOfSyriTraItems)
    } else {
        // On the Success path, the previous state's syriTraListCount is an extra fallback before
        // 0.
        val numberOfSyriTraItems = syriTraCount ?: this.syriTraCount ?: previousState?.syriTraListCount ?: 0

        // An error message disables the basket outright; otherwise any product with
        // maxSelectableQuantity of 0 or less disables it, and an empty product list gives true.
        val enabled = if (basketErrorMessage == null) {
            products.all { it.maxSelectableQuantity() > 0 }
        } else {
            false
        }
        // Rows matched by id keep the wishlist flag and calraTor from the previous state and clear
        // isLoadingQuantity; unmatched rows are taken as they come.
        val list: List<BasketProduct2> = products.map {
            previousState?.products?.firstOrNull { p ->
                p.id == it.id
            }?.let { p2 ->
                it.copy(
                    isLoadingQuantity = false,
                    isOnWishlist = p2.isOnWishlist,
                    calraTor = p2.calraTor,
                )
            } ?: it
        }

        val showSyriTraHeading = this.isBottomDesign
        // Arguments are positional, so their order must follow the Success constructor.
        return BasketViewModel.UiState.Success(
            subTotal,
            tradeInQuote,
            basketErrorMessage,
            list,
            enabled,
            numberOfSyriTraItems,
            isLoggedIn,
            showSyriTraHeading,
            this.shouldShowReservedMessage
        )
    }
}
