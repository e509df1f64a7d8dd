/*
 * Stores the address finder header text, hint, search results and search callbacks so that invoke
 * can rebuild the AddressFinder call.
 */
package com.renlelio.android.my_john_lewis.address

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class AddressFinderHeaderRecomposer(
    val addressFinderHeaderContent: String,
    val hint: String?,
    val searchResults: List<String>,
    val onSearchAddressTextChange: (String) -> Unit,
    val onSearchAddressClick: (String?, String?) -> Unit,
    val changed: Int,
    val defaults: Int,
) : Function2<Composer, Int, Unit> {

    operator override fun invoke(composer: Composer, i: Int) {
        // Only the changed mask gets the lowest bit and passes through updateChangedFlags. The
        // defaults mask goes to AddressFinder unchanged.
        AddressFinder(
            addressFinderHeaderContent,
            hint,
            searchResults,
            onSearchAddressTextChange,
            onSearchAddressClick,
            composer,
            updateChangedFlags(changed or 1),
            defaults
        )
    }
}
