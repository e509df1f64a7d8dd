package com.renlelio.android.home.domain.usecase

import com.renlelio.android.home.repository.HomepageRepository

/**
 * Holds the homepage repository and defines no methods of its own.
 */
class HomeRepositoryProvider2(val homeRepository: HomepageRepository)
