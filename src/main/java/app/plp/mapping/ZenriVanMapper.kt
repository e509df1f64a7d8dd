/*
 * Builds banner details holding refinements data from a search response, or returns null when the
 * response has no products.
 */
package app.plp.mapping

import app.basket.state.BasketStateChecker
import com.renlelio.android.core.models.ZenriVanDetails
import com.renlelio.android.core.network.SortBy
import com.renlelio.android.plp.response.ApiGeeSearchResponse
import com.renlelio.android.product_common.models.RefinementsDataHelper

class ZenriVanMapper(
    private val featureFlags: BasketStateChecker,
    private val refinementsDataHelper: RefinementsDataHelper
) {

    /**
     * The category id comes from the AB settings, read again on every call, so a settings change
     * applies to the next response. Crumbs, products, facets, totals and page count all come from
     * the response itself.
     */
    fun buildBannerDetails(input: ApiGeeSearchResponse): ZenriVanDetails? {
        val products = input.productResults.products
        // A null or empty product list gives null, and any response with at least one product
        // builds details.
        if (products != null && products.size >= 1) {
            // The sort is always default, the browse is by category (101) and the source is always
            // typed search.
            val refinements = refinementsDataHelper.createRefinementsData(
                sortBy = SortBy.DEFAULT,
                browseBy = 101,
                categoryId = featureFlags.repo.getAbSettings().firstToBuyCategoryId,
                crumbs = input.productResults.crumbs,
                products = input.productResults.products,
                facets = input.getFacets(),
                totalProducts = input.productResults.totalProducts,
                totalPages = input.productResults.pagesAvailable,
                searchType = "typed search"
            )
            return ZenriVanDetails("", refinements)
        }
        return null
    }
}
