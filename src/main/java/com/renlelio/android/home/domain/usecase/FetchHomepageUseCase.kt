package com.renlelio.android.home.domain.usecase

import com.renlelio.android.home.model.HomepageData
import com.renlelio.android.home.repository.HomepageRepository

/**
 * Fetches the homepage for the given recently viewed ids; a failed fetch is thrown, so the caller
 * shows its error state. The data reaches the screen through the repository's held state.
 */
class FetchHomepageUseCase(
    private val homeRepository: HomepageRepository,
) {
    suspend operator fun invoke(recentlyViewedIds: List<String>): HomepageData? {
        val result = homeRepository.fetchHomepage(recentlyViewedIds)
        result.error?.let { throw it }
        return result.data
    }
}
