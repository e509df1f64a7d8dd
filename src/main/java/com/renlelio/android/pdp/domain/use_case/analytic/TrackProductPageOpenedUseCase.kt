/*
 * Sends product-page-view analytics on the IO dispatcher. It first derives a product type label
 * from the pre-order information. It then passes that label with the caller's page context to the
 * tracker's trackProductView call. Next it logs a Meldelio page-view event and tracks the
 * page-view AA experiment. The suspend call returns whatever the experiment-tracking step returns.
 */
package com.renlelio.android.pdp.domain.use_case.analytic

import app.analytics8.AnalyticsTracker
import app.dispatcher.DispatcherProvider
import analytics.tracker.AnalyticsLogger
import com.renlelio.android.core.analytics.AnalyticsData
import com.renlelio.android.pdp.domain.model.base.ProductDetail
import com.renlelio.android.pdp.domain.model.component_data.preorder_information.PreOrderInformation
import experiment.flags.PdpViewAaExperiment
import kotlinx.coroutines.withContext

class TrackProductPageOpenedUseCase(
    private val dispatcherContract: DispatcherProvider,
    private val pdpTracker: AnalyticsTracker,
    private val meldelioAnalytics: AnalyticsLogger,
    private val pdpViewAaExperiment: PdpViewAaExperiment
) {
    suspend operator fun invoke(
        productId: String, productDetail: ProductDetail, cameFrom: Int,
        recommendationInfo: String, checkStoreType: String, analyticsData: AnalyticsData?,
        citrusAdId: String?, isCitrusAdClicked: Boolean, isCitrusDisrupterBlockClicked: Boolean,
        findingMethod: String?, sponsoredProductAdvertId: String?, campaignName: String?,
        containsFlixMediaComponent: Boolean, preOrderInformation: PreOrderInformation?
    ) = withContext(dispatcherContract.ioDispatcher) {
        // Both messages stay null when preOrderInformation or its product is null.
        val preOrderMsg = preOrderInformation?.product?.orderFromMessage
        val streetDateMsg = preOrderInformation?.product?.streetDateMessage

        // The street-date message is checked first, so if both messages are non-empty the type is
        // "|preorder|". An order-from message alone gives "|comingsoon|". A null
        // preOrderInformation, or two null or empty messages, gives null.
        val productType = when {
            streetDateMsg.isNullOrEmpty().not() -> "|preorder|"
            preOrderMsg.isNullOrEmpty().not() -> "|comingsoon|"
            else -> null
        }

        // These three calls run one after another, so an exception here skips the Meldelio event
        // and the experiment tracking.
        pdpTracker.trackProductView(
            productId, productDetail, cameFrom, recommendationInfo, checkStoreType,
            analyticsData, citrusAdId, isCitrusDisrupterBlockClicked, findingMethod,
            sponsoredProductAdvertId, campaignName, containsFlixMediaComponent, productType
        )
        // meldelio tracking
        meldelioAnalytics.logEvents("pdpCustomPageView")
        // experimentation for page view AA
        pdpViewAaExperiment.experimentationManager.trackExperiments(pdpViewAaExperiment.experiment)
    }
}
