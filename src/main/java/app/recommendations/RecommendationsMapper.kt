package app.recommendations

import app.util2.withHttpsScheme
import com.renlelio.android.core_mvvm.network.model.recommendations.RecommendationsResponseDTO
import com.renlelio.android.product_common.models.RecommendedProduct
import com.renlelio.android.product_common.models.toBrand

object RecommendationsMapper {
    fun groupProductsByPlacement(input: RecommendationsResponseDTO): Map<String?, List<RecommendedProduct>> {
        // Placements sharing a title are merged into one entry, and a null placement list gives an
        // empty map.
        return input.placements?.groupBy { it.title }
            ?.mapValues {
                // The 12-product cap applies per placement before flattening, so a merged title
                // can hold more than 12. Every product gets position 0.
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
                            position = 0
                        )
                    }?.take(12).orEmpty()
                }
            }.orEmpty()
    }
}
