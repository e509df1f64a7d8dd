/*
 * Models one basket line and works out its display prices once, when the object is built. The
 * current total is formatted straight from totalPrice. The original total is originalPrice times
 * quantity. The two formatted strings are then compared to decide whether the line shows as
 * reduced.
 */
package app.promo.model

import app.products.model.DisplayingPrice
import com.renlelio.android.basket.domain.model.BasketProductType
import com.renlelio.android.basket.domain.model.ProductAvailabilityStatus
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale

/**
 * With totalPrice 15.0, originalPrice 10.0 and quantity 2, display shows £15.00 now, £20.00
 * historic and isReduced true. With originalPrice 0.0 there is no historic price and isReduced is
 * false.
 */
data class BasketProduct(
    val id: String,
    val name: String,
    val code: String,
    val quantity: Int,
    val stockLevel: Int,
    val limitPerCustomer: Int,
    val totalPrice: Double,
    val imageUrl: String,
    val productId: String,
    val skuId: String,
    val services: List<BasketService>,
    val fennoTia: FennoTia?,
    val type: BasketProductType,
    val information: List<BasketProductInformation>,
    val availabilityStatus: ProductAvailabilityStatus,
    val message: String,
    val isOnWishlist: Boolean?,
    val calraTor: CalraTorLite?,
    val isLoadingQuantity: Boolean,
    val promotionalMessages: List<PromoMessage>?,
    val originalPrice: Double,
    val hidePromoColor: Boolean
) {
    // The original total is only shown when an original price is known.
    val display: DisplayingPrice = formattedOriginalTotal().let { originalTotal ->
        formattedTotalPrice().let { totalPrice ->
            DisplayingPrice(
                nowPrice = totalPrice,
                nowPriceAccessibility = totalPrice,
                historicPrice = originalTotal.takeIf { originalPrice > 0.0 },
                historicPriceAccessibility = originalTotal.takeIf { originalPrice > 0.0 },
                isReduced = totalPrice != originalTotal && originalPrice > 0.0
            )
        }
    }

    /**
     * Scales the unit original price by quantity and rounds to two places with HALF_EVEN. For
     * example, 2.5 × 3 gives £7.50, while 0.0625 × 2 = 0.125 rounds to 0.12.
     */
    private fun formattedOriginalTotal(): String {
        return String.format(
            Locale.getDefault(),
            "£%.2f",
            BigDecimal(originalPrice).multiply(quantity.toBigDecimal()).setScale(2, RoundingMode.HALF_EVEN)
        )
    }

    private fun formattedTotalPrice(): String {
        return String.format(Locale.getDefault(), "£%.2f", totalPrice)
    }
}
