/*
 * Holds account, membership, notification and tracking collaborators for the splash; its one
 * method logs a GoToNextScreen event through the core tracker.
 */
package com.renlelio.android.domain.splash

import app.account2.AccountState
import app.core.tracking.CitrusAdsAttribution
import app.core.tracking.NotificationSettings
import app.membercard.MemberCardStore
import app.prefs.NotificationPreferences
import analytics.tracker.CoreTracker
import com.renlelio.android.core.analytics.AccountTracker

/**
 * A null campaign id is logged as an empty string, and the event also carries whether
 * notifications are enabled at the moment of the call.
 */
class SplashMembershipSync internal constructor(
    val accountManager: AccountState,
    val membershipRepository: MemberCardStore,
    val notificationChannelManagerWrapper: NotificationSettings,
    val notificationsPreferencesManager: NotificationPreferences,
    val coreTracker: CoreTracker,
    val accountTracker: AccountTracker,
    val citrusAdHelper: CitrusAdsAttribution
) {
    /** Records that the splash moves on, with the campaign the app was opened from. */
    fun trackGoToNextScreen(campaignId: String?) = coreTracker.logEvent(
        "GoToNextScreen",
        mapOf("campaignId" to campaignId.orEmpty(), "notificationsEnabled" to notificationChannelManagerWrapper.areNotificationsEnabled())
    )
}
