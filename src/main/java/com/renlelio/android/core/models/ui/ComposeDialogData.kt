/*
 * Holds a list of ComponentData and parcels it as a count followed by each element. CREATOR reads
 * the count first and then that many elements in the same order to rebuild the list.
 */
package com.renlelio.android.core.models.ui

import android.os.Parcel
import android.os.Parcelable

data class ComposeDialogData(
    var listLayout: List<ComponentData>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Size prefix, read back by createFromParcel
        dest.writeInt(listLayout.size)
        // writeParcelable stores each element's class name with its data, so each ComponentData
        // subclass is read back as its own type.
        listLayout.forEach { dest.writeParcelable(it, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ComposeDialogData> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ComposeDialogData =
            ComposeDialogData(
                listLayout = (0 until parcel.readInt()).map {
                    // This class's loader is passed so that readParcelable can resolve the
                    // concrete subclass name written for each element.
                    parcel.readParcelable<ComponentData>(ComposeDialogData::class.java.classLoader)
                } as List<ComponentData>,
            )

        override fun newArray(size: Int): Array<ComposeDialogData?> {
            return arrayOfNulls(size)
        }
    }
}
