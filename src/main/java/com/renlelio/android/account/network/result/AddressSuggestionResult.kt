/*
 * Carries one address suggestion read from JSON, each of its text fields defaulting to an empty
 * string.
 */
package com.renlelio.android.account.network.result

import com.google.gson.annotations.SerializedName

class AddressSuggestionResult(
    @SerializedName("id") val id: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("label") val label: String = "",
    @SerializedName("description") val description: String = ""
)
