package app.category.mapper2

import app.urls.PathSegments
import category.model.CategoriesData
import feature.gate.FeatureGate
import io.reactivex.rxjava3.core.Single

/**
 * Holds the path extractor that CategoryGroupMapper reads inside its run block.
 */
class CategoryItemMapper(
    val repo: FeatureGate, val categoryExtractor: PathSegments
) {
    /** A category's tree (by content id when one is given) as a header and rows per child. */
    fun browseCategories(parentId: String, newCategoryId: String): Single<CategoriesData> =
        (if (newCategoryId.isNotEmpty()) repo.fetchCategoryByContent(newCategoryId) else repo.fetchCategory(parentId))
            .map(CategoryGroupMapper(this))
}
