/*
 * Holds a store's coordinates and region, filled by Gson from JSON and carried through a Parcel.
 * writeToParcel writes two doubles and then two strings, and Creator reads them in that order to
 * rebuild the constructor arguments.
 */
package com.renlelio.android.core.models.store

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("Latitude")
    var latitude: Double = 0.0,
    @SerializedName("Longitude")
    var longitude: Double = 0.0,
    @SerializedName("RegionId")
    var regionId: String = "",
    @SerializedName("RegionName")
    var regionName: String = "",
) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeDouble(latitude)
    dest.writeDouble(longitude)
    dest.writeString(regionId)
    dest.writeString(regionName)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Location> = Creator()
  }

  class Creator : Parcelable.Creator<Location> {
    override fun createFromParcel(source: Parcel): Location {
      // Positions must match writeToParcel: latitude, longitude, regionId, regionName; the !! on
      // both strings assumes non-null values were written.
      return Location(
        source.readDouble(),
        source.readDouble(),
        source.readString()!!,
        source.readString()!!
      )
    }

    override fun newArray(size: Int): Array<Location?> {
      return arrayOfNulls(size)
    }

  }
}
