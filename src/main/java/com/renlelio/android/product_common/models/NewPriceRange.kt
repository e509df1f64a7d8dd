/*
 * Holds a from/to price range as text, read from a JSON object; parse sets a missing bound to an
 * empty string.
 */
package com.renlelio.android.product_common.models

import org.json.JSONObject
import java.io.Serializable

class NewPriceRange : Serializable {

    var from: String = EMPTY
    var to: String = EMPTY

    fun parse(price: JSONObject) {
        from = price.optString(FROM)
        to = price.optString(TO)
    }

    companion object {
        const val serialVersionUID = 6724307908991976479L
        const val FROM = "from"
        const val TO = "to"
        const val EMPTY = ""
    }
}
