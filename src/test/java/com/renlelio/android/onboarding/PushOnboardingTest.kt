package com.renlelio.android.onboarding

import android.Manifest
import com.renlelio.android.start.StartPath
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
}
