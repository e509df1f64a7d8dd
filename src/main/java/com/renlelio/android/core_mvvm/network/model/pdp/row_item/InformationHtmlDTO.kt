/*
 * Gson model of a titled row whose body arrives as raw HTML text.
 */
package com.renlelio.android.core_mvvm.network.model.pdp.row_item

import com.google.gson.annotations.SerializedName

data class InformationHtmlDTO(

        @SerializedName("viewTitle")
        val viewTitle: String,

        @SerializedName("htmlContent")
        val htmlContent: String,
)
