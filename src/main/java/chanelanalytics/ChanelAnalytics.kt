package chanelanalytics

import analytics.tracker.CoreTracker

/**
 * The Chanel brand page's page view on the core tracker.
 */
class ChanelAnalytics(private val coreTracker: CoreTracker) {
    fun registerPage(searchTerms: String, pageInfoDetail: String) =
        coreTracker.logEventWithParams(
            "jl:brands:chanel", "brand store", pageInfoDetail,
            mapOf("search.searchTerms" to searchTerms, "pageInfo.pageDetail" to pageInfoDetail)
        )
}
