/*
 * A tree of typed text elements, each with a type, optional text and optional children. Gson fills
 * it from the type, text and childElements keys. It is parceled recursively, and writeToParcel and
 * createFromParcel must keep the same field order.
 */
package com.renlelio.android.core.db.entities

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

import db.ItemTypeSource

data class ElementRewardModel(
    @SerializedName("type")
    val type: ElementType = ElementType.NONE,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("childElements")
    val childElements: List<ElementRewardModel>? = null
) : ItemTypeSource, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        type.writeToParcel(dest, flags)
        dest.writeString(text)
        // Writes a presence flag, then the count, then each child in order; two children give 1, 2
        // and then two full child records.
        if (childElements != null) {
            dest.writeInt(1)
            dest.writeInt(childElements.size)
            childElements.forEach { it.writeToParcel(dest, flags) }
        } else {
            // A 0 flag lets a null list survive the round trip as null rather than as an empty
            // list.
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ElementRewardModel> {
        override fun createFromParcel(parcel: Parcel): ElementRewardModel {
            val type = ElementType.CREATOR.createFromParcel(parcel)
            val text = parcel.readString()
            // Reads type, text and the flag in the exact order they were written.
            val childElements = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<ElementRewardModel>(size)
                for (i in 0 until size) {
                    // Recurses on the same parcel, so each child consumes its own nested records
                    // before the next one is read.
                    list.add(createFromParcel(parcel))
                }
                list
            } else {
                null
            }
            return ElementRewardModel(type, text, childElements)
        }

        override fun newArray(size: Int): Array<ElementRewardModel?> {
            return arrayOfNulls(size)
        }
    }
}
