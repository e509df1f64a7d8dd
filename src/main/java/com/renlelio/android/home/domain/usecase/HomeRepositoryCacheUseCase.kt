package com.renlelio.android.home.domain.usecase

import com.renlelio.android.home.model.ui.Dismissible
import com.renlelio.android.home.repository.HomepageRepository

/**
 * A dismissible banner is shown unless the shopper has dismissed it.
 */
class HomeRepositoryCacheUseCase(val homeRepository: HomepageRepository) {
    operator fun invoke(dismissible: Dismissible): Boolean = homeRepository.toDismissibleBanner(dismissible) == null
}
