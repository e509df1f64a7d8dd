package com.renlelio.android.home.domain.usecase

import com.renlelio.android.home.repository.HomepageRepository

/**
 * Forgets the stored dismissals that the homepage response names, so those banners show again.
 */
class RemoveDismissibleBannerUseCase(val homeRepository: HomepageRepository) {
    operator fun invoke(dismissibleIds: List<String>) = homeRepository.saveDismissedIds(dismissibleIds)
}
