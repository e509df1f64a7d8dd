/*
 * Serves as the click callback that CategoriesFragment passes to its CategoriesAdapter, and the
 * lambda body resolves restrictionChecker, routeArguments, refinementsDataHelper and router on the
 * presenter.
 */
package com.renlelio.android.category.category

import categoriesmvp.CategoriesPresenter
import categoriesmvp.CategoriesRouter
import com.renlelio.android.category.model.SubCategoryUIModel
import sorting.SortOrder

// Handles a click on a category: opens its sub-categories when it has any,
// otherwise caches the refinements and opens the product list.
internal class CategoryClickFunction(presenter: CategoriesPresenter) :
    Function1<SubCategoryUIModel, Unit> by (with(presenter) {
    { category: SubCategoryUIModel ->
        when {
            // The checks run in order, restriction by title first and then the disabled flag, so a
            // category that is both restricted and disabled routes to Unavailable.
            restrictionChecker.isRestricted(category.title.toString()) ->
                router.route(CategoriesRouter.Unavailable)
            category.isDisabled -> router.route(CategoriesRouter.Cancel)
            else -> {
                // This requires a numeric analytics_type in the route arguments, otherwise the
                // cast throws, and the value is forwarded unchanged to both destinations.
                val analyticsType = (routeArguments.get("analytics_type") as Number).toInt()
                val refinementsId = category.title.toString()
                val alphabet = category.categoryId
                if (category.hasSubCategories) {
                    router.route(CategoriesRouter.Subcategory(alphabet, refinementsId, analyticsType))
                } else {
                    // Unlike the brand path, no refinements key or display mode is passed here,
                    // and the query comes from the category itself.
                    val refinementsData =
                        refinementsDataHelper.createRefinementsDataAndPutInCache(
                            sortOrder = SortOrder.RELEVANCE,
                            productRequestId = 101,
                            page = 1,
                            categoryId = alphabet,
                            query = category.query
                        )
                    router.openProductList(refinementsData.idInCache, analyticsType)
                }
            }
        }
    }
})
