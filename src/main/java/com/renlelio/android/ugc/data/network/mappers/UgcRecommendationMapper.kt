/*
 * Converts ProductCards into the SideTitleUiModel for a recommendation carousel with a fixed
 * title. Each NewProduct becomes a RecommendedProduct. Prices are rebuilt in the core Price model,
 * the image URL gets an https scheme, and missing title and image fall back to empty strings. The
 * promotional message is the first non-empty one found in a fixed priority order.
 */
package com.renlelio.android.ugc.data.network.mappers

import com.renlelio.android.core.models.price.PriceValue
import com.renlelio.android.product_common.models.NewProduct
import com.renlelio.android.product_common.models.Price
import com.renlelio.android.product_common.models.PromoMessages
import com.renlelio.android.product_common.models.RecommendedProduct
import com.renlelio.android.product_common.models.toBrand
import com.renlelio.android.ui.model.SideTitleUiModel

import productcards.ProductCards

import app.util2.withHttpsScheme

/**
 * findingMethod and findingReferenceValue are always null. A null product list gives an empty carousel.
 */
fun ProductCards.toRecommendedProductList(): SideTitleUiModel {
        return SideTitleUiModel(
            title = UgcRecommendationMapperHelper.UGC_RECS_TITLE,
            products = products.toHomepageRecommendedProductList(),
            findingMethod = null,
            findingReferenceValue = null
        )
}

/**
 * A null list maps to an empty list. Missing review counts become 0, and missing promo messages
 * are replaced by a default PromoMessages before the pick.
 */
private fun List<NewProduct>?.toHomepageRecommendedProductList(): List<RecommendedProduct> {
    return this?.map { product ->
        RecommendedProduct(
            price = product.price?.toPrice(),
            imgUrl = product.image.orEmpty().withHttpsScheme(),
            id = product.productId,
            title = product.title.orEmpty(),
            promoMessage = (product.promoMessages ?: PromoMessages())
                .getPromoMessage(),
            skuId = product.skuId,
            customEventID = product.customEventID,
            brand = product.brand?.toBrand(),
            averageRating = product.averageRating,
            numberOfReviews = product.reviews?.toInt() ?: 0
        )
    }.orEmpty()
}

/**
 * Each of the four price points copies its to and from values into a PriceValue. The fully
 * qualified name keeps the core Price apart from the product_common Price receiver.
 */
private fun Price.toPrice() =
    com.renlelio.android.core.models.price.Price(
        currency = currency,
        was = PriceValue(priceWas.to, priceWas.from),
        then1 = PriceValue(priceThenOne.to, priceThenOne.from),
        then2 = PriceValue(priceThenTwo.to, priceThenTwo.from),
        now = PriceValue(priceNow.to, priceNow.from)
    )

/**
 * The argument order sets the priority. For example, a null priceMatched and an empty offer with a
 * bundle headline give the headline. When every value is missing or empty, the result is an empty
 * string.
 */
private fun PromoMessages.getPromoMessage(): String{
    return listOfNotNull(
        priceMatched, offer, bundleHeadline, customPromotionalMessage, customSpecialOffer.siteDisplayName
    ).filter { it.isNotEmpty() }.firstOrNull()?: ""
}
