/*
 * Fetches one category or department as an RxJava Single and maps the response to Categories. Both
 * fetch methods choose an API call from the requested version, always send exp = false and the
 * mobileApp subset, and then apply a stateless mapper. urlProvider and resources are held here for
 * the V4 mappers that take this repository.
 */
package app.category.mapping

import android.content.res.Resources
import category.api.CategoriesApi
import com.renlelio.android.category.data.network.dto.CategoriesResponseDTO
import com.renlelio.android.core.models.enums.VersionType
import app.support2.ImageUrlBuilder
import io.reactivex.rxjava3.core.Single
import app.category.model.Categories

/**
 * Repository for [CategoriesResponseDTO] data.
 */
class CategoryRepository(
    val api: CategoriesApi,
    val urlProvider: ImageUrlBuilder,
    val resources: Resources
) {

    fun fetchCategory(
        categoryId: String,
        apiVersion: VersionType = VersionType.VERSION1
    ): Single<Categories> {
        // VERSION1 and VERSION3 call different endpoints. Any other version throws
        // IllegalArgumentException at once, on the calling thread, before any Single exists.
        // Callers therefore get a thrown exception, not an error emission.
        val response = when (apiVersion) {
            VersionType.VERSION1 -> api.fetchDepartment(
                categoryId = categoryId,
                exp = false,
                subset = "mobileApp"
            )
            VersionType.VERSION3 -> api.fetchDepartmentV3(
                categoryId = categoryId,
                exp = false,
                subset = "mobileApp"
            )

            else -> throw IllegalArgumentException(
                "API v2 not supported"
            )
        }
        // The mapper runs on each successful response, and a failed request passes its error down
        // the Single unchanged.
        return response
            .map(CategoryResponseMapper.instance)
    }

    /**
     * Follows the same version rules as fetchCategory, but looks the department up by content id
     * instead of category id.
     */
    fun fetchCategoryByContent(
        contentId: String,
        apiVersion: VersionType = VersionType.VERSION1
    ): Single<Categories> {
        val response = when (apiVersion) {
            VersionType.VERSION1 -> api.fetchDepartmentsByContent(
                contentId = contentId,
                exp = false,
                subset = "mobileApp"
            )
            VersionType.VERSION3 -> api.fetchDepartmentsV3ByContent(
                contentId = contentId,
                exp = false,
                subset = "mobileApp"
            )

            else -> throw IllegalArgumentException(
                "API v2 not supported"
            )
        }
        return response
            .map(CategoryResponseMapperAlt.instance)
    }
}
