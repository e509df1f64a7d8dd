/*
 * Carries a single TeldaRiaTracker reference and defines no other members.
 */
package teldaria.tracking

import com.renlelio.android.my_john_lewis.presentation.analytics.TeldaRiaTracker

class TeldaRiaTrackerCarrier(val tracker: TeldaRiaTracker)
