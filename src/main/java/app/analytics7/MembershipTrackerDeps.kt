package app.analytics7

import analytics.tracker.CoreTracker
import app.membercard.MemberCardStore
import com.renlelio.android.my_john_lewis.presentation.analytics.TeldaRiaTracker

/**
 * The membership screen's trackers; the fields are exposed as given, with no checks.
 */
class MembershipTrackerDeps(
    val coreTracker: CoreTracker,
    val teldaRiaTracker: TeldaRiaTracker,
    val membershipRepository: MemberCardStore
) {
    /** A customer asked to join the membership. */
    fun trackJoinMembership(shopperId: String) = coreTracker.logEventWithParams("account", "join membership", shopperId)

    /** The join was refused for the customer's details (the contact address). */
    fun trackJoinProblem() = coreTracker.logEventWithParams("account", "join membership problem")
}
