/*
 * Holds the current, new and repeated email strings and implements Parcelable by hand.
 * writeToParcel and Creator must keep the same field order, or the values land in the wrong
 * properties. The @JvmField CREATOR is the static field Android reads to rebuild instances.
 */
package com.renlelio.android.account.model

import android.os.Parcel
import android.os.Parcelable

class UiChangeEmailModel(
    var currentEmail: String = "",
    var newEmail: String = "",
    var repeatedNewEmail: String = ""
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currentEmail)
        dest.writeString(newEmail)
        dest.writeString(repeatedNewEmail)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<UiChangeEmailModel> {
        override fun createFromParcel(parcel: Parcel): UiChangeEmailModel {
            // Reads the strings in write order. Each !! throws if the parcel holds null at that
            // position.
            return UiChangeEmailModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<UiChangeEmailModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiChangeEmailModel> = Creator()
    }
}
