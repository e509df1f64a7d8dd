package com.renlelio.android.home.domain.usecase

/**
 * On the first load the ids start a fetch. Later, changed ids are applied to the held homepage
 * (products gone from Room are dropped, new ones are added from Room) without a fetch.
 */
class UpdateRecentlyViewedUseCase(private val dependencies: RecentlyViewedCacheUseCase) {

    operator fun invoke(
        isInitialLoad: Boolean,
        currentIds: List<String>,
        recentlyViewedIds: List<String>,
        onRefresh: (List<String>) -> Unit,
        onLoadCachedResponse: (List<String>) -> Unit
    ) {
        if (isInitialLoad) {
            onRefresh(recentlyViewedIds)
        } else if (recentlyViewedIds != currentIds) {
            dependencies.removeRecentlyViewedFromCachedResponseUseCase.repo.removeDismissedIds(recentlyViewedIds)
            dependencies.addRecentlyViewedToCachedResponseUseCase.repo.dismissBanners(recentlyViewedIds)
            onLoadCachedResponse(recentlyViewedIds)
        }
    }
}
