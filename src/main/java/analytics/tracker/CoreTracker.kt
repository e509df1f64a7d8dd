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
}
