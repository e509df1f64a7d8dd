package com.renlelio.android.family_life.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Defaults to an empty list, but it is nullable, so it can still hold an explicit null.
 */
data class ValriNoPreferencesDTO(
    @b_2("preferences")
    val preferences: List<ValriNoInterestsDTO>? = emptyList()
)
