/*
 * Holds one day's store opening hours, filled by Gson from JSON keys such as "OpenTime", and
 * passes them between Android components as a Parcelable. writeToParcel writes the five strings in
 * constructor order, and Creator.createFromParcel reads them back in that same order, so the two
 * must change together.
 */
package com.renlelio.android.core.models.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Day(
    @SerializedName("dayId")
    var id: String = "",
    @SerializedName("dayName")
    var name: String = "",
    @SerializedName("OpenTime")
    var openTime: String = "",
    @SerializedName("CloseTime")
    var closeTime: String = "",
    @SerializedName("Comment")
    var comment: String? = null,
) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(name)
    dest.writeString(openTime)
    dest.writeString(closeTime)
    dest.writeString(comment)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Day> = Creator()
  }

  class Creator : Parcelable.Creator<Day> {
    override fun createFromParcel(source: Parcel): Day {
      // Reads map to id, name, openTime, closeTime and comment by position; the first four use !!
      // and throw if the parcel holds null there, while comment alone may come back null.
      return Day(
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()!!,
        source.readString()
      )
    }

    override fun newArray(size: Int): Array<Day?> {
      return arrayOfNulls(size)
    }

  }
}
