/*
 * One entry of a title and description list; Gson builds it from JSON and Parcelable lets it be
 * written to a Parcel.
 */
package com.renlelio.android.ui.dialog.data.component_data.list_title_description

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ItemTitleDescription(
    @SerializedName("title") val title: String,
    @SerializedName("description") val description: String
) : Parcelable
