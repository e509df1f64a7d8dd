/*
 * Four calibration view kinds that can pass through a Parcel by their constant name. Each kind
 * maps to a localized tip string, and HIDDEN gives an empty tip.
 */
package com.renlelio.android.ui.model.ar

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.renlelio.android.R

enum class CalibrationViewType : Parcelable {
    HIDDEN,
    HORIZONTAL,
    VERTICAL,
    CEILING;

    /**
     * Only the name is written, and createFromParcel reads it back with valueOf. Renaming a
     * constant therefore breaks reading parcels written before the rename.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalibrationViewType> {
        override fun createFromParcel(source: Parcel): CalibrationViewType {
            // A null or unknown string throws here instead of falling back to a default.
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<CalibrationViewType?> {
            return arrayOfNulls(size)
        }
    }

    fun getStringForTip(context: Context): String {
        return when(this) {
            HORIZONTAL -> context.getString(R.string.ar_product_calibration_tip_horizontal_plane)
            VERTICAL -> context.getString(R.string.ar_product_calibration_tip_vertical_plane)
            CEILING -> context.getString(R.string.ar_product_calibration_tip_ceiling_plane)
            else -> ""
        }
    }
}
