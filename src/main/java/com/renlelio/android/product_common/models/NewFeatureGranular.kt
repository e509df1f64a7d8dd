/*
 * Models a named group of attributes built from JSON and carried across Android components as a
 * Parcelable. parse fills the group name and turns the attributes array into NewAttributeGranular
 * entries. writeToParcel writes the name, then the list through each entry's own parceling, and
 * the parcel constructor reads them back in that order using NewAttributeGranular.CREATOR.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.ArrayList
import org.json.JSONObject

class NewFeatureGranular : Serializable, Parcelable {

    var groupName: String = ""
    var attributesList = ArrayList<NewAttributeGranular>()

    fun parse(feature: JSONObject) {
        feature.optString(GROUP_NAME)?.let { groupName = it }

        // When the array is absent the existing list is kept; when present a new list replaces it.
        // Entries that are not JSON objects are skipped, so [{...}, 5, {...}] yields two
        // attributes.
        feature.optJSONArray(ATTRIBUTES)?.let { attributesJsonArray ->
            ArrayList<NewAttributeGranular>()
                .apply {
                    repeat(attributesJsonArray.length()) { index ->
                        attributesJsonArray.optJSONObject(index)?.let { attributeJsonObject ->
                            NewAttributeGranular().apply {
                                parse(attributeJsonObject)
                                add(this)
                            }
                        }
                    }
                }
                .let {
                    attributesList = it
                }
        }
    }

    override fun toString(): String {
        return buildString {
            append(GROUP_NAME).appendLine(": $groupName")
            appendLine("\nattributesList:")
            attributesList.forEach { appendLine(it.toString()) }
            appendLine()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(groupName)
        parcel.writeTypedList(attributesList)
    }

    constructor()

    constructor(parcel: Parcel) {
        // A null name from the parcel falls back to an empty string to keep groupName non-null.
        groupName = parcel.readString() ?: ""
        // Fills the list created at field initialization rather than assigning a new one.
        parcel.readTypedList<NewAttributeGranular>(attributesList, NewAttributeGranular.CREATOR)
    }

    companion object {
        private const val serialVersionUID: Long = -3059860611588338956L
        private const val GROUP_NAME = "groupName"
        private const val ATTRIBUTES = "attributes"

        @JvmField
        val CREATOR: Parcelable.Creator<NewFeatureGranular> = object : Parcelable.Creator<NewFeatureGranular> {
            override fun createFromParcel(source: Parcel) : NewFeatureGranular {
                return NewFeatureGranular(source)
            }

            override fun newArray(i: Int) : Array<NewFeatureGranular?> {
                return arrayOfNulls(i)
            }
        }
    }
}
