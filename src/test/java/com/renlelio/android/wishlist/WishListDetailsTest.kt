package com.renlelio.android.wishlist

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.di3.AppComponent
import com.renlelio.android.JLApplication
import com.renlelio.android.R
import com.renlelio.android.order.OrdersJobsTest
import com.renlelio.android.start.StartPath
import com.renlelio.android.wishlist.wish_list_details.WLDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * Job 57 from the start: a list opened from the Wish list tab, as the lists screen opens the one tapped, asks a
 * guest to sign in (the sign-in stand-in signs no one in); behind that gate its presenter, as the app's
 * component made it, shows the list's items from the stand-in, changes an item's quantity and removes it there.
 */
@RunWith(RobolectricTestRunner::class)
class WishListDetailsTest {

    private fun details(manager: FragmentManager): WLDetailsFragment? =
        manager.fragments.firstNotNullOfOrNull { it as? WLDetailsFragment ?: details(it.childFragmentManager) }

    @Test
    fun aListShowsItsItemsAndChangesThemOnTheServer() {
        val home = StartPath.tab(StartPath.home(), "Wish list")
        val service = ((home.application as JLApplication).generatedComponent() as AppComponent).createWishListService()
        service.createWishList("Birthday").blockingGet()
        val id = StubServer.store().wishLists.keys.single()
        service.addItem(id, "5001", false, true, null).blockingGet()
        val list = service.getWishLists(false, true).blockingGet().wishLists.single()

        OrdersJobsTest.show(home, R.id.wishListDetailFragment, Bundle().apply { putParcelable("wish_list", list) })
        OrdersJobsTest.shows(home, "Sign in to wishlist")

        val presenter = details((home as FragmentActivity).supportFragmentManager)!!.presenter
        presenter.loadWishList(list)
        OrdersJobsTest.shows(home, "Hartwell Two Seater Sofa")

        presenter.addItemToWishList(3, "5001", null)
        StartPath.next(home, seconds = 2)
        val item = StubServer.store().wishLists[id]!!.getAsJsonArray("items")[0].asJsonObject
        assertEquals(3, item["quantity"].asInt)

        presenter.removeProduct("5001", "1001", "Hartwell Two Seater Sofa", null)
        StartPath.next(home, seconds = 2)
        assertTrue(StubServer.store().wishLists[id]!!.getAsJsonArray("items").isEmpty)
    }
}
