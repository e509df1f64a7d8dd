package com.renlelio.android.core_mvvm.network.model.pdp.row_item

import com.google.gson.annotations.SerializedName as JsonField

/**
 * htmlContent holds HTML markup as received; nothing here escapes or parses it.
 */
data class InformationHtmlDTO(

        @JsonField("viewTitle")
        val viewTitle: String,

        @JsonField("htmlContent")
        val htmlContent: String,
)
