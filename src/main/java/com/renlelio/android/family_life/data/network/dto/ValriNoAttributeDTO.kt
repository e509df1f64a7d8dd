/*
 * Gson-mapped attribute record with an id and two date strings, all optional and null by default.
 */
package com.renlelio.android.family_life.data.network.dto

import com.google.gson.annotations.SerializedName

data class ValriNoAttributeDTO(
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("dateOfBirth")
    val dateOfBirth: String? = null,
    @SerializedName("dueDate")
    val dueDate: String? = null,
)
