/*
 * Runs one of three actions chosen by branch, casting captured and payload per branch. The first
 * reports a lowered quantity through a callback, the second flips between two values passed to j
 * and updates an isExpanded state to match, and the third checks a store's day list for today's
 * opening.
 */
package app.checkout.ui

import androidx.compose.runtime.a0_2
import androidx.compose.runtime.MutableState as d0_2
import app.promo.model.BasketProduct2
import app.promo.model.minNonZero
import app.support2.TimeRangeFormatter
import com.renlelio.android.core.models.store.Day
import com.renlelio.android.core.models.store.Store

class MixedActionLambda(
    val branch: Int,
    val captured: Any?,
    val payload: Any?
) : () -> Any {
    override fun invoke(): Any {
        when (branch) {
            0 -> {
                val product = captured as BasketProduct2
                val onQuantityChanged = payload as (BasketProduct2, Int) -> Unit
                val next = product.quantity - 1
                // The quantity is lowered by one and then capped at minNonZero(product): quantity
                // 5 with minNonZero 2 gives next 4, which exceeds 2, so 2 is reported; quantity 2
                // gives next 1, which is reported unchanged.
                val newQty = if (next > minNonZero(product)) minNonZero(product) else next
                return onQuantityChanged(product, newQty)
            }
            1 -> {
                val linesCount = captured as a0_2
                val isExpanded = payload as d0_2
                // When b() returns Integer.MAX_VALUE, j gets 3 and isExpanded becomes false; any
                // other value sends Integer.MAX_VALUE to j and sets isExpanded to true.
                if (linesCount.b() == Integer.MAX_VALUE) {
                    linesCount.j(3)
                    isExpanded.setValue(false)
                } else {
                    linesCount.j(Integer.MAX_VALUE)
                    isExpanded.setValue(true)
                }
                return Unit
            }
            else -> {
                val storeTimeUtils = captured as TimeRangeFormatter
                val store = payload as Store
                val days: List<Day> = store.days
                // A store opening at 00:00 today counts as closed; a missing day does too
                var isClosed = true
                try {
                    val day = days[storeTimeUtils.dayIndex]
                    isClosed = "00:00" == day.openTime
                } catch (e: IndexOutOfBoundsException) {
                }
                // The empty catch turns an out-of-range dayIndex into a false result instead of an
                // exception escaping invoke.
                return !isClosed
            }
        }
    }
}
