/*
 * Converts a recommendations response into app product lists keyed by placement title, turning
 * each nested price into the app's price model on the way. groupProductsByPlacement drives the
 * conversion and calls the private price extensions below for each product.
 */
package app.recommendations

import app.util2.withHttpsScheme
import com.renlelio.android.core_mvvm.network.model.recommendations.RecommendationsResponseDTO
import com.renlelio.android.product_common.models.RecommendedProduct
import com.renlelio.android.product_common.models.toBrand
import com.renlelio.android.core.models.price.Price
import com.renlelio.android.core.models.price.PriceValue
import com.renlelio.android.core.utilsModels.PriceDTO
import com.renlelio.android.core.utilsModels.PriceValueDTO

object RecommendationsMapper {
    fun groupProductsByPlacement(input: RecommendationsResponseDTO): Map<String, List<RecommendedProduct>> {
        // Placements that share a title merge into one list in response order. A null placements
        // list gives an empty map, and a null product list adds nothing. A null product still
        // yields a model with empty strings and null optional fields.
        return input.placements?.groupBy { it.title }
            ?.mapValues {
                // The 12-product cap applies per placement before flattening, so a merged title
                // can hold more than 12. The response holds no review counts, so each is 0.
                it.value.flatMap { placement ->
                    placement.products?.map { product ->
                        RecommendedProduct(
                            product?.price?.toUiPrice(),
                            (product?.imageUrl ?: "").withHttpsScheme(),
                            product?.id ?: "",
                            product?.title ?: "",
                            product?.promotionalMessages?.firstOrNull() ?: "",
                            product?.skuId ?: "",
                            product?.customEventID,
                            product?.brand?.toBrand(),
                            numberOfReviews = 0
                        )
                    }?.take(12).orEmpty()
                }
            }.orEmpty()
    }
}

/** The response's price as the app's price model. */
private fun PriceDTO.toUiPrice() =
    Price(currency, was?.toUiPrice(), then1?.toUiPrice(), then2?.toUiPrice(), now.toUiPrice())

/**
 * Copies to and from as they are; in the price above, was, then1 and then2 convert only when
 * present, while now always converts.
 */
private fun PriceValueDTO.toUiPrice() = PriceValue(to, from)
