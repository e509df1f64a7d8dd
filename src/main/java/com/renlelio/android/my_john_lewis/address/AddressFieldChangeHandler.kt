/*
 * Runs one of two single-argument callbacks, chosen by kind. Kind 0 passes new text to a
 * field-change callback together with the captured field name, and any other kind shows a captured
 * price and currency on a picker view.
 */
package com.renlelio.android.my_john_lewis.address

import com.renlelio.android.my_john_lewis.address.domain.AddressFieldName
import elmelia.ElmeLiaPickerView

class AddressFieldChangeHandler(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any> {

    @Suppress("UNCHECKED_CAST")
    operator override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            val onChange = first as Function2<AddressFieldName, String, Any?>
            val field = second as AddressFieldName
            onChange.invoke(field, p1 as String)
            // Every branch returns Unit, so the result of onChange is dropped and the function
            // always returns a non-null Any.
            Unit
        }
        // ElmeLiaPicker.showPrice handler.
        else -> {
            val price = first as String
            val currency = second as String
            (p1 as ElmeLiaPickerView).showPrice(price, currency)
            Unit
        }
    }
}
