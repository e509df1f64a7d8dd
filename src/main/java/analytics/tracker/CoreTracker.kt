package analytics.tracker

interface CoreTracker {
    fun logEvent(eventName: String, eventParams: Map<String, Any>)

    /**
     * label defaults to empty and params to a new empty map on each call.
     */
    fun logEventWithParams(
        category: String,
        action: String,
        label: String = "",
        params: Map<String, Any> = hashMapOf()
    )

    fun getSessionId(): String

    fun trackEvent(eventName: String, params: Map<String, Any>) = logEvent(eventName, params)

    /** A user action, such as a link tapped, with its context data. */
    fun trackAction(actionName: String, contextData: Map<String, Any>) = logEvent(actionName, contextData)

    /** A screen shown: its page name, with the site section and sub-section it belongs to. */
    fun trackPageView(
        pageName: String,
        siteSection: String,
        siteSubSection: String,
        customData: Map<String, Any> = emptyMap()
    ) = logEvent(pageName, customData + mapOf("page.siteSection" to siteSection, "page.siteSubSection" to siteSubSection))

    /** An overlay shown over a page, tracked as a page view of its own. */
    fun trackOverlay(pageName: String, siteSection: String, siteSubSection: String, customData: Map<String, Any>) =
        trackPageView(pageName, siteSection, siteSubSection, customData)
}
