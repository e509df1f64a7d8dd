package com.renlelio.android.ui.dialog.data.component_data.list_title_description

import com.google.gson.annotations.SerializedName as JsonField
import android.os.Parcelable
import com.renlelio.android.core.models.ui.ComponentData
import kotlinx.parcelize.Parcelize

/**
 * Both properties are vars and can be reassigned; an empty list is allowed.
 */
@Parcelize
data class ListTitleDescriptionComponentData(
    @JsonField("listOfItems") var listOfItems: List<ItemTitleDescription>,
    @JsonField("typeOfView") override var typeOfView: String
) : ComponentData(), Parcelable
