/*
 * Holds a Flix media layout block that Gson fills from JSON: a title, a body and one FlixVariant
 * per SKU. dataType and viewType satisfy LayoutItem, and the variant list is typed for
 * VariantController.
 */
package com.renlelio.android.pdp.domain.model.component_data.flixMedia

import com.google.gson.annotations.SerializedName

import com.renlelio.android.pdp.domain.model.base.LayoutItem
import com.renlelio.android.pdp.domain.model.base.VariantController
import com.renlelio.android.pdp.presentation.component.FlixMediaComponentStyle

data class FlixMedia(
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("body")
    val body: String,
    @field:SerializedName("variants")
    val variants: List<FlixVariant>,
    @field:SerializedName("dataType")
    override val dataType: String,
    @field:SerializedName("viewType")
    override val viewType: String,
    val style: FlixMediaComponentStyle = FlixMediaComponentStyle.GreyListCell,
) : VariantController<FlixVariant>(), LayoutItem
