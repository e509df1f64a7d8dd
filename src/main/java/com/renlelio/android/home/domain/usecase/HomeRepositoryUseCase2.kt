package com.renlelio.android.home.domain.usecase

import com.renlelio.android.home.repository.HomepageRepository

/**
 * Its only state is the homepage repository, and it defines no methods.
 */
class HomeRepositoryUseCase2(val homeRepository: HomepageRepository)
