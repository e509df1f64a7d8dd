/*
 * Turns a brands response into the AvailableBrands model. The grouping keys of the response's
 * brand map are kept, and each brand inside a group is mapped. The companion instance keeps no
 * state, so it can be passed straight to an RxJava map.
 */
package app.category.mapping

import com.renlelio.android.category.data.network.dto.BrandsResponseDTO
import io.reactivex.rxjava3.functions.Function
import app.category.model.AvailableBrands
import app.category.model.Brand

/**
 * Maps a [BrandsResponseDTO] to [AvailableBrands].
 */
class BrandsMapper<T, R> : Function<BrandsResponseDTO, AvailableBrands> {
    /**
     * A missing image block or navigation state becomes an empty string instead of null. For
     * example, a group "A" with two brand entries stays "A" and maps to two Brand values.
     */
    override fun apply(response: BrandsResponseDTO) = AvailableBrands(
        heroImageUrl = response.image?.imageHero.orEmpty(),
        squareImageUrl = response.image?.imageSquare.orEmpty(),
        brands = response.brands.mapValues { entry ->
            entry.value.map { dto ->
                Brand(
                    name = dto.label,
                    facetId = dto.navigationState.orEmpty()
                )
            }
        }
    )

    companion object {
        /** Singleton instance for simple mapping. */
        val instance = BrandsMapper<BrandsResponseDTO, AvailableBrands>()
    }
}
