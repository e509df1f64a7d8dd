package com.renlelio.android.account_mvvm

import com.renlelio.android.start.StartPath
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 35: the Account tab of the home screen's bar opens the account hub; signed out (the sign-in stand-in signs
 * no one in), it shows the guest menu: sign in or register, learn more, then the menu rows every customer has.
 */
@RunWith(RobolectricTestRunner::class)
class AccountHubTest {
    @Test
    fun theAccountTabShowsTheGuestMenu() {
        val screen = StartPath.screen(StartPath.tab(StartPath.home(), "Account"))
        for (row in listOf("[button] Login", "[button] Register", "Find out about membership", "Push notifications")) {
            assertTrue(screen, row in screen)
        }
    }
}
