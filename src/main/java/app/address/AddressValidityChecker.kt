/*
 * Two-argument function chosen by kind: kind 0 returns an AddressModel copy with the fourteenth
 * positional argument set to the given String, and every other kind returns a Boolean built from a
 * flag and a type test.
 */
package app.address

import com.renlelio.android.core.models.AddressModel
import kotlinx.coroutines.y_2

class AddressValidityChecker(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        // For kinds other than 0, a true first short-circuits, so second is never inspected; false
        // with a y_2 instance gives true, and false with anything else gives false.
        return when (kind) {
            0 -> {
                val address = first as AddressModel
                val value = second as String
                // replaces the fourteenth address field, keeps the rest
                address.copy(
                    address.component1(), address.component2(), address.component3(), address.component4(),
                    address.component5(), address.component6(), address.component7(), address.component8(),
                    address.component9(), address.component10(), address.component11(), address.component12(),
                    address.component13(), value,
                )
            }
            else -> (first as Boolean) || second is y_2<*>
        }
    }
}
