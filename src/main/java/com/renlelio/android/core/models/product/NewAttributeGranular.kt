/*
 * Holds one product attribute with name, value, unit and tooltip, filled from a JSON object and
 * Parcelable. Sorting compares names without regard to case.
 */
package com.renlelio.android.core.models.product

import android.os.Parcelable

import java.util.Locale

import kotlinx.parcelize.Parcelize

import org.json.JSONObject

/**
 * Attribute Granular Class
 */

@Parcelize
class NewAttributeGranular(
        var name: String? = "",
        var value: String? = "",
        var uom: String? = "",
        var toolTip: String? = ""
) : Parcelable, Comparable<NewAttributeGranular> {

    fun parse(attribute: JSONObject) {
        name = attribute.optString(NAME)
        value = attribute.optString(VALUE)
        uom = attribute.optString(UOM)
        toolTip = attribute.optString(TOOL_TIP)
    }

    /**
     * Puts each field on its own line, and a null field prints as "null".
     */
    override fun toString(): String {
        return ("" + "name: " + name
                + "\n" + "value: " + value
                + "\n" + "uom: " + uom
                + "\n" + "toolTip: " + toolTip + "\n")
    }

    /**
     * Lowercases with the default locale, so "Alpha" sorts before "beta". A null name on either
     * side throws at the !!; names set by parse are never null.
     */
    override fun compareTo(other: NewAttributeGranular): Int {
        val classNameA = name!!.lowercase(Locale.getDefault())
        val classNameB = other.name!!.lowercase(Locale.getDefault())
        return classNameA.compareTo(classNameB)
    }

    companion object {

        private const val EPMTY = ""
        private const val NAME = "name"
        private const val VALUE = "value"
        private const val UOM = "uom"
        private const val TOOL_TIP = "toolTip"
    }
}
