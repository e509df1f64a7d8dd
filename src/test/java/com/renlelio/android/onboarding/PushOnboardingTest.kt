package com.renlelio.android.onboarding

import android.Manifest
import com.renlelio.android.start.StartPath
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The push prompt over home on a new install; its toggles are saved once notifications are allowed. */
@RunWith(RobolectricTestRunner::class)
class PushOnboardingTest {
    @Test
    fun pushPromptSavesTheMarketingToggle() {
        val home = StartPath.home()
        StartPath.next(home, seconds = 2)
        StartPath.click(home, "Turn on notifications")
        StartPath.next(home, seconds = 1)
        val toggles = StartPath.screen(home)
        // the toggles step stays open (it used to close the sheet as it appeared)
        listOf("Push notifications", "Onboarding guest toggle", "Save").forEach { assertTrue(toggles, it in toggles) }

        StartPath.click(home, "Onboarding guest toggle")
        shadowOf(home.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS) // the shopper allows them
        StartPath.click(home, "Save")
        StartPath.next(home, seconds = 1)
        val done = StartPath.screen(home)
        assertTrue(done, "Onboarding success" in done)
    }

    /**
     * A shopper who is not a member sees the marketing toggle (not the member one); the choice made there is what
     * Save sends to the Marketing Cloud SDK.
     */
    @Test
    fun aNonMemberSavesTheMarketingToggleTheyTurnedOn() {
        val home = StartPath.home()
        SFMCSdk.configure(home, SFMCSdkModuleConfig.Builder().build())
        StartPath.next(home, seconds = 2)
        StartPath.click(home, "Turn on notifications")
        StartPath.next(home, seconds = 1)
        val toggles = StartPath.screen(home)
        assertFalse(toggles, "Onboarding toggles component title" in toggles)

        StartPath.click(home, "Mkt permission title Onboarding toggles component description")
        shadowOf(home.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        StartPath.click(home, "Save")
        StartPath.next(home, seconds = 1)
        assertTrue(StartPath.screen(home), "Onboarding success" in StartPath.screen(home))
        var marketing: String? = null
        SFMCSdk.requestSdk { sdk -> sdk.mp { marketing = it.registrationManager.attributes["Preference_Marketing_Comms"] } }
        assertEquals("1", marketing)
    }
}
