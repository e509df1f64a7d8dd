/*
 * Parcelable holder for one optional message, which Gson maps from the availableToOrderFromMessage
 * JSON key.
 */
package com.renlelio.android.core.models.product

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FutureAvailability(
        @SerializedName("availableToOrderFromMessage") val availableToOrderFromMessage: String?
) : Parcelable
