/*
 * Exposes a HomepageRepository through one public property, with no behaviour.
 */
package com.renlelio.android.home.domain.usecase

import com.renlelio.android.home.repository.HomepageRepository

class HomeRepositoryUseCase(
    val repo: HomepageRepository
)
