package app.plp.mapping

import app.basket.state.BasketStateChecker
import com.renlelio.android.core.models.ZenriVanDetails
import com.renlelio.android.core.network.SortBy
import com.renlelio.android.plp.response.ApiGeeSearchResponse
import com.renlelio.android.product_common.models.RefinementsDataHelper

/**
 * Builds banner details from a search response. The refinements are tied to the first-to-buy
 * category id from app config.
 */
class ZenriVanMapper(
    private val featureFlags: BasketStateChecker,
    private val refinementsDataHelper: RefinementsDataHelper
) {

    fun buildBannerDetails(input: ApiGeeSearchResponse): ZenriVanDetails? {
        val products = input.productResults.products
        // Returns no banner when the product list is null or empty.
        if (products != null && products.size >= 1) {
            // The sort is always default and the source is always typed search. The page number is
            // passed as isLoadMore.
            val refinements = refinementsDataHelper.createRefinementsData(
                loadedUrl = input.productResults.loadedUrl,
                currentSortingType = SortBy.DEFAULT,
                fromRequestCode = 101,
                categoryId = featureFlags.repo.getAppConfig().firstToBuyCategoryId,
                crumbs = input.productResults.crumbs,
                productList = input.productResults.products,
                facets = input.facets,
                productCount = input.productResults.productCount,
                isLoadMore = input.productResults.pageNumber,
                searchLabel = input.productResults.searchLabel,
                loadedSearchTerm = input.productResults.searchTerms,
                source = "typed search"
            )
            // The details pair an empty string with the refinements.
            return ZenriVanDetails("", refinements)
        }
        return null
    }
}
