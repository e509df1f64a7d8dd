package com.renlelio.android.plp.response

import app.json.JsonField

/**
 * Both fields default to empty strings yet accept null.
 */
data class InfoHeaderLocation (
    @field:JsonField("value") val value: String? = "",
    @field:JsonField("type") val type: String? = ""
)
