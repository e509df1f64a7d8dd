/*
 * Carries four warranty text fields read from a JSON object, and is Parcelable so it can pass
 * between Android components. parse overwrites all four fields on an existing instance, so the
 * defaults matter only until parse runs. equals and hashCode compare the four strings, giving
 * value equality to a class that is not a data class, and isNotEmpty reports whether any text is
 * present.
 */
package com.renlelio.android.core.models.product

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.json.JSONObject

@Parcelize
class CustomProperties(
        var warrantyCustomGeneric: String = "",
        var warrantyCustomTooltip: String = "",
        var warrantyCustomDescription: String = "",
        var warrantyCustomConfirm: String = ""
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The javaClass check means an instance of a subclass never equals an instance of this
        // class.
        if (other == null || javaClass != other.javaClass) return false

        val that = other as CustomProperties

        if (warrantyCustomGeneric != that.warrantyCustomGeneric) return false
        if (warrantyCustomTooltip != that.warrantyCustomTooltip) return false
        if (warrantyCustomDescription != that.warrantyCustomDescription) return false
        return warrantyCustomConfirm == that.warrantyCustomConfirm
    }

    /**
     * Combines the same four fields that equals compares, with a factor of 31, so equal objects
     * get equal hash codes.
     */
    override fun hashCode(): Int {
        var result: Int = warrantyCustomGeneric.hashCode()
        result = 31 * result + warrantyCustomTooltip.hashCode()
        result = 31 * result + warrantyCustomDescription.hashCode()
        result = 31 * result + warrantyCustomConfirm.hashCode()
        return result
    }

    /**
     * True when at least one field has a character other than whitespace; all "" or "  " gives
     * false.
     */
    fun isNotEmpty() =
        !warrantyCustomGeneric.isNullOrBlank() ||
                !warrantyCustomTooltip.isNullOrBlank() ||
                !warrantyCustomDescription.isNullOrBlank() ||
                !warrantyCustomConfirm.isNullOrBlank()

    /**
     * optString gives an empty string for a missing key, so a missing key clears the stored text.
     */
    fun parse(customProperties: JSONObject) {
        warrantyCustomGeneric = customProperties.optString(WARRANTY_CUSTOM_GENERIC)
        warrantyCustomTooltip = customProperties.optString(WARRANTY_CUSTOM_TOOLTIP)
        warrantyCustomDescription = customProperties.optString(WARRANTY_CUSTOM_DESCRIPTION)
        warrantyCustomConfirm = customProperties.optString(WARRANTY_CUSTOM_CONFIRM)
    }

    private companion object {

        private const val WARRANTY_CUSTOM_GENERIC = "warrantyCustomGeneric"
        private const val WARRANTY_CUSTOM_TOOLTIP = "warrantyCustomTooltip"
        private const val WARRANTY_CUSTOM_DESCRIPTION = "warrantyCustomDescription"
        private const val WARRANTY_CUSTOM_CONFIRM = "warrantyCustomConfirm"
    }
}
