package com.renlelio.android.account.network.result

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Not a data class, so instances compare by reference rather than by field values.
 */
class AddressSuggestionResult(
    @JsonField("id") val id: String = "",
    @JsonField("type") val type: String = "",
    @JsonField("label") val label: String = "",
    @JsonField("description") val description: String = ""
)
