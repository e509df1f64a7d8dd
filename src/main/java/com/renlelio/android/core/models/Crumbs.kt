/*
 * Breadcrumb model that can be filled in three ways: by Gson through the serialized names, by
 * parse from a JSONObject, or from an Android Parcel. parse overwrites every field in place. The
 * parcel reader must read values in exactly the order that writeToParcel writes them.
 */
package com.renlelio.android.core.models

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

/**
 * Model class to reflect a breadcrumb.
 */
class Crumbs(
    type: String? = "",
    displayName: String? = "",
    item: String? = "",
    isClickable: Boolean = false,
) : Parcelable {

    companion object {

        private const val TYPE = "type"
        private const val DISPLAY_NAME = "displayName"
        private const val ITEM = "item"
        private const val CLICKABLE = "clickable"

        /**
         * Reads the three strings and then the int in the same order writeToParcel writes them;
         * reordering either side assigns values to the wrong fields.
         */
        @JvmField val CREATOR: Parcelable.Creator<Crumbs> = object: Parcelable.Creator<Crumbs> {

            override fun createFromParcel(parcel: Parcel): Crumbs = Crumbs(
				type = parcel.readString(),
                displayName = parcel.readString(),
                item = parcel.readString(),
                isClickable = parcel.readInt() != 0,
            )

			override fun newArray(size: Int): Array<Crumbs?> = arrayOfNulls(size)
        }
    }

    @SerializedName(TYPE)
    var type: String? = type

    @SerializedName(DISPLAY_NAME)
    var displayName: String? = displayName

    @SerializedName(ITEM)
    var item: String? = item

    @SerializedName(CLICKABLE)
    var isClickable: Boolean = isClickable

    /**
     * Parses the crumb.
     *
     * @param crumbJSON the crumb json
     */
    fun parse(crumbJSON: JSONObject) {
        type = crumbJSON.optString(TYPE)
        displayName = crumbJSON.optString(DISPLAY_NAME)
        item = crumbJSON.optString(ITEM)
        // optString returns "true" for a JSON boolean true, and toBoolean accepts only "true" in
        // any case, so a missing key or any other value gives false.
        isClickable = crumbJSON.optString(CLICKABLE).toBoolean()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(displayName)
        dest.writeString(item)
        dest.writeInt(if (isClickable) 1 else 0)
    }
}
