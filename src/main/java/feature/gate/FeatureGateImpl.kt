/*
 * Routes category, department and brand fetches to the repository and passes each raw result
 * through a mapper before returning it; only the two single-category lookups depend on the flag.
 */
package feature.gate

import app.basket.state.BasketStateChecker
import app.category.mapping.BrandsMapper
import app.category.mapping.CategoriesV4Mapper
import app.category.mapping.CategoriesV4MapperAlt
import app.category.mapping.CategoriesV4MapperThird
import app.category.mapping.CategoryListMapper
import app.category.mapping.CategoryRepository
import com.renlelio.android.core.models.enums.VersionType

/**
 * Implements FeatureGate with no body; both constructor dependencies remain publicly readable.
 * The feature flag picks the v3 categories endpoint over v1.
 */
public class FeatureGateImpl(
    public val featureFlags: BasketStateChecker,
    public val service: CategoryRepository,
) : FeatureGate {
    /**
     * A getter rather than a stored value, so the flag is read again on every fetchCategory or
     * fetchCategoryByContent call; a flag that changes affects the next lookup.
     */
    private val version get() = if (featureFlags.isEnabled()) VersionType.VERSION3 else VersionType.VERSION1

    /**
     * Always asks for the "mobileApp" subset, whatever the flag says.
     */
    override fun fetchDepartments() =
        service.api.fetchDepartments(subset = "mobileApp").map(CategoryListMapper.instance)

    override fun fetchCategory(categoryId: String) = service.fetchCategory(categoryId, version)

    override fun fetchCategoryByContent(contentId: String) = service.fetchCategoryByContent(contentId, version)

    /**
     * Each V4 call builds a new mapper holding the repository, while the list and brand fetches
     * reuse one shared mapper instance; supportsAR is always false.
     */
    override fun fetchCategoriesV4() =
        service.api.fetchDepartmentsV4(supportsAR = false).map(CategoriesV4Mapper<Any, Any>(service))

    override fun fetchCategoryV4(categoryId: String) =
        service.api.fetchDepartmentV4(categoryId, supportsAR = false).map(CategoriesV4MapperAlt<Any, Any>(service))

    override fun fetchCategoryV4ByContent(contentId: String) =
        service.api.fetchDepartmentsV4ByContent(contentId, supportsAR = false).map(CategoriesV4MapperThird<Any, Any>(service))

    override fun fetchBrands() = service.api.fetchBrands().map(BrandsMapper.instance)
}
