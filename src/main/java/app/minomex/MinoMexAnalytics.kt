/*
 * Declares the tracking calls for ticket scratch and reveal results and for notification,
 * see-whats-on and shopping actions.
 */
package app.minomex

import com.renlelio.android.core.models.MinoMexModel

interface MinoMexAnalytics {
    fun trackScratchResult(ticketState: MinoMexModel.MinoMexState): Unit?
    fun trackNotificationOptIn(): Unit?
    fun trackRevealResult(ticketState: MinoMexModel.MinoMexState): Unit?
    fun trackSeeWhatsOn(): Unit?
    fun trackStartShopping(): Unit?
}
