package com.renlelio.android.checkout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.renlelio.android.basket.BasketSteps.add
import com.renlelio.android.basket.BasketSteps.basket
import com.renlelio.android.basket.presentation.BasketFragment
import com.renlelio.android.basket.presentation.BasketViewModel.BasketEvent
import com.renlelio.android.core.exceptions.Auth0DownException
import com.renlelio.android.start.StartPath
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer

/**
 * With the sign-in service down, the basket's Checkout offers to go on by e-mail, and the e-mail given
 * goes on to the web checkout as a guest's. The status check asks the sign-in service's own host, which the
 * loopback stand-in can't answer: its "down" comes to the basket as the check hands it on.
 */
@RunWith(RobolectricTestRunner::class)
class Auth0DownJobTest {
    @Test
    fun withSignInDownTheGuestsEmailGoesOnToTheCheckout() {
        val home = StartPath.home()
        add(home, "5004", 1)
        StartPath.tab(home, "Basket")
        fun fragments(of: List<Fragment>): List<Fragment> = of + of.flatMap { fragments(it.childFragmentManager.fragments) }
        val basketScreen = fragments((home as FragmentActivity).supportFragmentManager.fragments).filterIsInstance<BasketFragment>().single()
        basketScreen.viewModel.eventFlow.tryEmit(BasketEvent.OpenCheckout(true, Auth0DownException(503)))
        StartPath.next(home, seconds = 1)
        val dialog = ShadowDialog.getLatestDialog()
        StartPath.type(home, "guest@example.com", id = R.id.input_composite)
        dialog.findViewById<android.view.View>(R.id.action_button).performClick()
        val checkout = StartPath.next(home, seconds = 5)
        assertEquals(CheckoutActivity::class.java, checkout.javaClass)
        StartPath.next(checkout, seconds = 3)
        assertEquals("5004", StubServer.store().orders.single().getAsJsonArray("items")[0].asJsonObject.get("skuId").asString)
        assertEquals(emptyMap<String, Int>(), basket())
    }
}
