package com.renlelio.android.basket

import android.app.Activity
import android.view.View
import com.renlelio.android.R
import com.renlelio.android.basket.BasketSteps.add
import com.renlelio.android.basket.BasketSteps.basket
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/** From the start: save for later moves a basket item onto the stand-in's saved list, which the basket opens. */
@RunWith(RobolectricTestRunner::class)
class SaveForLaterJobTest {
    /** Home, after 5004 and 5006 went into the basket and the basket's first "Save for later" was tapped. */
    private fun oneSavedOfTwo(): Activity {
        val home = StartPath.home()
        StartPath.online()
        add(home, "5004", 1)
        add(home, "5006", 1)
        StartPath.tab(home, "Basket")
        StartPath.click(home, "Save for later")
        StartPath.next(home, seconds = 2)
        return home
    }

    @Test
    fun saveForLaterMovesAnItemOutOfTheBasketOntoTheSavedList() {
        val home = oneSavedOfTwo()
        assertEquals(listOf("5004"), StubServer.store().savedForLater)
        assertEquals(mapOf("5006" to 1), basket())
        StartPath.click(home, "Saved for later (1)")
        StartPath.next(home, seconds = 2)
        val screen = StartPath.screen(home)
        assertTrue(screen, "Egyptian Cotton Duvet Cover" in screen)
    }

    /** Removing the last saved item leaves the empty list with its button, which then leads to the basket. */
    @Test
    fun removingTheLastSavedItemShowsTheEmptyListsButton() {
        val home = oneSavedOfTwo()
        StartPath.click(home, "Saved for later (1)")
        StartPath.next(home, seconds = 2)
        home.findViewById<View>(R.id.item_save_for_later_product_image).performClick() // the item's remove icon
        val screen = StartPath.screen(StartPath.next(home, seconds = 2))
        assertEquals(emptyList<String>(), StubServer.store().savedForLater)
        assertTrue(screen, "[button] OK" in screen.lines())
    }
}
