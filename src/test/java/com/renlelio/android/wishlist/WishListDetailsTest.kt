package com.renlelio.android.wishlist

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.renlelio.android.R
import com.renlelio.android.account.AccountViewModels
import com.renlelio.android.order.OrdersJobsTest
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import stubserver.StubServer

/**
 * From the signed-in start (what a sign-in stores, stored by the test): the Wish list tab's list
 * tapped opens its details with its items from the stand-in, where an item's quantity changes and the item is
 * removed there; the details' share button opens the list's share settings, whose switch shares it on the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class WishListDetailsTest {

    /** The signed-in start, a "Birthday" list holding the sofa on the stand-in, opened from the Wish list tab. */
    private fun birthdayList(): Pair<Activity, String> {
        AccountViewModels.signIn()
        val home = StartPath.home()
        val service = AccountViewModels.root().createWishListService()
        service.createWishList("Birthday").blockingGet()
        val id = StubServer.store().wishLists.keys.single()
        service.addItem(id, "5001", false, true, null).blockingGet()
        StartPath.tab(home, "Wish list")
        OrdersJobsTest.shows(home, "Birthday (1)")
        StartPath.click(home, "Birthday (1)")
        OrdersJobsTest.shows(home, "Hartwell Two Seater Sofa")
        return home to id
    }

    private fun items(id: String) = StubServer.store().wishLists[id]!!.getAsJsonArray("items")

    @Test
    fun aListOpenedFromTheTabShowsItsItemsAndChangesThemOnTheServer() {
        val (home, id) = birthdayList()
        // the item's quantity opens the picker, which stops at what is in stock (3 sofas); turned to 3, OK sends it
        StartPath.click(home, "1")
        val picker = ShadowDialog.getLatestDialog().findViewById<NumberPicker>(R.id.number_picker)
        assertEquals(3, picker.maxValue)
        picker.value = 3
        // what the picker's wheel reports as it turns (Robolectric draws no scroll)
        ReflectionHelpers.getField<NumberPicker.OnValueChangeListener>(picker, "mOnValueChangeListener").onValueChange(picker, 1, 3)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        StartPath.next(home, seconds = 2)
        assertEquals(3, items(id)[0].asJsonObject["quantity"].asInt)
        // the item's picture, tapped, removes it there
        home.findViewById<View>(R.id.item_save_for_later_product_image).performClick()
        StartPath.next(home, seconds = 2)
        assertTrue(items(id).isEmpty)
    }

    @Test
    fun theShareButtonSharesTheListOnTheServerAndHandsOnItsLink() {
        val (home, id) = birthdayList()
        StartPath.click(home, "Share")
        StartPath.next(home, seconds = 3)
        StartPath.click(home, "Share this list")
        StartPath.next(home, seconds = 3)
        assertTrue(StubServer.store().wishLists[id]!!["shared"].asBoolean)
        // the screen's share button hands the list's link to the system's share sheet
        StartPath.click(home, "Share")
        val sent = shadowOf(home.application).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(StubServer.baseUrl() + "wishlists/shared/" + id))
    }
}
