/*
 * Filters homepage items as a flow collector: each value is treated as HomepageData, banners
 * failing the display check are dropped, tracking and experiment impressions run, and a copy with
 * only the kept items goes downstream.
 */
package com.renlelio.android.home.domain.usecase

import com.renlelio.android.core.models.ui.HomepageModel
import com.renlelio.android.home.model.HomepageData
import com.renlelio.android.home.model.ui.SimpleBannerTwoModel
import kotlinx.coroutines.flow.FlowCollector

class HomepageMapCollector<T>(
    private val downstream: FlowCollector<HomepageData>,
    val dependencies: GetHomepageDependencies
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val homepageData = value as HomepageData
        dependencies.removeDismissibleBannerUseCase(homepageData.dismissibleIDsToRemove)
        val ccOrderedData = mutableListOf<HomepageModel>()
        home@ for (component in homepageData.items) {
            // Only SimpleBannerTwoModel items with a non-null dismissible are checked; all other
            // items are kept.
            if (component is SimpleBannerTwoModel) {
                val banner = component.dismissible
                if (banner != null) {
                    val shouldDisplayBanner = dependencies.shouldDisplayBannerUseCase(banner)
                    if (!shouldDisplayBanner) {
                        continue@home
                    }
                }
            }

            ccOrderedData.add(component)
        }
        dependencies.reUseSameAdapterIdsUseCase(ccOrderedData, homepageData.items)
        dependencies.trackMonetateDecisionsUseCase(ccOrderedData)
        if (homepageData.experimentsUniqueIds.isNotEmpty()) {
            dependencies.experimentationManager.sendManagedImpressions(impressionIds = homepageData.experimentsUniqueIds)
        }
        // Only items is replaced, so five items with one rejected banner emit four.
        downstream.emit(
            homepageData.copy(
                items = ccOrderedData
            )
        )
    }
}
