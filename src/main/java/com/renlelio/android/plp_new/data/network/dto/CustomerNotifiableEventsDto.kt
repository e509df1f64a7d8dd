/*
 * Holds four Boolean flags read by Gson, one for each stock or release event, and each getter
 * returns its flag unchanged. The flags are independent, and no combination of them is checked.
 */
package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Customer Notifiable Events information
 */
data class CustomerNotifiableEventsDto(
    @field:SerializedName("backInStock")
    private val backInStock: Boolean,
    @field:SerializedName("newlyInStock")
    private val newlyInStock: Boolean,
    @field:SerializedName("onPreorderLaunch")
    private val onPreorderLaunch: Boolean,
    @field:SerializedName("onRelease")
    private val onRelease: Boolean
) {
    fun getBackInStock(): Boolean = backInStock
    fun getNewlyInStock(): Boolean = newlyInStock
    fun getOnPreorderLaunch(): Boolean = onPreorderLaunch
    fun getOnRelease(): Boolean = onRelease
}
