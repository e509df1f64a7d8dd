/*
 * Carries one wishlist change (add, remove, or create a list and add) for a product SKU, with
 * optional price, page, colour and size details, and flattens it to and from a Parcel so it can
 * travel between components. writeToParcel and WLActionItemCreator must handle the ten fields in
 * the same order, because a Parcel holds values by position and not by name.
 */
package com.renlelio.android.wishlist_basket_common.domain.model

import android.os.Parcel
import android.os.Parcelable

class WLActionItem(
    val wlId: String,
    val skuId: String,
    val productId: String,
    val action: Action,
    val price: String = "",
    val pageType: String = "",
    val source: String? = "",
    val colorId: String = "",
    val colour: String = "",
    val size: String = ""
) : Parcelable {
    enum class Action {
        ADD, REMOVE, CREATE_AND_ADD
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(wlId)
        dest.writeString(skuId)
        dest.writeString(productId)
        // The enum is stored by its name, so on reading, valueOf throws IllegalArgumentException
        // for any name that is not a constant of Action.
        dest.writeString(action.name)
        dest.writeString(price)
        dest.writeString(pageType)
        // source is the only nullable field; writeString accepts null here and readString gives it
        // back as null.
        dest.writeString(source)
        dest.writeString(colorId)
        dest.writeString(colour)
        dest.writeString(size)
    }

    class WLActionItemCreator : Parcelable.Creator<WLActionItem> {
        override fun createFromParcel(parcel: Parcel): WLActionItem {
            val wlId = parcel.readString()
            val skuId = parcel.readString()
            val productId = parcel.readString()
            val action = Action.valueOf(parcel.readString()!!)
            val price = parcel.readString()
            val pageType = parcel.readString()
            val source = parcel.readString()
            val colorId = parcel.readString()
            val colour = parcel.readString()
            val size = parcel.readString()
            // Every field except source is asserted non-null, so a Parcel holding null in any
            // other slot throws here.
            return WLActionItem(
                wlId!!,
                skuId!!,
                productId!!,
                action,
                price = price!!,
                pageType = pageType!!,
                source = source,
                colorId = colorId!!,
                colour = colour!!,
                size = size!!
            )
        }

        override fun newArray(size: Int): Array<WLActionItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WLActionItem> = WLActionItemCreator()
    }
}
