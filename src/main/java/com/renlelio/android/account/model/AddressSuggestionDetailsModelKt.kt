/*
 * Converts a network address-suggestion result into the model, replacing each null optional field
 * with an empty string.
 */
package com.renlelio.android.account.model

import com.renlelio.android.account.network.result.AddressSuggestionDetailsResult

/**
 * The id is passed through without a fallback, so it must already be a non-null String on the
 * result.
 */
fun AddressSuggestionDetailsResult.toAddressSuggestionDetailsModel(): AddressSuggestionDetailsModel {
    return AddressSuggestionDetailsModel(
        id,
        uniqueDomesticAddressReferenceNumber ?: "",
        company ?: "",
        line1 ?: "",
        line2 ?: "",
        line3 ?: "",
        town ?: "",
        region ?: "",
        postalCode ?: "",
        country ?: "",
        buildingName ?: "",
        street ?: ""
    )
}
