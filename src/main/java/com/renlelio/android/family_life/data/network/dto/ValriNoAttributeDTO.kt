package com.renlelio.android.family_life.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so omitted values stay null.
 */
data class ValriNoAttributeDTO(
    @b_2("id")
    val id: String? = null,
    @b_2("dateOfBirth")
    val dateOfBirth: String? = null,
    @b_2("dueDate")
    val dueDate: String? = null,
)
