/*
 * Declares a logging contract for screens, actions, errors, bare event codes, timings, user
 * properties and the user id, with flush as its own call.
 */
package analytics.tracker

interface AnalyticsLogger {
    fun logScreen(screenName: String, parameters: Map<String, Any>)

    fun logAction(name: String, parameters: Map<String, Any>)

    fun logError(error: String, parameters: Map<String, Any>)

    fun logEvents(vararg eventsCode: String)

    fun logTiming(time: Long, name: String)

    fun setUserProperty(propName: String, propValue: String)

    fun setUserProperties(userProperties: Map<String, String>)

    fun setUserId(value: String)

    fun flush()
}
