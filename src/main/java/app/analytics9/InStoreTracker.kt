package app.analytics9

import analytics.tracker.CoreTracker
import com.google.common.collect.ImmutableMap

/**
 * Analytics Tracking calls for In-Store Mode changes.
 */
class InStoreTracker(val tracker: CoreTracker) {

	/**
	 * In-Store Mode tracking call
	 * @param location - appended to the tracked event name
	 */
	fun trackInStoreMode(location: String?) {
		val map = ImmutableMap.of<String, Any>(
				"global.interaction", "1",
				"global.interactionname", "In-Store mode")
		// A null location is interpolated as the text "null", so the event name then ends in "-
		// null".
		tracker.logEvent("global interaction - in-store mode - $location", map)
	}

	fun trackAccountInStoreMode() {
		tracker.logEventWithParams("jl:account:in-store mode", "account", "in-store mode")
	}

	fun trackSignInAction() {
		tracker.logEventWithParams("jl:account:in-store mode:sign in", "account", "in-store mode")
	}

	fun trackInstoreBarcodeOverlay() {
		tracker.logEventWithParams("jl:account:in-store mode:barcode overlay", "account", "in-store mode")
	}
}
