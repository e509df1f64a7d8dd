/*
 * Serves as a Compose restart lambda: it keeps the arguments of one field call, and each time the
 * runtime invokes it with a composer it calls PhoneNumberField again with the same arguments. The
 * Int the runtime passes in is ignored.
 */
package com.renlelio.android.my_john_lewis.address

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.my_john_lewis.address.domain.AddressFieldName

// Re-invokes the address field composable with the captured arguments.
internal class EnterAddressComponentLambda(
    private val field: AddressFieldName,
    private val labelResId: Int,
    private val placeholderResId: Int,
    private val value: String,
    private val error: String,
    private val onChange: (AddressFieldName, String) -> Unit,
    private val validateFields: (String) -> Boolean,
    private val changedFlags: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        PhoneNumberField(
            field = field,
            labelResId = labelResId,
            placeholderResId = placeholderResId,
            value = value,
            error = error,
            onChange = onChange,
            validateFields = validateFields,
            composer = p1,
            changedFlags = updateChangedFlags(changedFlags or 1)
        )
    }
}
