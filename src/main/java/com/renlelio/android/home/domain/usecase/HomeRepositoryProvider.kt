package com.renlelio.android.home.domain.usecase

import com.renlelio.android.home.repository.HomepageRepository

/**
 * Keeps the homepage repository private. No members are declared here.
 */
class HomeRepositoryProvider(
    private val homeRepository: HomepageRepository,
)
