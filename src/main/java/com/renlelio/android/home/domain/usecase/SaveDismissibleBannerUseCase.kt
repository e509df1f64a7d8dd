package com.renlelio.android.home.domain.usecase

import com.renlelio.android.home.repository.HomepageRepository

/**
 * Stores the banner as dismissed and drops it from the held homepage.
 */
class SaveDismissibleBannerUseCase(val homeRepository: HomepageRepository) {
    operator fun invoke(dismissibleId: String) = homeRepository.dismissBanner(dismissibleId)
}
