package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Breadcrumb navigation information
 */
data class CrumbDto(
    @field:b_2("clickable")
    private val clickable: String,
    @field:b_2("displayName")
    private val displayName: String,
    @field:b_2("type")
    private val type: String
) {
    /**
     * The type field has no getter; only clickable and displayName are readable.
     */
    fun getClickable(): String = clickable
    fun getDisplayName(): String = displayName
}
