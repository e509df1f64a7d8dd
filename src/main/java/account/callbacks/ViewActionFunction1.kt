/*
 * Runs a per-id action on its argument alone. Ids 2 and 4 to 8 return Unit, 9 echoes the argument,
 * and unlisted ids return it as C_2, or null when it is another type.
 */
package account.callbacks

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.r_2
import kotlinx.coroutines.C_2
import app.lipstick.LipstickView

class ViewActionFunction1(val callSiteId: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
            when (callSiteId) {
                0 ->  (p1 as AccountView).showEmptyState()
                1 ->  (p1 as LipstickView).showError()
                2 ->  Unit
                3 ->  r_2.k(p1 as SemanticsPropertyReceiver)
                4 ->  Unit
                5 ->  Unit
                6 ->  Unit
                7 ->  Unit
                8 ->  Unit
                9 ->  p1
                else ->  p1 as? C_2
            }
}
