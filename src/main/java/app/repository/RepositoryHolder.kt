/*
 * Wraps a FeatureGate and picks which v4 category fetch to call. For example, newCategoryId "abc"
 * calls fetchCategoryV4ByContent("abc") whatever parentId is.
 */
package app.repository

import app.category.model.CategoryPage
import feature.gate.FeatureGate
import io.reactivex.rxjava3.core.Single
import feature.gate.FeatureGateImpl
import javax.inject.Inject

class RepositoryHolder @Inject constructor(
    repo: FeatureGateImpl
) {
    val repository: FeatureGate = repo

    /** A category's v4 page, by content id when one is given. */
    fun getCategories(parentId: String, newCategoryId: String, isRefresh: Boolean): Single<CategoryPage> =
        if (newCategoryId.isNotEmpty()) repository.fetchCategoryV4ByContent(newCategoryId)
        else repository.fetchCategoryV4(parentId)
}
