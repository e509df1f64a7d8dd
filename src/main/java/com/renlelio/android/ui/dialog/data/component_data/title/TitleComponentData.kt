/*
 * Holds the settings for a dialog title component (the text, whether it is centred, whether a done
 * button shows, and a view type) and lets it pass through a Parcel. writeToParcel and
 * CREATOR.createFromParcel must agree on field order, which is title, centre flag, done flag, view
 * type. That order differs from the constructor order, so a new field must be added at the same
 * position on both sides. equals, hashCode and toString cover the same four fields.
 */
package com.renlelio.android.ui.dialog.data.component_data.title

import android.os.Parcel
import android.os.Parcelable
import com.renlelio.android.core.models.ui.ComponentData

class TitleComponentData(
    val titleCenterAlign: Boolean,
    val showDoneButton: Boolean,
    val title: String,
    override var typeOfView: String): ComponentData(), Parcelable {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<TitleComponentData> {
                override fun newArray(size: Int): Array<TitleComponentData?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): TitleComponentData? {
                    return with(parcel) {
                        // Read in the order written by writeToParcel: title first
                        val title = readString()!!
                        // Any nonzero int reads as true, so the 1 or 0 written for each flag comes
                        // back exactly.
                        val titleCenterAlign = readInt() != 0
                        val showDoneButton = readInt() != 0
                        // readString()!! throws NullPointerException if a null string was read;
                        // the write side only writes the non-null String properties here.
                        val typeOfView = readString()!!
                        TitleComponentData(
                            titleCenterAlign,
                            showDoneButton,
                            title,
                            typeOfView
                        )
                    }
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleComponentData) return false

        if (title != other.title) return false
        if (titleCenterAlign != other.titleCenterAlign) return false
        if (showDoneButton != other.showDoneButton) return false
        if (typeOfView != other.typeOfView) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields in with multiplier 31, using the same fields as equals, so equal
        // objects always give equal hashes.
        var result = title.hashCode()
        result = 31 * result + titleCenterAlign.hashCode()
        result = 31 * result + showDoneButton.hashCode()
        result = 31 * result + typeOfView.hashCode()
        return result
    }

    override fun toString(): String {
        return "TitleComponentData(title=$title, titleCenterAlign=$titleCenterAlign, showDoneButton=$showDoneButton, typeOfView=$typeOfView)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeInt(if (titleCenterAlign) 1 else 0) // Convert boolean to int
            writeInt(if (showDoneButton) 1 else 0)
            writeString(typeOfView)
        }
    }


}
