/*
 * Fetches Chanel categories and content through the category API and maps the responses to domain
 * models inside the returned Singles.
 */
package app.chanel.mapping

import app.chanel.ChanelCategories
import app.chanel.ChanelContent
import io.reactivex.rxjava3.core.Single

import app.category.CategoryRepository
import app.preferences.ChanelSettingsCache

class ChanelRepositoryImpl constructor(
    val apiService: CategoryRepository,
    val brandPreferences: ChanelSettingsCache
) : ChanelRepository {
    override fun getCategories(parentId: String): Single<ChanelCategories> =
        apiService.categoryApi.fetchCategories(parentId).map(CategoriesMapper)

    /**
     * The repository passes itself so the mapper can read the brand settings each time it maps a
     * response.
     */
    override fun getContent(parentId: String): Single<ChanelContent> =
        apiService.categoryApi.fetchContentCategories(parentId).map(ContentCategoriesMapper(this))
}
