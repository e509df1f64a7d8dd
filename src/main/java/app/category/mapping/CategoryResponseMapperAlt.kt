/*
 * Lets an RxJava chain map a categories response to a Categories page through
 * CategoryDtoMapper.toCategoryPage. fetchCategoryByContent uses its shared, stateless instance.
 */
package app.category.mapping

import com.renlelio.android.category.data.network.dto.CategoriesResponseDTO
import io.reactivex.rxjava3.functions.Function
import app.category.model.Categories

/**
 * Maps a [CategoriesResponseDTO] to a [Categories].
 */
class CategoryResponseMapperAlt<T, R> : Function<CategoriesResponseDTO, Categories> {
    override fun apply(response: CategoriesResponseDTO) =
        CategoryDtoMapper.toCategoryPage(response)

    companion object {
        /** Singleton instance for simple mapping. */
        val instance = CategoryResponseMapperAlt<CategoriesResponseDTO, Categories>()
    }
}
