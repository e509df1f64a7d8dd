/*
 * Sends the product-page-opened tracking event. The caller's source, recommendation and ad details
 * are passed straight through, together with the view model's product data and pre-order
 * information.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.core.analytics.AnalyticsData

internal suspend fun PDPViewModel.skuIdInitialSelection(
    productId: String,
    cameFrom: Int,
    recommendationInfo: String,
    analyticsData: AnalyticsData?,
    citrusADId: String?,
    isCitrusAdClicked: Boolean,
    isCitrusDisrupterBlockClicked: Boolean,
    findingMethod: String?,
    sponsoredProductAdvertId: String?,
    campaignName : String?,
    containsFlixMediaComponent: Boolean,
) {
    trackProductPageOpenedUseCase(
        productId,
        productData,
        cameFrom,
        recommendationInfo,
        when (storeStatus?.CISS) {
            true -> "display"
            false -> "lss"
            else -> ""
        },
        analyticsData,
        citrusADId,
        isCitrusAdClicked,
        isCitrusDisrupterBlockClicked,
        findingMethod,
        sponsoredProductAdvertId,
        campaignName,
        containsFlixMediaComponent,
        this.preOrderInformation
    )
}
