package com.renlelio.android.golden_ticket.data.network.dto

import com.google.gson.annotations.SerializedName as JsonField
import com.renlelio.android.core.db.entities.VoucherStatus
import com.renlelio.android.core.db.entities.VoucherType
import java.util.Date

/**
 * Every property has a default, so the JVM class also gets a no-argument constructor. Required
 * text fields fall back to an empty string. Optional ones, including the dates, status, type and
 * countdown, fall back to null, so a missing value can't be told apart from an explicit null.
 */
data class MinoMexDTO(
    @field:JsonField("accountId")
    val accountId: String = "",
    
    @field:JsonField("voucherNumber")
    val voucherNumber: String? = null,
    
    @field:JsonField("title")
    val title: String = "",
    
    @field:JsonField("type")
    val type: VoucherType? = null,
    
    @field:JsonField("termsAndConditions")
    val termsAndConditions: String = "",
    
    @field:JsonField("startDate")
    val startDate: Date? = null,
    
    @field:JsonField("endDate")
    val endDate: Date? = null,
    
    @field:JsonField("status")
    val status: VoucherStatus? = null,
    
    @field:JsonField("campaignID")
    val campaignID: String = "",
    
    @field:JsonField("description")
    val description: String = "",
    
    @field:JsonField("descriptionEntered")
    val descriptionEntered: String? = null,
    
    @field:JsonField("rewardImage")
    val rewardImage: String = "",
    
    @field:JsonField("content")
    val content: String = "",
    
    @field:JsonField("website")
    val website: String? = null,
    
    @field:JsonField("address")
    val address: String? = null,
    
    @field:JsonField("phoneNumber")
    val phoneNumber: String? = null,
    
    @field:JsonField("offerCode")
    val offerCode: String? = null,
    
    @field:JsonField("countdown")
    val countdown: Int? = null,
    
    @field:JsonField("rewardLogo1")
    val rewardLogo1: String? = null,
    
    @field:JsonField("rewardLogo2")
    val rewardLogo2: String? = null
)
