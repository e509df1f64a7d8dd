package com.renlelio.android.family_life.domain.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * dueDate and hasError are mutable; id and dateOfBirth are fixed once built.
 */
data class ValriNoAttribute(
    @JsonField("id") val id: String? = null,
    @JsonField("dateOfBirth") val dateOfBirth: String? = null,
    @JsonField("dueDate") var dueDate: String? = null,
    @JsonField("hasError") var hasError: Boolean = false
)
