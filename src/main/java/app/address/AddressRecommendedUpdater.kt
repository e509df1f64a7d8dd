/*
 * Two-argument function chosen by kind: kind 0 returns an AddressModel copy whose tenth positional
 * argument is the given String, kind 1 ignores both arguments and returns Unit, and any other kind
 * appends to an OrderDetailNavArgs and returns that same object.
 */
package app.address

import com.renlelio.android.core.models.AddressModel
import kotlinx.coroutines.I0_2
import threadcontext.OrderDetailNavArgs

class AddressRecommendedUpdater(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val address = first as AddressModel
                val value = second as String
                // replaces the tenth address field, keeps the rest
                address.copy(
                    address.component1(), address.component2(), address.component3(), address.component4(),
                    address.component5(), address.component6(), address.component7(), address.component8(),
                    address.component9(), value,
                )
            }
            // no-op callback
            1 -> Unit
            else -> {
                val state = first as OrderDetailNavArgs
                // records each thread-context element with the value it returned
                if (second is I0_2<*>) {
                    val value = second.i0(state.context)
                    // values and elements are written at the same index, count, so they stay
                    // aligned: count 2 fills slot 2 of both and then becomes 3. Both must have a
                    // slot at count, and a second argument that is not an I0_2 leaves state
                    // untouched.
                    val index = state.count
                    state.values[index] = value
                    state.count = index + 1
                    state.elements[index] = second
                }
                state
            }
        }
    }
}
