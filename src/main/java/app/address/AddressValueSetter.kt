/*
 * kind 0 returns an AddressModel copy with the fourth positional argument replaced, and kind 1
 * returns Unit. Other kinds add one to an Int, so 4 gives 5, while Int.MAX_VALUE wraps to
 * Int.MIN_VALUE.
 */
package app.address

import com.renlelio.android.core.models.AddressModel

class AddressValueSetter(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val address = first as AddressModel
                val value = second as String
                // replaces the fourth address field, keeps the rest
                address.copy(address.component1(), address.component2(), address.component3(), value)
            }
            // no-op callback
            1 -> Unit
            else -> (first as Int) + 1
        }
    }
}
