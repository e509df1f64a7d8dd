/*
 * Parcelable holder of a notification's date, type and voucher, built only through its Creator
 * because the constructor is private. writeToParcel and createFromParcel must handle the same
 * fields in the same order: the date as a serializable, then for type and for voucher a 0/1
 * presence flag followed by the value when present.
 */
package com.renlelio.android.core.db.entities

import android.os.Parcel
import android.os.Parcelable
import annotations.Injectable
import com.renlelio.android.core.models.enums.NotificationType
import java.util.Date

@Injectable
class Notification private constructor(
    val notificationDate: Date? = null,
    val notificationType: NotificationType? = null,
    val voucher: Voucher? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(notificationDate)
        if (notificationType == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(notificationType.name)
        }
        if (voucher == null) dest.writeInt(0) else {
            dest.writeInt(1)
            voucher.writeToParcel(dest, flags)
        }
    }

    class Creator : Parcelable.Creator<Notification> {
        override fun createFromParcel(parcel: Parcel): Notification =
            Notification(
                parcel.readSerializable() as Date?,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf throws IllegalArgumentException if the written name is no longer a
                    // constant of NotificationType.
                    NotificationType.valueOf(parcel.readString()!!)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The voucher reads its own fields right after the flag, matching
                    // voucher.writeToParcel on the write side.
                    Voucher.CREATOR.createFromParcel(parcel)
                })

        override fun newArray(size: Int): Array<Notification?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Notification> = Creator()
    }
}
