/*
 * Gson-mapped record of one address suggestion, holding an id, type, label and description, each
 * defaulting to an empty string.
 */
package com.renlelio.android.my_john_lewis.data.network.dto

import com.google.gson.annotations.SerializedName

data class AddressSuggestionDTO(
    @SerializedName("id") val id: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("label") val label: String = "",
    @SerializedName("description") val description: String = ""
)
