/*
 * Holds a recent order's total, id, date, image URL list and optional return URL, and writes it to
 * an Android Parcel and rebuilds it from one in a fixed field order.
 */
package com.renlelio.android.order.presentation.component.model.online_order

import android.os.Parcel
import android.os.Parcelable

data class RecentOrder(
  val total: Double,
  val id: String,
  val date: String,
  val imagesUrlList: List<String>,
  val returnURL: String?,
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // createFromParcel must read the fields back in this same order; a null returnURL is written
    // as a null string and read back as null.
    parcel.apply {
      writeDouble(total)
      writeString(id)
      writeString(date)
      writeStringList(imagesUrlList)
      writeString(returnURL)
    }
  }

  companion object CREATOR : Parcelable.Creator<RecentOrder> {
    override fun createFromParcel(parcel: Parcel): RecentOrder {
      // id, date and the image list are asserted non-null, so a parcel with nulls there throws on
      // read.
      return RecentOrder(
        total = parcel.readDouble(),
        id = parcel.readString()!!,
        date = parcel.readString()!!,
        imagesUrlList = parcel.createStringArrayList()!!,
        returnURL = parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<RecentOrder?> {
      return arrayOfNulls(size)
    }
  }
}
