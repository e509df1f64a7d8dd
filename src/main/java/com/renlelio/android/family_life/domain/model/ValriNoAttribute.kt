/*
 * Gson-mapped record for one attribute entry, with an id, birth and due dates kept as strings, and
 * a mutable error flag.
 */
package com.renlelio.android.family_life.domain.model

import com.google.gson.annotations.SerializedName

data class ValriNoAttribute(
    @SerializedName("id") val id: String? = null,
    @SerializedName("dateOfBirth") val dateOfBirth: String? = null,
    @SerializedName("dueDate") var dueDate: String? = null,
    @SerializedName("hasError") var hasError: Boolean = false
)
