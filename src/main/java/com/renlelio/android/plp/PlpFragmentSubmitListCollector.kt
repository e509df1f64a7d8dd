/*
 * Receives each PagingData emission for the product list and hands it to the fragment's adapter.
 * It then sets the list container background from the presenter's banner data and the adapter's
 * current items. A banner other than the AR one clears the background and ends the call. Otherwise
 * the background is cleared when CitrusAD data is set or a snapshot item has type CHANEL_BANNER.
 */
package com.renlelio.android.plp

import androidx.paging.PagingData
import com.renlelio.android.core.helpers.DiorBannerType
import app.ui.stub.ViewTypes
import kotlinx.coroutines.flow.FlowCollector

class PlpFragmentSubmitListCollector(private val fragment: PlpFragment) :
    FlowCollector<PagingData<ViewTypes>> {
    override suspend fun emit(value: PagingData<ViewTypes>) {
        fragment.plpAdapter.submitData(fragment.viewLifecycleOwner.lifecycle, value)
        // The CHANEL_BANNER check below uses the items the adapter holds at this point.
        val snapshot = fragment.plpAdapter.snapshot()
        fragment.plpAdapter.notifyDataSetChanged()
        val presenter = fragment.presenter
        val pagedList = snapshot.items
        val refinementsData = presenter.data
        val hasBanner = refinementsData.arBannerData != null ||
            refinementsData.diorBannerType != DiorBannerType.NONE ||
            refinementsData.ownBrandBannerData != null ||
            refinementsData.valriNoBannerData != null ||
            refinementsData.christmasBanner != null ||
            refinementsData.membersWeekBannerData != null ||
            refinementsData.appOnlyBeautyBanner != null
        // Any banner other than the AR one clears the list background
        if (hasBanner && refinementsData.arBannerData == null) {
            // A color value of 0 is fully transparent.
            fragment.binding.plpList.listContainer.setBackgroundColor(0)
            return
        }
        // Reached with no banner at all, or with an AR banner present, so an AR banner alone still
        // lets CitrusAD or a Chanel item clear the background.
        if (refinementsData.citrusAD != null || pagedList.any { it.type == "CHANEL_BANNER" }) {
            fragment.binding.plpList.listContainer.setBackgroundColor(0)
        }
    }
}
