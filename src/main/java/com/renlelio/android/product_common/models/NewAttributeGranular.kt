/*
 * Models one named attribute with a value, unit and tooltip, filled from JSON by parse, passed
 * between Android components as a Parcelable and sortable by name. The parcel constructor reads
 * the four strings in the same order writeToParcel writes them, and CREATOR is the entry point
 * Android uses to rebuild instances.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.Locale
import org.json.JSONObject

class NewAttributeGranular : Serializable, Comparable<NewAttributeGranular>, Parcelable {

    var name: String? = ""
    var value: String? = ""
    var uom: String? = ""
    var toolTip: String? = ""

    /**
     * Each key absent from the object leaves an empty string in its field.
     */
    fun parse(attribute: JSONObject) {
        attribute.optString(NAME)?.let { name = it }
        attribute.optString(VALUE)?.let { value = it }
        attribute.optString(UOM)?.let { uom = it }
        attribute.optString(TOOL_TIP)?.let { toolTip = it }
    }

    override fun toString(): String {
        return buildString {
            append(NAME).appendLine(": $name")
            append(VALUE).appendLine(": $value")
            append(UOM).appendLine(": $uom")
            append(TOOL_TIP).appendLine(": $toolTip")
        }
    }

    /**
     * Field order here must stay in step with the parcel constructor; swapping two writes would
     * swap those values on the receiving side.
     */
    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel?.writeString(name)
        parcel?.writeString(value)
        parcel?.writeString(uom)
        parcel?.writeString(toolTip)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Orders by name ignoring case under the default locale, so "apple" sorts before "Banana";
     * both names are dereferenced with !!, so each must be non-null.
     */
    override fun compareTo(other: NewAttributeGranular) =
        name!!.lowercase(Locale.getDefault()).compareTo(other.name!!.lowercase(Locale.getDefault()))

    constructor()

    constructor(parcel: Parcel) {
        name = parcel.readString()
        value = parcel.readString()
        uom = parcel.readString()
        toolTip = parcel.readString()
    }

    companion object {
        private const val serialVersionUID: Long = -681106450343807940L
        private const val EPMTY = ""
        private const val NAME = "name"
        private const val VALUE = "value"
        private const val UOM = "uom"
        private const val TOOL_TIP = "toolTip"

        @JvmField
        val CREATOR: Parcelable.Creator<NewAttributeGranular> = object : Parcelable.Creator<NewAttributeGranular> {
            override fun createFromParcel(source: Parcel) : NewAttributeGranular {
                return NewAttributeGranular(source)
            }

            override fun newArray(i: Int) : Array<NewAttributeGranular?> {
                return arrayOfNulls(i)
            }
        }
    }
}
