package app.analytics9

import analytics.tracker.CoreTracker
import app.analytics3.SfmcReadyEmitter

/**
 * Analytics Tracking calls for In-Store Mode changes.
 */
class InStoreTracker(private val tracker: CoreTracker) {

	/**
	 * In-Store Mode tracking call
	 * @param location - appended to the tracked event name
	 */
	fun trackInStoreMode(location: String?) {
		val map = SfmcReadyEmitter.createMap(
				"global.interaction", "1",
				"global.interactionname", "In-Store mode")
		// A null location is interpolated as the text "null", so the event name then ends in "-
		// null".
		tracker.logEvent("global interaction - in-store mode - $location", map)
	}
}
