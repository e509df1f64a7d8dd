package com.renlelio.android.app_settings.presentation.settings

import analytics.tracker.CoreTracker

/**
 * Reports the app settings screen and the shopper's update opt-ins to the core tracker.
 */
class AppSettingsAnalytics(private val coreTracker: CoreTracker) {

    fun sendScreenView() = coreTracker.logEventWithParams("jl:account:app settings", "account", "page")

    fun logOptInOutForMemberUpdates(isOn: Boolean) =
        coreTracker.logEventWithParams("jl:account:app settings", "member updates", if (isOn) "on" else "off")

    fun logOptInOutForMarketingUpdates(isOn: Boolean) =
        coreTracker.logEventWithParams("jl:account:app settings", "marketing updates", if (isOn) "on" else "off")
}
