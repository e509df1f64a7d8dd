package app.search

import app.urls.PathSegments
import navigation.NavArgsHolder
import cache.RefinementsDataCache
import com.renlelio.android.plp.PlpFragmentArgs
import com.renlelio.android.product_common.models.RefinementsData
import java.util.UUID

/**
 * Holds the refinements data cache and the deep link values read from [PlpFragmentArgs].
 */
class RefinementsSession(
    val refinementsDataCache: RefinementsDataCache,
    dataProvider: NavArgsHolder,
    val categoryExtractor: PathSegments
) {
    /**
     * Deep link values from [PlpFragmentArgs], empty when not set.
     */
    val searchTerm: String
    val pageTitle: String
    val searchQuery: String

    init {
        // The cast throws if the provider returns null or another type.
        val deepLinkArgs = dataProvider.getNavArgs(PlpFragmentArgs::class) as PlpFragmentArgs

        searchTerm = deepLinkArgs.deeplinkKeyword ?: ""
        // pageTitle comes from categoryId, not from a title argument; searchQuery is the facet
        // path the category is browsed by.
        pageTitle = deepLinkArgs.deeplinkCategoryId ?: ""
        searchQuery = deepLinkArgs.deeplinkFacetId ?: ""
    }

    /**
     * Stores [data] in the cache under a newly generated random id.
     *
     * @return The generated id.
     */
    fun cacheRefinements(data: RefinementsData?): String {
        // Each call uses a fresh random id, so caching the same data twice makes two entries. Null
        // data is handed to the cache as is.
        val requestId = UUID.randomUUID().toString()
        refinementsDataCache[requestId] = data
        return requestId
    }
}
