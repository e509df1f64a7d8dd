/*
 * Holds the entries of a title and description list component and its view type string; both
 * properties are var, so they can be replaced after Gson builds the object.
 */
package com.renlelio.android.ui.dialog.data.component_data.list_title_description

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.renlelio.android.core.models.ui.ComponentData
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListTitleDescriptionComponentData(
    @SerializedName("listOfItems") var listOfItems: List<ItemTitleDescription>,
    @SerializedName("typeOfView") override var typeOfView: String
) : ComponentData(), Parcelable
