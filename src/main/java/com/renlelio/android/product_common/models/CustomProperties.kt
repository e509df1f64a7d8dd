/*
 * Holds four optional warranty text values read from a JSON object, with value equality and a
 * check for whether any of them has visible text. The fields start empty, and only parse can write
 * them; it overwrites all four on each call. equals and hashCode cover the same four fields, so
 * two instances parsed from the same values compare equal.
 */
package com.renlelio.android.product_common.models

import java.io.Serializable
import org.json.JSONObject

class CustomProperties : Serializable {

    var warrantyCustomGeneric: String = ""
        private set

    var warrantyCustomTooltip: String = ""
        private set

    var warrantyCustomDescription: String = ""
        private set

    var warrantyCustomConfirm: String = ""
        private set

    /**
     * A missing key stores an empty string, so a second parse with a smaller object clears fields
     * set earlier.
     */
    fun parse(customProperties: JSONObject) {
        warrantyCustomGeneric = customProperties.optString(WARRANTY_CUSTOM_GENERIC)
        warrantyCustomTooltip = customProperties.optString(WARRANTY_CUSTOM_TOOLTIP)
        warrantyCustomDescription = customProperties.optString(WARRANTY_CUSTOM_DESCRIPTION)
        warrantyCustomConfirm = customProperties.optString(WARRANTY_CUSTOM_CONFIRM)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as CustomProperties

        if (warrantyCustomGeneric != other.warrantyCustomGeneric) return false
        if (warrantyCustomTooltip != other.warrantyCustomTooltip) return false
        if (warrantyCustomDescription != other.warrantyCustomDescription) return false
        if (warrantyCustomConfirm != other.warrantyCustomConfirm) return false

        return true
    }

    override fun hashCode(): Int {
        var result = warrantyCustomGeneric.hashCode()
        result = 31 * result + warrantyCustomTooltip.hashCode()
        result = 31 * result + warrantyCustomDescription.hashCode()
        result = 31 * result + warrantyCustomConfirm.hashCode()
        return result
    }

    /**
     * True when at least one field has a non-whitespace character; for example, all four set to ""
     * or "  " gives false.
     */
    fun isNotEmpty(): Boolean {
        return !warrantyCustomGeneric.isBlank() || !warrantyCustomTooltip.isBlank() ||
                !warrantyCustomDescription.isBlank() || !warrantyCustomConfirm.isBlank()
    }

    private companion object {
        const val WARRANTY_CUSTOM_GENERIC = "warrantyCustomGeneric"
        const val WARRANTY_CUSTOM_TOOLTIP = "warrantyCustomTooltip"
        const val WARRANTY_CUSTOM_DESCRIPTION = "warrantyCustomDescription"
        const val WARRANTY_CUSTOM_CONFIRM = "warrantyCustomConfirm"
    }
}
