/*
 * Holds plain text and a view type string; with no SerializedName, Gson matches JSON keys to the
 * property names as written.
 */
package com.renlelio.android.ui.dialog.data.component_data.text

import android.os.Parcelable
import com.renlelio.android.core.models.ui.ComponentData
import kotlinx.parcelize.Parcelize

@Parcelize
data class TextComponentData(
    val text: String,
    override var typeOfView: String
) : ComponentData(), Parcelable
