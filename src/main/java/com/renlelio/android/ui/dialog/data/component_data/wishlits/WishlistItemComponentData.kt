/*
 * Describes one wishlist entry for a dialog: its id, optional name, and whether the product is on
 * that list. It is parcelled on its own through CREATOR and also written inline inside a
 * WishlistsComponentData parcel, so its field order (id, name, flag) must stay fixed on both
 * sides.
 */
package com.renlelio.android.ui.dialog.data.component_data.wishlits

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class WishlistItemComponentData(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String? = null,
    @SerializedName("isProductOnWishList") var isProductOnWishList: Boolean
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WishlistItemComponentData> {
            override fun createFromParcel(parcel: Parcel): WishlistItemComponentData {
                return WishlistItemComponentData(
                    id = parcel.readString(),
                    name = parcel.readString(),
                    isProductOnWishList = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<WishlistItemComponentData?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WishlistItemComponentData) return false
        if (id != other.id) return false
        if (name != other.name) return false
        // isProductOnWishList is mutable yet part of equals and hashCode, so changing it on an
        // item held in a hash-based set or map changes its hash and breaks lookups.
        if (isProductOnWishList != other.isProductOnWishList) return false
        return true
    }

    override fun hashCode(): Int {
        // A null id or name contributes 0 instead of throwing.
        var result = id?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + isProductOnWishList.hashCode()
        return result
    }

    override fun toString(): String {
        return "WishlistItemComponentData(id=$id, name=$name, isProductOnWishList=$isProductOnWishList)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeInt(if (isProductOnWishList) 1 else 0) // Convert boolean to int
    }
}
