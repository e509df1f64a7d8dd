package com.renlelio.android.core.models

import com.google.gson.annotations.SerializedName as JsonField

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ASAFProperties(
    @JsonField("fabricSku")
    var fabricSku: String?,
    @JsonField("legType")
    var legType: String?
) : Parcelable
