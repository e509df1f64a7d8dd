package com.renlelio.android.home.domain.usecase

import com.renlelio.android.home.repository.HomepageRepository

/**
 * Holds the homepage repository as its only state, with no methods.
 */
class HomeRepositoryCacheUseCase(val homeRepository: HomepageRepository)
