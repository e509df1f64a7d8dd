/*
 * Groups a dialog title with an optional list of wishlist items and a view type, filled by Gson
 * under the serialized names and passed as a Parcel. writeToParcel lays out the title, then a
 * presence flag, then, when the list exists, its size followed by each item's own fields, then the
 * view type. createFromParcel reads back in exactly that sequence, handing each item to
 * WishlistItemComponentData.CREATOR. equals and hashCode include the list, compared element by
 * element through the items' own equality.
 */
package com.renlelio.android.ui.dialog.data.component_data.wishlits

import android.os.Parcel
import android.os.Parcelable
import com.renlelio.android.core.models.ui.ComponentData
import com.google.gson.annotations.SerializedName

class WishlistsComponentData(
    @SerializedName("title") val title: String,
    @SerializedName("wishlists") val wishlistItemComponentData: List<WishlistItemComponentData>?,
    @SerializedName("typeOfView") override var typeOfView: String
) : ComponentData(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WishlistsComponentData> = object : Parcelable.Creator<WishlistsComponentData> {
            override fun createFromParcel(parcel: Parcel): WishlistsComponentData {
                val title = parcel.readString()!!
                // A leading 0 marks a null list; otherwise the size follows, then the items
                val wishlistItemComponentData: ArrayList<WishlistItemComponentData>?
                if (parcel.readInt() == 0) {
                    wishlistItemComponentData = null
                } else {
                    // An empty list is written as flag 1 with size 0, so it comes back as an empty
                    // list rather than null.
                    val size = parcel.readInt()
                    val list = ArrayList<WishlistItemComponentData>(size)
                    repeat(size) {
                        // Items are written without a class marker, so they must be read with this
                        // CREATOR directly; each call consumes the three values that one item
                        // wrote.
                        list.add(WishlistItemComponentData.CREATOR.createFromParcel(parcel))
                    }
                    wishlistItemComponentData = list
                }
                return WishlistsComponentData(
                    title = title,
                    wishlistItemComponentData = wishlistItemComponentData,
                    typeOfView = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<WishlistsComponentData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WishlistsComponentData) return false

        if (title != other.title) return false
        if (wishlistItemComponentData != other.wishlistItemComponentData) return false
        if (typeOfView != other.typeOfView) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + (wishlistItemComponentData?.hashCode() ?: 0)
        result = 31 * result + typeOfView.hashCode()
        return result
    }

    override fun toString(): String {
        return "WishlistsComponentData(title=$title, wishlistItemComponentData=$wishlistItemComponentData, typeOfView=$typeOfView)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        val wishlistItemComponentData = wishlistItemComponentData
        if (wishlistItemComponentData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(wishlistItemComponentData.size)
            for (item in wishlistItemComponentData) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(typeOfView)
    }
}
