/*
 * Converts a possibly null list of NewProduct into RecommendedProduct models, one per input in the
 * same order, and a null list yields an empty list. Each item gets defaults for its optional
 * fields, its price is copied field by field, and a single promotional message is chosen by
 * priority.
 */
package app.homepage

import com.renlelio.android.core.models.price.Price
import com.renlelio.android.core.models.price.PriceValue
import com.renlelio.android.product_common.models.NewProduct
import com.renlelio.android.product_common.models.PromoMessages
import com.renlelio.android.product_common.models.RecommendedProduct
import com.renlelio.android.product_common.models.toBrand
import app.util2.withHttpsScheme

/**
 * A mapper to convert NewProduct from RecommendedProducts to RecommendedProduct model
 */
fun List<NewProduct>?.mapToRecommendedProducts() =
    this?.map {
        // A null promoMessages falls back to a default-constructed PromoMessages, so the priority
        // lookup below still runs.
        val promoMessages = it.promoMessages ?: PromoMessages()
        // The first non-empty message in this order wins; for example, with priceMatched empty and
        // offer non-empty, offer is used, and if all five are empty the result is null, which
        // later becomes an empty string.
        val promoMessage = listOf(
            promoMessages.priceMatched,
            promoMessages.offer,
            promoMessages.bundleHeadline,
            promoMessages.customPromotionalMessage,
            promoMessages.customSpecialOffer.siteDisplayName
        ).firstOrNull { it.isNotEmpty() }

        // A missing title or promo message becomes an empty string, the image URL goes through
        // withHttpsScheme and missing reviews become 0.
        RecommendedProduct(
            price = it.price?.run {
                // A null source price leaves price null; otherwise each from/to pair is copied.
                Price(
                    currency = currency,
                    was = PriceValue(
                        to = priceWas.to,
                        from = priceWas.from
                    ),
                    then1 = PriceValue(
                        to = priceThenOne.to,
                        from = priceThenOne.from
                    ),
                    then2 = PriceValue(
                        to = priceThenTwo.to,
                        from = priceThenTwo.from
                    ),
                    now = PriceValue(
                        to = priceNow.to,
                        from = priceNow.from
                    )

                )
            },
            brand = it.brand?.toBrand(),
            imgUrl = it.image.orEmpty().withHttpsScheme(),
            id = it.productId,
            title = it.title.orEmpty(),
            promoMessage = promoMessage.orEmpty(),
            averageRating = it.averageRating,
            numberOfReviews = it.reviews ?: 0,
            skuId = it.skuId,
            customEventID = it.customEventID
        )
    }.orEmpty()
