/*
 * Holds a category id and name. parse reads them from JSON, and the Parcelable code writes and
 * reads the two strings in the same order.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable

import org.json.JSONObject

class DefaultCategory(
    var id: String = "", // ID
    var name: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A missing key becomes an empty string through optString and replaces whatever value the
     * field held before.
     */
    fun parse(defaultCategoryJO: JSONObject) {
        id = defaultCategoryJO.optString(ID)
        name = defaultCategoryJO.optString(NAME)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(this@DefaultCategory.id)
            writeString(this@DefaultCategory.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultCategory> =
            object : Parcelable.Creator<DefaultCategory> {
                override fun createFromParcel(parcel: Parcel): DefaultCategory =
                    with(parcel) {
                        // Both fields are non-null, so writeToParcel never writes a null string
                        // and these !! checks hold for its parcels.
                        DefaultCategory(
                            id = readString()!!,
                            name = readString()!!
                        )
                    }

                override fun newArray(size: Int): Array<DefaultCategory?> = arrayOfNulls(size)
            }

        private const val ID = "id"
        private const val NAME = "name"
    }
}
