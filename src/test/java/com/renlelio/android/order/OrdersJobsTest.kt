package com.renlelio.android.order

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import com.renlelio.android.R
import com.renlelio.android.account.AccountViewModels
import com.renlelio.android.start.StartPath
import navigation.Navigator
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer

/**
 * From the signed-in start (what a sign-in stores, stored by the test: the sign-in stand-in signs no
 * one in): home, the Account tab, its orders row, with the order the stand-in's checkout placed. One launch a class:
 * each test class runs in its own JVM.
 */
@RunWith(RobolectricTestRunner::class)
class OrdersJobsTest {

    /**
     * Online, the orders row lists the order checkout placed, and its Help lists the order-help topics;
     * tapping the order opens its details. Offline, the same row opens the cached orders, which keep it.
     */
    @Test
    fun placedOrderIsListedOpensItsDetailsAndStaysCachedOffline() {
        AccountViewModels.signIn()
        val home = StartPath.home()
        val orderId = placeOrder("5002")
        StartPath.online()
        openOrders(StartPath.tab(home, "Account"))
        shows(home, "Order placed", "template $orderId", "£329.00")
        StartPath.click(home, "Help")
        shows(home, "Order Help Title", "Return refund str", "Not received order str")
        back(home)
        shows(home, "Order placed")

        tapRow(home, "Order placed")
        shows(home, "number $orderId", "12 Orchard Lane", "Manage returns button")
        back(home)
        back(home)
        val connectivity = home.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())
        openOrders(home)
        shows(home, "Check Order Status", "template $orderId", "£329.00")
        // the cached orders take down the loading state the screen put up while it read them
        assertEquals(View.GONE, home.findViewById<View>(R.id.child).visibility)
    }

    companion object {
        /** Opens [destination] in the home screen's current tab as the signed-in account menu opens it. */
        fun show(home: Activity, destination: Int, args: Bundle) {
            Navigator.navigateToDestinationWithDefaults(home, destination, args)
        }

        /** The signed-in hub's orders row (orders and in-store receipts), as a tap on it. */
        fun openOrders(home: Activity) {
            shows(home, "Orders and in-store receipts")
            StartPath.click(home, "Orders and in-store receipts")
        }

        fun back(activity: Activity) = (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()

        /** Runs the app until its screen shows every one of [texts] (at most 20 s); fails with the screen otherwise. */
        fun shows(activity: Activity, vararg texts: String) {
            var screen = ""
            for (second in 1..20) {
                StartPath.next(activity, seconds = 1)
                screen = StartPath.screen(activity)
                if (texts.all { it in screen }) return
            }
            assertTrue(screen, false)
        }

        /** Taps the list row that shows [text], as a user's tap on the row would. */
        fun tapRow(activity: Activity, text: String) {
            fun find(view: View): View? = when {
                view is TextView && view.text.toString() == text -> view
                view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
                else -> null
            }
            var row = find(activity.window.decorView)
            while (row != null && !row.isClickable) row = row.parent as? View
            row!!.performClick()
        }

        /** An order placed as the web checkout places it: the item into a basket, then the basket handed over. */
        fun placeOrder(skuId: String): String {
            val base = StubServer.baseUrl().trimEnd('/')
            val http = OkHttpClient()
            val json = "application/json".toMediaType()
            val basketId = http.newCall(Request.Builder().url("$base/v2/basket/items/$skuId").post("{}".toRequestBody(json)).build())
                .execute().use { it.header("basketId")!! }
            val handover = Request.Builder().url("$base/v2/basket/handover").header("basketId", basketId).post("{}".toRequestBody(json)).build()
            return http.newCall(handover).execute().use { JSONObject(it.body!!.string()).getString("orderId") }
        }
    }
}
