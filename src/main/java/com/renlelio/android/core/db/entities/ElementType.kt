/*
 * Kinds of reward text element, with the lowercase names Gson uses for JSON. Each value is
 * parceled as its constant name and restored by looking that name up.
 */
package com.renlelio.android.core.db.entities

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

enum class ElementType : Parcelable {
    @SerializedName("heading1") HEADING1,
    @SerializedName("heading2") HEADING2,
    @SerializedName("heading3") HEADING3,
    @SerializedName("link") LINK,
    @SerializedName("list") LIST,
    @SerializedName("listItem") LIST_ITEM,
    @SerializedName("none") NONE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes the Kotlin constant name, not the Gson serialized name.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ElementType> {
        override fun createFromParcel(parcel: Parcel): ElementType {
            // valueOf throws if the name matches no constant, and the !! throws on a null string.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ElementType?> {
            return arrayOfNulls(size)
        }
    }
}
