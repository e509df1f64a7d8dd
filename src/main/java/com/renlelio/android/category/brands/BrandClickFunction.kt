/*
 * Turns a click on a brand tile into navigation. It is the click callback that BrandsFragment
 * hands to its BrandsAdapter, and its body runs against the presenter's restriction checker,
 * display-mode checker, id mapper, refinements helper, refresh checker and router.
 */
package com.renlelio.android.category.brands

import brandsmvp.BrandsPresenter
import brandsmvp.BrandsRouter
import com.renlelio.android.category.model.CategoryUIModel
import display.DisplayMode
import sorting.SortOrder

// Handles a click on a brand: either routes to the restricted-brand screen or caches
// the refinements for the brand and opens its product list.
internal class BrandClickFunction(presenter: BrandsPresenter) :
    Function1<CategoryUIModel, Unit> by (with(presenter) {
    { brand: CategoryUIModel ->
        val refinementData = brand.name.toString()
        when {
            // The brand's name is the key for both the restriction check and the display-mode
            // check, and a restricted brand stops here without caching anything.
            restrictionChecker.isRestricted(refinementData) -> router.route(BrandsRouter.Unavailable)
            else -> {
                val displayMode = if (displayModeChecker.usesDefault(refinementData)) {
                    DisplayMode.DEFAULT
                } else {
                    DisplayMode.NONE
                }
                val alphabet = brand.id
                val productRequest = categoryIdMapper.map(alphabet)
                // The brand id serves both as the query and, once mapped, as the category id, and
                // the returned cache id is what the Navigate route carries along with the refresh
                // result.
                val refinementsData =
                    refinementsDataHelper.createRefinementsDataAndPutInCache(
                        refinementData,
                        SortOrder.RELEVANCE,
                        productRequestId = 103,
                        page = 1,
                        categoryId = productRequest,
                        query = alphabet,
                        displayMode = displayMode
                    )
                val analyticsType = refreshChecker.shouldRefresh(alphabet)
                router.route(BrandsRouter.Navigate(refinementsData.idInCache, 202, analyticsType))
            }
        }
    }
})
