package com.renlelio.android.wishlist

import android.os.Bundle
import app.di3.AppComponent
import com.renlelio.android.JLApplication
import com.renlelio.android.R
import com.renlelio.android.order.OrdersJobsTest
import com.renlelio.android.start.StartPath
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

/**
 * Job 57 from the start: a list opened from the Wish list tab, as the lists screen opens the one tapped, asks a
 * guest to sign in (the sign-in stand-in signs no one in).
 */
@RunWith(RobolectricTestRunner::class)
class WishListDetailsTest {

    @Test
    fun aListOpenedFromTheTabAsksAGuestToSignIn() {
        val home = StartPath.tab(StartPath.home(), "Wish list")
        val service = ((home.application as JLApplication).generatedComponent() as AppComponent).createWishListService()
        service.createWishList("Birthday").blockingGet()
        val id = StubServer.store().wishLists.keys.single()
        service.addItem(id, "5001", false, true, null).blockingGet()
        val list = service.getWishLists(false, true).blockingGet().wishLists.single()

        OrdersJobsTest.show(home, R.id.wishListDetailFragment, Bundle().apply { putParcelable("wish_list", list) })
        OrdersJobsTest.shows(home, "Sign in to wishlist")
    }
}
