/*
 * Stores one AddressField call's arguments so that invoke can run AddressField again with a new
 * Composer.
 */
package com.renlelio.android.my_john_lewis.address

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.my_john_lewis.address.domain.AddressFieldName

class AddressFieldRecomposer(
    val field: AddressFieldName,
    val labelResId: Int,
    val value: String,
    val error: String,
    val hintResId: Int,
    val onChange: (AddressFieldName, String) -> Unit,
    val validateFields: (String?) -> Unit,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {

    operator override fun invoke(composer: Composer, i: Int) {
        // The arguments follow AddressField's own order: resource ids and flag masks, then the
        // Composer, then field data and callbacks, with validateFields before onChange. Before the
        // changed mask goes through updateChangedFlags, its lowest bit is set, which marks the
        // replayed call as forced.
        AddressField(
            labelResId,
            hintResId,
            updateChangedFlags(changed or 1),
            defaults,
            composer,
            field,
            value,
            error,
            validateFields,
            onChange
        )
    }
}
