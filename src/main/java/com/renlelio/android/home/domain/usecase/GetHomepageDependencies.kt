/*
 * Bundles the repository, banner use cases, tracker holder and experimentation manager that
 * HomepageMapCollector calls during emit; all are public vals so the collector invokes them
 * directly.
 */
package com.renlelio.android.home.domain.usecase

import com.renlelio.android.experimentation.ExperimentationManager
import com.renlelio.android.home.repository.HomepageRepository
import tracking.HomeTrackerHolder

class GetHomepageDependencies(
    val homeRepository: HomepageRepository,
    val removeDismissibleBannerUseCase: RemoveDismissibleBannerUseCase,
    val shouldDisplayBannerUseCase: HomeRepositoryCacheUseCase,
    val reUseSameAdapterIdsUseCase: HomeUseCasePlaceholder,
    val trackMonetateDecisionsUseCase: HomeTrackerHolder,
    val experimentationManager: ExperimentationManager
)
