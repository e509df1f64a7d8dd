package com.renlelio.android.order

import com.renlelio.android.R
import com.renlelio.android.core.models.oblelix.OrderObleLix
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.order.OrdersJobsTest.Companion.placeOrder
import com.renlelio.android.order.OrdersJobsTest.Companion.show
import com.renlelio.android.order.OrdersJobsTest.Companion.shows
import com.renlelio.android.order.presentation.OrderReceiptFragmentArgs
import com.renlelio.android.order.presentation.VATReceiptFragmentArgs
import com.renlelio.android.start.StartPath
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Jobs 46 and 47 from the start: an in-store transaction's e-receipt (stubs/data/receipts.json) priced with
 * its VAT and tender, and an online order's VAT receipt, as the orders screens open them.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiptsJobsTest {
    @Test
    fun eReceiptAndVatReceiptShowTheirLinesVatAndTotals() {
        val home = StartPath.tab(StartPath.home(), "Account")
        val orderId = placeOrder("5002")
        show(home, R.id.orderReceiptFragment, OrderReceiptFragmentArgs(false,
            OrderObleLix(channel = "retail", id = "4471", date = "2026-11-21"), fragmentConfiguration = FragmentConfiguration()).toBundle())
        shows(home, "Cotton bath towel", "£24.00", "Ceramic mug", "£8.50", "5.42", "27.08", "Card", "Cabot Circus")

        show(home, R.id.vatReceiptFragment, VATReceiptFragmentArgs(orderId, "vat-$orderId").toBundle())
        shows(home, "vat-$orderId", "£274.17", "£54.83", "£329.00", "12 Orchard Lane")
    }
}
