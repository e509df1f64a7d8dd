package com.renlelio.android.plp_new.data.network.dto

import com.google.gson.annotations.SerializedName as b_2

/**
 * Customer Notifiable Events information
 */
data class CustomerNotifiableEventsDto(
    @field:b_2("backInStock")
    private val backInStock: Boolean,
    @field:b_2("newlyInStock")
    private val newlyInStock: Boolean,
    @field:b_2("onPreorderLaunch")
    private val onPreorderLaunch: Boolean,
    @field:b_2("onRelease")
    private val onRelease: Boolean
) {
    /**
     * All four flags are non-null Booleans, so each getter returns plain true or false.
     */
    fun getBackInStock(): Boolean = backInStock
    fun getNewlyInStock(): Boolean = newlyInStock
    fun getOnPreorderLaunch(): Boolean = onPreorderLaunch
    fun getOnRelease(): Boolean = onRelease
}
