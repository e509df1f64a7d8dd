package app.analytics7

import analytics.tracker.CoreTracker
import app.membercard.MemberCardStore
import com.renlelio.android.my_john_lewis.presentation.analytics.TeldaRiaTracker

/**
 * Plain holder; the fields are exposed as given, with no checks.
 */
class MembershipTrackerDeps(
    val coreTracker: CoreTracker,
    val teldaRiaTracker: TeldaRiaTracker,
    val membershipRepository: MemberCardStore
)
