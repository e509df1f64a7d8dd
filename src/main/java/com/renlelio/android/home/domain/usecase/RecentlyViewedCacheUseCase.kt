/*
 * Holds the data-privacy holder and two cached-response use cases as dependencies; it has no
 * methods of its own.
 */
package com.renlelio.android.home.domain.usecase

import dataprivacy.DataPrivacyHolder

class RecentlyViewedCacheUseCase(
	val allowedToStoreRecentlyViewedUseCase: DataPrivacyHolder,
	val addRecentlyViewedToCachedResponseUseCase: HomeRepositoryUseCase,
	val removeRecentlyViewedFromCachedResponseUseCase: RemoveRecentlyViewedFromCachedResponseUseCase,
)
