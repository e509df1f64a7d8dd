package analytics2

/**
 * A core abstraction for analytics logging.
 *
 * [AnalyticsLogger] can be implemented for any vendor that supports the underlying analytics events.
 */
public interface AnalyticsLogger {
    public fun logEvent(name: String, parameters: Map<String, String>)

    public fun startTrace(name: String, attributes: Map<String, String> = emptyMap())

    public fun stopTrace(name: String, attributes: Map<String, String> = emptyMap())

    /**
     * Takes no arguments; implementations read their own consent state.
     */
    public fun applyConsent()

    /**
     * Shorthands for traces without attributes; each passes an empty map.
     */
    public object Defaults {
        public fun startTrace(analyticsLogger: AnalyticsLogger, name: String) {
            analyticsLogger.startTrace(name, emptyMap())
        }

        public fun stopTrace(analyticsLogger: AnalyticsLogger, name: String) {
            analyticsLogger.stopTrace(name, emptyMap())
        }
    }
}
