package com.renlelio.android.home.domain.usecase

import com.renlelio.android.home.model.HomepageData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The held homepage as the screen shows it: on each change, the banners the shopper dismissed are
 * filtered out, adapter ids are kept, the Monetate decisions are tracked and the experiment
 * impressions sent.
 */
class GetHomepageUseCase(private val dependencies: GetHomepageDependencies) {
    operator fun invoke(): Flow<HomepageData> = flow {
        dependencies.homeRepository.observeBanners().collect(HomepageMapCollector(this, dependencies))
    }
}
