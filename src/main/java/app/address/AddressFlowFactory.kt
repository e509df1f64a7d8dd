/*
 * Two-argument function whose behaviour is fixed by kind: kind 0 returns address.copy with the
 * twelfth positional argument set to the given String, and any other kind wraps both arguments,
 * unchanged, in an AtomicState.Entry.
 */
package app.address

import atomics.AtomicState
import com.renlelio.android.core.models.AddressModel

class AddressFlowFactory(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                // A null argument or one of another type makes these casts throw.
                val address = first as AddressModel
                val value = second as String
                // replaces the twelfth address field, keeps the rest
                address.copy(
                    address.component1(), address.component2(), address.component3(), address.component4(),
                    address.component5(), address.component6(), address.component7(), address.component8(),
                    address.component9(), address.component10(), address.component11(), value,
                )
            }
            else -> AtomicState.Entry(first, second)
        }
    }
}
