/*
 * Flattens the top level of a categories response into Department summaries, one for each
 * category, in response order. Nested children are never read.
 */
package app.category.mapping

import com.renlelio.android.category.data.model.CategoryType
import com.renlelio.android.category.data.network.dto.CategoriesResponseDTO
import io.reactivex.rxjava3.functions.Function
import app.category.model.Department

/**
 * Maps from [CategoriesResponseDTO] to a [List] of departments.
 */
class CategoryListMapper<T, R> : Function<CategoriesResponseDTO, List<Department>> {
    override fun apply(response: CategoriesResponseDTO): List<Department> {
        return response.categories.map { categoryRaw ->
            val isBrand = CategoryType.fromValue(categoryRaw.type) == CategoryType.BrandPage
            // This uses the skinny hero image, and a missing image block gives an empty URL.
            Department(categoryRaw.id, categoryRaw.image?.imageHeroSkinny.orEmpty(), categoryRaw.name, isBrand)
        }
    }

    companion object {
        /** Singleton instance for simple mapping. */
        val instance = CategoryListMapper<CategoriesResponseDTO, List<Department>>()
    }
}
