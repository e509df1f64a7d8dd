package app.address

import com.renlelio.android.core.models.AddressModel

/**
 * Kind 0 requires an AddressModel and a String. Every other kind ignores both arguments and
 * returns Unit.
 */
class AddressSecondValueSetter(val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                val address = first as AddressModel
                val value = second as String
                // replaces the fifth address field, keeps the rest
                address.copy(
                    address.component1(), address.component2(), address.component3(), address.component4(),
                    value,
                )
            }
            // error handler that ignores the error
            else -> Unit
        }
    }
}
