package feature.gate

import app.category.model.AvailableBrands
import app.category.model.Categories
import app.category.model.CategoryPage
import app.category.model.Department
import io.reactivex.rxjava3.core.Single

/**
 * The shop tab's catalogue calls: departments, a category's tree, the v4 category pages and the
 * brands. The use-case holders (CategoryPageRepository, CategoryItemMapper, RepositoryHolder,
 * AltRepositoryHolder, NavigationSectionMapper) reach the categories API through it.
 */
interface FeatureGate {
    fun fetchDepartments(): Single<List<Department>>

    fun fetchCategory(categoryId: String): Single<Categories>

    fun fetchCategoryByContent(contentId: String): Single<Categories>

    fun fetchCategoriesV4(): Single<CategoryPage>

    fun fetchCategoryV4(categoryId: String): Single<CategoryPage>

    fun fetchCategoryV4ByContent(contentId: String): Single<CategoryPage>

    fun fetchBrands(): Single<AvailableBrands>
}
