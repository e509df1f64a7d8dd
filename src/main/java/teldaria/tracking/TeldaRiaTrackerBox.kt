/*
 * Holds one TeldaRiaTracker as a read-only property fixed at construction.
 */
package teldaria.tracking

import com.renlelio.android.my_john_lewis.presentation.analytics.TeldaRiaTracker

class TeldaRiaTrackerBox(val tracker: TeldaRiaTracker)
