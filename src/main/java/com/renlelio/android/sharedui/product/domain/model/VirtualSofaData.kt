/*
 * Gson-mapped label whose private labelText is exposed only as the TextProvider text.
 */
package com.renlelio.android.sharedui.product.domain.model

import com.google.gson.annotations.SerializedName
import app.products.model.TextProvider

open class VirtualSofaData(
    @SerializedName("labelText") private val labelText: String,
) : TextProvider {
    override val text: String get() = labelText
}
