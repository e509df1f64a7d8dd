/*
 * Mutable trio of password strings, empty by default, that is written to and restored from a
 * Parcel by hand.
 */
package com.renlelio.android.account.model

import android.os.Parcel
import android.os.Parcelable

class UiChangePasswordModel(
    var currentPassword: String = "",
    var newPassword: String = "",
    var repeatedNewPassword: String = ""
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the fields in the same order createFromParcel reads them, so changing either order
     * mixes up the fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(currentPassword)
        out.writeString(newPassword)
        out.writeString(repeatedNewPassword)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiChangePasswordModel> = object :
            Parcelable.Creator<UiChangePasswordModel> {
            // The !! assertions hold because all three written values are non-null Strings.
            override fun createFromParcel(parcel: Parcel) =
                UiChangePasswordModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<UiChangePasswordModel>(size)
        }
    }
}
