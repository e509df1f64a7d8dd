/*
 * Runs one of several two-argument actions chosen by variant, casting both untyped arguments to
 * the types that branch expects, so a mismatched argument throws ClassCastException. Depending on
 * the variant, it configures an AR session, builds an address with a new email, or folds a
 * coroutine context element into a running count. The other variants only check their argument
 * types and return Unit.
 */
package app.productview

import com.google.ar.core.Config
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.pdp.domain.model.component_data.additional_services.DeliveryService
import app.promo.model.BasketProduct2
import io.github.sceneview.ar.arcore.ArSession
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

class ArFunctionSwitch(val variant: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> {
                val session = p1 as ArSession
                val config = p2 as Config
                // The mode must be set before configure, since the session applies the config as
                // it stands at that call.
                config.planeFindingMode = Config.PlaneFindingMode.HORIZONTAL_AND_VERTICAL
                session.configure(config)
                Unit
            }
            1 -> {
                p1 as BasketProduct2
                p2 as Int
                Unit
            }
            2 -> {
                val address = p1 as AddressModel
                val value = p2 as String
                address.copy(email = value)
            }
            3 -> {
                p1 as DeliveryService
                p2 as Boolean
                Unit
            }
            else -> {
                val element = p2 as CoroutineContext.Element
                // Tallies thread context elements; a zero count yields the element itself.
                if (element is ThreadContextElement<*>) {
                    // A non-Int accumulator counts as 1, so a thread context element then yields
                    // 2.
                    val count = p1 as? Int ?: 1
                    if (count == 0) element else count + 1
                } else {
                    p1
                }
            }
        }
    }
}
