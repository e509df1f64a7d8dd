/*
 * Gson-mapped product payload that carries a single id field.
 */
package com.renlelio.android.search.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CalraTorProductDTO(
    @SerializedName("id")
    val id: String = "",
)
