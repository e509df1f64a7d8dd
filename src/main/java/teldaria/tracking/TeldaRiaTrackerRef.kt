package teldaria.tracking

import com.renlelio.android.my_john_lewis.presentation.analytics.TeldaRiaTracker

/**
 * Holds a TeldaRiaTracker as its only member and defines no behaviour.
 */
class TeldaRiaTrackerRef(val tracker: TeldaRiaTracker)
