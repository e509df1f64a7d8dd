/*
 * Gson model with two nullable strings. @Parcelize generates the code that writes it to and reads
 * it from a Parcel.
 */
package com.renlelio.android.core.models

import com.google.gson.annotations.SerializedName

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ASAFProperties(
    @SerializedName("fabricSku")
    var fabricSku: String?,
    @SerializedName("legType")
    var legType: String?
) : Parcelable
