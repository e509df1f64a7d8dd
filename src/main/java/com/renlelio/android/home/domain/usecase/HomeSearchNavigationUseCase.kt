/*
 * Turns home search input into navigation argument bundles. routeSearchTerm sends text that
 * matches UUID_REGEX on as a category id, and sends other text to the categories screen.
 * searchProducts picks the new product list screen when the NewPlp experiment is on. Otherwise it
 * caches refinements data and hands that data's cache id to the old screen.
 */
package com.renlelio.android.home.domain.usecase

import app.abtest3.CustomerEnhancedLoyaltyFlag
import app.abtest3.NewPlpFlag
import home.tracking.HomeClickLabelResolver
import analytics.HomeTrackerHelper
import com.google.android.gms.internal.mlkit_vision_common.v4_2
import com.renlelio.android.category.presentation.category.CategoriesFragmentArgs
import com.renlelio.android.core.network.SortBy
import com.renlelio.android.home.repository.HomepageRepository
import com.renlelio.android.plp.ProductListFragmentArgs
import com.renlelio.android.plp_new.presentation.PlpFragmentArgs
import compose.ComposeErrors
import util.UUID_REGEX

class HomeSearchNavigationUseCase(
	val homeRepository: HomepageRepository,
	val trackSearchButtonClickUseCase: HomeTrackerHelper,
	val enhancedLoyaltyAbTest: CustomerEnhancedLoyaltyFlag,
	val handleBrandLinkUseCase: BrandRefinementsDataSource,
	val getPdpAnalyticsUseCase: HomeClickLabelResolver,
	val clearRecentlyViewedUseCase: RepositoryDiagnosticsUseCase,
	val handleCategoryProductListUseCase: BrandRefinementsDataProvider,
	val handleCategoryBrowseUseCase: v4_2,
	val handleCategoryBrowseWithNavigationLinkUseCase: ComposeErrors,
	val plpNewAbTest: NewPlpFlag,
) {

	/**
	 * Example: text matching UUID_REGEX gives a bundle with empty text and that text as
	 * newCategoryId.
	 */
	fun routeSearchTerm(text: String) =
		if (UUID_REGEX.matcher(text).matches()) {
			openCategory(text)
		} else {
			// A plain text search leaves hierarchyId empty.
			CategoriesFragmentArgs(text = text, hierarchyId = "",
				analyticsFrom = 203).toBundle()
		}

	fun openCategory(newCategoryId: String) =
		CategoriesFragmentArgs(text = "",
			analyticsFrom = 203,
			newCategoryId = newCategoryId).toBundle()

	fun searchProducts(text: String) =
		if (plpNewAbTest.isExperiment()) {
			// Only the text goes across, as the category.
			PlpFragmentArgs(category = text).toBundle()
		} else {
			// Refinements are cached first, so the bundle carries only their idInCache, not the
			// data itself.
			val refinementsData = handleCategoryProductListUseCase.refinementsDataHelper
				.createRefinementsDataAndPutInCache(sortBy = SortBy.DEFAULT, analyticsFrom = 101, searchTerm = text)
			// Title, page name and page type are all derived from the same search text.
			ProductListFragmentArgs(refinementsDataId = refinementsData.idInCache,
				analyticsFrom = 203,
				title = handleCategoryProductListUseCase.titleFormatter.format(text),
				pageName = handleCategoryProductListUseCase.searchAnalytics.pageName(text),
				pageType = handleCategoryProductListUseCase.searchAnalytics.pageType(text)).toBundle()
		}


}
