/*
 * Gson wrapper for a preferences list of interests records, empty by default yet still nullable.
 */
package com.renlelio.android.family_life.data.network.dto

import com.google.gson.annotations.SerializedName

data class ValriNoPreferencesDTO(
    @SerializedName("preferences")
    val preferences: List<ValriNoInterestsDTO>? = emptyList()
)
