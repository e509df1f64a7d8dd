/*
 * Carries a version text row for the account menu together with its type and adapterItemId, as an
 * immutable value parcelled as three strings.
 */
package com.renlelio.android.account.menu.ui

import app.ui.stub.ViewTypes
import android.os.Parcel
import android.os.Parcelable

class VersionInfoItem(val versionInfo: String,
                       override val type: String,
                       override val adapterItemId: String) : ViewTypes(true), Parcelable {

    /**
     * The field order versionInfo, type, adapterItemId must stay in step with writeToParcel; a
     * null string in the parcel throws on the !!.
     */
    protected constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    /**
     * All three fields take part in equality, so two rows with the same text but different ids are
     * distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as VersionInfoItem

        if (versionInfo != other.versionInfo) return false
        if (type != other.type) return false
        if (adapterItemId != other.adapterItemId) return false

        return true
    }

    /**
     * The hash uses the same three fields as equals and is seeded by versionInfo.
     */
    override fun hashCode(): Int  {
        var result = versionInfo.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + adapterItemId.hashCode()
        return result
    }

    override fun toString(): String  {
        return "VersionInfoItem(versionInfo=$versionInfo, type=$type, adapterItemId=$adapterItemId)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(versionInfo)
        parcel.writeString(type)
        parcel.writeString(adapterItemId)
    }

    override fun describeContents(): Int  = 0

    companion object CREATOR : Parcelable.Creator<VersionInfoItem> {
        override fun createFromParcel(parcel: Parcel): VersionInfoItem  = VersionInfoItem(parcel)

        override fun newArray(size: Int): Array<VersionInfoItem?>  = arrayOfNulls(size)
    }
}
