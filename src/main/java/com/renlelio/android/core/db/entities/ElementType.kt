package com.renlelio.android.core.db.entities

import com.google.gson.annotations.SerializedName as b_2

import android.os.Parcel
import android.os.Parcelable

enum class ElementType : Parcelable {
    @b_2("heading1") HEADING1,
    @b_2("heading2") HEADING2,
    @b_2("heading3") HEADING3,
    @b_2("link") LINK,
    @b_2("list") LIST,
    @b_2("listItem") LIST_ITEM,
    @b_2("none") NONE;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written by constant name, so createFromParcel reads that same name back.
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ElementType> {
        override fun createFromParcel(parcel: Parcel): ElementType {
            // valueOf throws on a name with no matching constant, and a null string fails at the
            // non-null assertion.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ElementType?> {
            return arrayOfNulls(size)
        }
    }
}
