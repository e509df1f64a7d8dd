/*
 * Turns ticket and members-week interactions into named events on the core tracker. Each method
 * builds an event name and a two-entry parameter map, with an interaction flag of "1" and an
 * interaction name, then logs both in one call. The two ticket methods add a win or lose suffix
 * derived from the ticket state. Every method returns Unit and never null, although the interface
 * allows null.
 */
package app.minomex

import analytics.tracker.CoreTracker
import com.renlelio.android.core.models.MinoMexModel

/*
 * Description: MinoMexAnalyticsImpl.kt - Analytics Implementation of MinoMexAnalytics
 */
class MinoMexAnalyticsImpl(
    private val coreTracker: CoreTracker,
) : MinoMexAnalytics {

    override fun trackScratchResult(ticketState: MinoMexModel.MinoMexState): Unit? {
        // Only WON maps to "win", and any other state gives "lose". For example, WON produces the
        // event "global interaction - rewards details - scratch golden ticket - win".
        val ticketResult = if (ticketState == MinoMexModel.MinoMexState.WON) "win" else "lose"
        val screenName = "global interaction - rewards details - scratch golden ticket - $ticketResult"
        val analyticParams = mutableMapOf("global.interaction" to "1")
        // The interaction name is the event name without its "global interaction - rewards details
        // - " prefix.
        analyticParams.put("global.interactionname", "scratch golden ticket - $ticketResult")
        coreTracker.logEvent(eventName = screenName, eventParams = analyticParams)
        return Unit
    }

    override fun trackNotificationOptIn(): Unit? {
        // Members-week events carry "members week" where the ticket and shopping events carry
        // "rewards details".
        val screenName = "global interaction - members week - turn on notification"
        val analyticParams =
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "members week - turn on notification",
            )
        coreTracker.logEvent(eventName = screenName, eventParams = analyticParams)
        return Unit
    }

    override fun trackRevealResult(ticketState: MinoMexModel.MinoMexState): Unit? {
        // This uses the same win or lose rule as trackScratchResult. Only the verb in the event
        // differs.
        val ticketResult = if (ticketState == MinoMexModel.MinoMexState.WON) "win" else "lose"
        val screenName = "global interaction - rewards details - reveal golden ticket - $ticketResult"
        val analyticParams = mutableMapOf("global.interaction" to "1")
        analyticParams.put("global.interactionname", "reveal golden ticket - $ticketResult")
        coreTracker.logEvent(eventName = screenName, eventParams = analyticParams)
        return Unit
    }

    override fun trackSeeWhatsOn(): Unit? {
        val screenName = "global interaction - members week - see whats on"
        val analyticParams =
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "members week - see whats on",
            )
        coreTracker.logEvent(eventName = screenName, eventParams = analyticParams)
        return Unit
    }

    override fun trackStartShopping(): Unit? {
        val screenName = "global interaction - rewards details - start shopping"
        // Two pairs: interaction flag and interaction name.
        val analyticParams =
            mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "start shopping",
            )
        coreTracker.logEvent(eventName = screenName, eventParams = analyticParams)
        return Unit
    }
}
