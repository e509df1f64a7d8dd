/*
 * Wraps an optional RecentOrder for parceling by writing an int presence marker before the order's
 * own fields, so a null order comes back as null.
 */
package com.renlelio.android.order.presentation.component.model.online_order

import android.os.Parcel
import android.os.Parcelable

data class RecentOrderContainer(
  val recentOrder: RecentOrder?
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (recentOrder == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      // Delegates to RecentOrder's writer so the layout matches what RecentOrder.CREATOR reads.
      recentOrder.writeToParcel(parcel, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<RecentOrderContainer> {
    override fun createFromParcel(parcel: Parcel): RecentOrderContainer {
      // Only a marker of 0 yields no order; any other int is taken as present, and the order's
      // fields follow it directly.
      return when (parcel.readInt() == 0) {
        true -> RecentOrderContainer(recentOrder = null)
        else -> RecentOrderContainer(recentOrder = RecentOrder.CREATOR.createFromParcel(parcel))
      }
    }

    override fun newArray(size: Int): Array<RecentOrderContainer?> {
      return arrayOfNulls(size)
    }
  }
}
