package com.renlelio.android.basket

import com.renlelio.android.basket.BasketSteps.add
import com.renlelio.android.basket.BasketSteps.basket
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** Job 27 from the start: save for later moves a basket item onto the stand-in's saved list, which the basket opens. */
@RunWith(RobolectricTestRunner::class)
class SaveForLaterJobTest {
    @Test
    fun saveForLaterMovesAnItemOutOfTheBasketOntoTheSavedList() {
        val home = StartPath.home()
        StartPath.online()
        add(home, "5004", 1)
        add(home, "5006", 1)
        StartPath.tab(home, "Basket")
        StartPath.click(home, "Save for later")
        StartPath.next(home, seconds = 2)
        assertEquals(listOf("5004"), StubServer.store().savedForLater)
        assertEquals(mapOf("5006" to 1), basket())
        StartPath.click(home, "Saved for later (1)")
        StartPath.next(home, seconds = 2)
        val screen = StartPath.screen(home)
        assertTrue(screen, "Egyptian Cotton Duvet Cover" in screen)
    }
}
