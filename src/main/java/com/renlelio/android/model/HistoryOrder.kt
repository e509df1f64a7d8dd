/*
 * Turns one order-history JSON entry into an object that a list can sort and show. The companion
 * parse reads four string keys and passes them to the constructor. Its init block turns the date
 * text into a Date and the status text into an OrderStatus. The icon and label getters branch on
 * that enum, and compareTo sorts on the Date.
 */
package com.renlelio.android.model

import androidx.annotation.DrawableRes
import com.renlelio.android.JLApplication
import com.renlelio.android.R
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import org.json.JSONObject

class HistoryOrder(val orderNumber: String, val dataPlaced: String, status: String, val total:
String) : Serializable, Comparable<HistoryOrder> {

    /**
     * Set once in init. Both getters still handle null, treating it like PROCESSING.
     */
    private var orderStatus: OrderStatus? = null

    /**
     * Stays null when dataPlaced is not in yyyy-MM-dd form, because the ParseException is caught
     * and ignored.
     */
    var orderDate: Date? = null
        private set
    @get:DrawableRes
    val resourceImageId: Int
        get() = when (orderStatus) {
            HistoryOrder.OrderStatus.PROCESSING, null -> R.drawable.ic_fs_checkoutsteps_current
            HistoryOrder.OrderStatus.DESPATCHED -> R.drawable.ic_history_ship
            HistoryOrder.OrderStatus.CANCELLED -> R.drawable.ic_history_ban
            HistoryOrder.OrderStatus.RETURNED -> R.drawable.ic_history_ban
        }

    /**
     * Reads the localized label through the application context on every access, so the text
     * follows the current resources.
     */
    val status: String
        get() = when (orderStatus) {
            HistoryOrder.OrderStatus.PROCESSING, null -> JLApplication.context.getString(R.string.processing)
            HistoryOrder.OrderStatus.DESPATCHED -> JLApplication.context.getString(R.string.despatched)
            HistoryOrder.OrderStatus.CANCELLED -> JLApplication.context.getString(R.string.cancelled)
            HistoryOrder.OrderStatus.RETURNED -> JLApplication.context.getString(R.string.returned)
        }

    init {
        try {
            this.orderDate = SimpleDateFormat("yyyy-MM-dd").parse(dataPlaced)
        } catch (e: ParseException) { }

        // Only these four exact strings are recognised. Any other status text maps to PROCESSING.
        this.orderStatus = when (status) {
            "Order Processing" -> HistoryOrder.OrderStatus.PROCESSING
            "Despatched" -> HistoryOrder.OrderStatus.DESPATCHED
            "Cancelled" -> HistoryOrder.OrderStatus.CANCELLED
            "Returned" -> HistoryOrder.OrderStatus.RETURNED
            else -> HistoryOrder.OrderStatus.PROCESSING
        }
    }

    // Newest orders first; orders placed on the same date are ordered by descending order number.
    override fun compareTo(other: HistoryOrder): Int {
        // The arguments are reversed, so a later date compares lower and sorts first.
        val dateComparisonResult = other.orderDate!!.compareTo(orderDate)
        return if (dateComparisonResult == 0) {
            // An order number that is not a valid integer counts as 0. For example, "A12" sorts
            // after "1001" placed on the same date.
            var otherInt = 0
            try {
                otherInt = Integer.parseInt(other.orderNumber)
            } catch (e: NumberFormatException) { }

            var thisInt = 0
            try {
                thisInt = Integer.parseInt(orderNumber)
            } catch (e: NumberFormatException) { }

            // Also reversed: with this 1001 and other 1002 the result is positive, so 1002 comes
            // first.
            otherInt.compareTo(thisInt)
        } else {
            dateComparisonResult
        }
    }

    companion object {

        const val TOTAL = "Total"
        const val DATE_PLACED = "DatePlaced"
        const val STATUS = "Status"
        const val ORDER_NUMBER = "OrderNumber"

        /**
         * optString returns an empty string for a missing key, so every constructor argument is
         * non-null.
         */
        fun parse(`object`: JSONObject): HistoryOrder {
            return HistoryOrder(orderNumber = `object`.optString(ORDER_NUMBER),
                dataPlaced = `object`.optString(DATE_PLACED),
                status = `object`.optString(STATUS), total = `object`.optString(TOTAL))
        }
    }

    enum class OrderStatus {
        PROCESSING, CANCELLED, DESPATCHED, RETURNED
    }
}
