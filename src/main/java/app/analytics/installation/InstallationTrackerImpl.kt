/*
 * Turns each installation safety-check callback into a single CoreTracker.logEvent call. Every
 * override does the same three steps: build a page name from the product type and step title,
 * build a fresh parameter map from the product, category and step, then log both. The logged name
 * and map depend only on the arguments, not on which of the four methods was called. The class
 * keeps no state of its own beyond the injected tracker.
 */
package app.analytics.installation

import analytics.tracker.CoreTracker
import java.util.HashMap

/**
 * Implementation of InstallationTracker that handles all installation-related analytics.
 */
class InstallationTrackerImpl(
    private val coreTracker: CoreTracker
) : InstallationTracker {
    
    private fun buildTrackingParams(
        productId: String,
        categoryName: String,
        stepSurveyNumber: String,
        categoryId: String
    ): HashMap<String, String> {
        // A new map is built on every call. For productId "123", step "2", category "Cooking" and
        // categoryId "c7", the map holds ";123;;;;", "|installSurveyStep=2|" and
        // "shop:Cooking:c7", plus the two constant entries.
        return hashMapOf(
            "&&products" to ";$productId;;;;",
            "pageInfo.pageDetail" to "|installSurveyStep=$stepSurveyNumber|",
            "pageInfo.pageName" to "shop:$categoryName:$categoryId",
            "pageInfo.pageType" to "standard product",
            "productPages.modalView" to "1"
        )
    }

    private fun buildPageName(productType: String, stepSurveyTitle: String): String {
        // The step title is appended with no separator. For example, type "gas" and title " - step
        // 1" give "installation - gas connection safety checks - step 1", while an empty title
        // leaves the name ending in "checks".
        return "installation - $productType connection safety checks$stepSurveyTitle"
    }
    
    override fun trackSafetyChecksViewed(
        productId: String,
        categoryName: String,
        stepSurveyNumber: String,
        categoryId: String,
        productType: String,
        stepSurveyTitle: String
    ) {
        val mobilePageName = buildPageName(productType, stepSurveyTitle)
        val params = buildTrackingParams(productId, categoryName, stepSurveyNumber, categoryId)
        coreTracker.logEvent(mobilePageName, params)
    }
    
    override fun trackSafetyChecksCompleted(
        productId: String,
        categoryName: String,
        stepSurveyNumber: String,
        categoryId: String,
        productType: String,
        stepSurveyTitle: String
    ) {
        val mobilePageName = buildPageName(productType, stepSurveyTitle)
        val params = buildTrackingParams(productId, categoryName, stepSurveyNumber, categoryId)
        coreTracker.logEvent(mobilePageName, params)
    }
    
    override fun trackSafetyChecksSkipped(
        productId: String,
        categoryName: String,
        stepSurveyNumber: String,
        categoryId: String,
        productType: String,
        stepSurveyTitle: String
    ) {
        val mobilePageName = buildPageName(productType, stepSurveyTitle)
        val params = buildTrackingParams(productId, categoryName, stepSurveyNumber, categoryId)
        coreTracker.logEvent(mobilePageName, params)
    }
    
    /**
     * The step title comes third here rather than last, so positional callers must follow this
     * order. The values are then passed on in the same roles as in the other three methods.
     */
    override fun trackSafetyChecksFailed(
        productId: String,
        categoryName: String,
        stepSurveyTitle: String,
        stepSurveyNumber: String,
        categoryId: String,
        productType: String
    ) {
        val mobilePageName = buildPageName(productType, stepSurveyTitle)
        val params = buildTrackingParams(productId, categoryName, stepSurveyNumber, categoryId)
        coreTracker.logEvent(mobilePageName, params)
    }
}
