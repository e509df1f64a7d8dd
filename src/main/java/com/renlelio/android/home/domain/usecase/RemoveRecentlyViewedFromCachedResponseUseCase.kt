/*
 * Holds a HomepageRepository and declares no methods of its own.
 */
package com.renlelio.android.home.domain.usecase

import com.renlelio.android.home.repository.HomepageRepository

class RemoveRecentlyViewedFromCachedResponseUseCase(val repo: HomepageRepository)
