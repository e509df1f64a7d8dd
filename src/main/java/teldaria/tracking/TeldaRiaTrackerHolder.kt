package teldaria.tracking

import com.renlelio.android.my_john_lewis.presentation.analytics.TeldaRiaTracker

/**
 * Carries one TeldaRiaTracker; the read-only property is set once at construction.
 */
class TeldaRiaTrackerHolder(val tracker: TeldaRiaTracker)
