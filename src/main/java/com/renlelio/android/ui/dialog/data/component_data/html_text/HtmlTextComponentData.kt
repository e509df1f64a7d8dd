/*
 * Holds the text for an HTML text component and its view type string, which Gson fills from the
 * JSON keys named in SerializedName.
 */
package com.renlelio.android.ui.dialog.data.component_data.html_text

import com.google.gson.annotations.SerializedName
import android.os.Parcelable
import com.renlelio.android.core.models.ui.ComponentData
import kotlinx.parcelize.Parcelize

@Parcelize
data class HtmlTextComponentData(
    @SerializedName("text")
    val text: String,
    @SerializedName("typeOfView")
    override var typeOfView: String
) : ComponentData(), Parcelable
