package app.homepage

import com.renlelio.android.core.models.price.Price
import com.renlelio.android.core.models.price.PriceValue
import com.renlelio.android.product_common.models.NewProduct
import com.renlelio.android.product_common.models.PromoMessages
import com.renlelio.android.product_common.models.RecommendedProduct
import com.renlelio.android.product_common.models.toBrand
import urls.withHttpsScheme

/**
 * A mapper to convert NewProduct from RecommendedProducts to RecommendedProduct model
 */
fun List<NewProduct>?.mapToRecommendedProducts() =
    this?.map {
        // A missing promoMessages is treated as a default PromoMessages so that each candidate can
        // still be read.
        val promoMessages = it.promoMessages ?: PromoMessages()
        // The first non-empty message wins, in this priority order. For example, an empty offer
        // with bundleHeadline "3 for 2" gives the tag "3 for 2". When none qualify, the tag is
        // empty.
        val promoMessage = listOf(
            promoMessages.priceMatched,
            promoMessages.offer,
            promoMessages.bundleHeadline,
            promoMessages.customPromotionalMessage,
            promoMessages.customSpecialOffer.siteDisplayName
        ).firstOrNull { it.isNotEmpty() }

        // Null title becomes "", null reviews becomes 0, and the image gets an https scheme.
        RecommendedProduct(
            price = it.price?.run {
                // A null price stays null; otherwise each band's to/from values are rebuilt into
                // core PriceValue objects.
                Price(
                    currency = currency,
                    priceWas = PriceValue(
                        to = priceWas.to,
                        from = priceWas.from
                    ),
                    priceThenOne = PriceValue(
                        to = priceThenOne.to,
                        from = priceThenOne.from
                    ),
                    priceThenTwo = PriceValue(
                        to = priceThenTwo.to,
                        from = priceThenTwo.from
                    ),
                    priceNow = PriceValue(
                        to = priceNow.to,
                        from = priceNow.from
                    )

                )
            },
            brand = it.brand?.toBrand(),
            image = it.image.orEmpty().withHttpsScheme(),
            productId = it.productId,
            title = it.title.orEmpty(),
            tag = promoMessage.orEmpty(),
            averageRating = it.averageRating,
            reviews = it.reviews ?: 0,
            skuId = it.skuId,
            customEventID = it.customEventID
        )
    }.orEmpty()
