package com.renlelio.android.store

import android.app.Activity
import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.renlelio.android.R
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the start: the Account tab's "Shop finder" (its lower rows: a taller window) asks for the
 * location; refused, the finder lists the stand-in's shops nearest London first (the map is Google's, which
 * shows its no-Play-services notice here); a shop tapped opens its details: address, phone, opening hours.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class StoreFinderJobsTest {
    companion object {
        /** The shopper refuses the permissions [screen] asked for last (the location), and the screen goes on without. */
        fun refuseLocation(screen: Activity) {
            val asked = shadowOf(screen).lastRequestedPermission
            screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
            StartPath.next(screen, seconds = 3)
        }
    }

    /** The shop finder from the Account tab, the location refused: its list of shops. */
    private fun shopList(): Activity {
        val screen = StartPath.tab(StartPath.home(), "Account")
        StartPath.click(screen, "Shop finder")
        StartPath.next(screen, seconds = 2)
        refuseLocation(screen)
        return screen
    }

    @Test
    fun theShopFinderListsTheShopsAndOneOpensItsDetails() {
        val screen = shopList()
        val list = StartPath.screen(screen)
        val order = listOf("London Oxford Street", "Oxford Westgate", "Cheltenham", "Bristol Cabot Circus", "Cardiff").map { list.indexOf(it) }
        assertTrue(list, order.none { it < 0 } && order == order.sorted())

        StartPath.click(screen, "Cardiff")
        StartPath.next(screen, seconds = 3)
        val details = StartPath.screen(screen)
        for (shown in listOf("St David's", "029 2000 0105", "Opening hours", "Sunday:\n11:00 - 17:00")) {
            assertTrue(details, shown in details)
        }
    }

    /** The shopper leaves the app on the shop list and comes back: the list keeps one divider between its shops. */
    @Test
    fun theShopListKeepsOneDividerAfterTheAppComesBack() {
        val screen = shopList()
        with(InstrumentationRegistry.getInstrumentation()) {
            callActivityOnStop(screen)
            callActivityOnStart(screen)
        }
        StartPath.next(screen, seconds = 2)
        val list = screen.findViewById<ViewGroup>(R.id.shops_container).getChildAt(0) as RecyclerView
        assertEquals(1, list.itemDecorationCount)
    }
}
