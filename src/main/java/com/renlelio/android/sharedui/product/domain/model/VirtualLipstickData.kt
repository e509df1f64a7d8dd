/*
 * Gson-mapped brand and label pair; the private label is exposed only through the TextProvider
 * text property.
 */
package com.renlelio.android.sharedui.product.domain.model

import com.google.gson.annotations.SerializedName
import app.products.model.TextProvider

open class VirtualLipstickData(
    @SerializedName("brand") open val brand: String,
    @SerializedName("labelText") private val labelText: String,
) : TextProvider {
    override val text: String get() = labelText
}
