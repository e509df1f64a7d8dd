/*
 * Holds one breadcrumb entry read by Gson; its getters expose the clickable value and the display
 * name.
 */
package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Breadcrumb navigation information
 */
data class CrumbDto(
    @field:SerializedName("clickable")
    private val clickable: String,
    @field:SerializedName("displayName")
    private val displayName: String,
    @field:SerializedName("type")
    private val type: String
) {
    /**
     * Returns clickable as the raw JSON string, without parsing it.
     */
    fun getClickable(): String = clickable
    fun getDisplayName(): String = displayName
}
