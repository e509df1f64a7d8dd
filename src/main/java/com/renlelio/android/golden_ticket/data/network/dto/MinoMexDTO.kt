/*
 * Holds one voucher as it arrives in JSON, with Gson binding each property to the key named in its
 * SerializedName annotation. Text fields are non-null and default to empty strings, while optional
 * details, dates, enum values and the countdown are nullable and default to null.
 */
package com.renlelio.android.golden_ticket.data.network.dto

import com.google.gson.annotations.SerializedName
import com.renlelio.android.core.db.entities.VoucherStatus
import com.renlelio.android.core.db.entities.VoucherType
import java.util.Date

/**
 * Since every parameter has a default value, Kotlin also generates a no-argument constructor,
 * which Gson can use, so a key missing from the JSON leaves that property at its default; for
 * example, title stays empty.
 */
data class MinoMexDTO(
    @field:SerializedName("accountId")
    val accountId: String = "",
    
    @field:SerializedName("voucherNumber")
    val voucherNumber: String? = null,
    
    @field:SerializedName("title")
    val title: String = "",
    
    @field:SerializedName("type")
    val type: VoucherType? = null,
    
    @field:SerializedName("termsAndConditions")
    val termsAndConditions: String = "",
    
    @field:SerializedName("startDate")
    val startDate: Date? = null,
    
    @field:SerializedName("endDate")
    val endDate: Date? = null,
    
    @field:SerializedName("status")
    val status: VoucherStatus? = null,
    
    @field:SerializedName("campaignID")
    val campaignID: String = "",
    
    @field:SerializedName("description")
    val description: String = "",
    
    @field:SerializedName("descriptionEntered")
    val descriptionEntered: String? = null,
    
    @field:SerializedName("rewardImage")
    val rewardImage: String = "",
    
    @field:SerializedName("content")
    val content: String = "",
    
    @field:SerializedName("website")
    val website: String? = null,
    
    @field:SerializedName("address")
    val address: String? = null,
    
    @field:SerializedName("phoneNumber")
    val phoneNumber: String? = null,
    
    @field:SerializedName("offerCode")
    val offerCode: String? = null,
    
    @field:SerializedName("countdown")
    val countdown: Int? = null,
    
    @field:SerializedName("rewardLogo1")
    val rewardLogo1: String? = null,
    
    @field:SerializedName("rewardLogo2")
    val rewardLogo2: String? = null
)
