/*
 * Parcelable base for homepage items, holding a type string and an adapter item id, both empty by
 * default. The companion also holds constants that list type strings. writeToParcel writes type
 * and then adapterItemId, and createFromParcel reads them back in the same order, so the two
 * methods must change together.
 */
package com.renlelio.android.core.models.ui

import android.os.Parcel
import android.os.Parcelable

open class HomepageModel(
    open val type: String = "",
    open var adapterItemId: String = ""
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(type)
        writeString(adapterItemId)
    }

    companion object CREATOR : Parcelable.Creator<HomepageModel> {
        /**
         * Both reads are forced non-null with !!. The result is always a plain HomepageModel, so a
         * subclass instance parcelled through this creator comes back as the base class.
         */
        override fun createFromParcel(parcel: Parcel) =
            HomepageModel(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<HomepageModel?> = arrayOfNulls(size)

        /**
         * These are the string values that the type field is compared against.
         */
        const val BANNER = "BANNER"
        /**
         * The constant's name differs from its value: incoming type text must be EMERGENCY_BANNER
         * to match it.
         */
        const val SIMPLE_BANNER = "EMERGENCY_BANNER"
        const val CAMPAIGN_BANNER = "CAMPAIGN_BANNER"
        const val LOYALTY_BANNER = "LOYALTY_BANNER"
        const val SIMPLE_LOYALTY_BANNER = "SIMPLE_LOYALTY_BANNER"
        const val LOYALTY_CARD = "LOYALTY_CARD"
        const val RECOMMENDATION_LIST = "RECOMMENDATION_LIST"
        const val SHOP_THE_LOOK = "SHOP_THE_LOOK"
        const val CATEGORY = "CATEGORY"
        const val HERO_BANNER = "HERO_BANNER"
        const val RECENTLY_VIEWED = "RECENTLY_VIEWED"
        const val OFFERS_ITEM_HOME = "OFFERS_ITEM_HOME"
        const val DEPARTMENT_ITEM_HOME = "DEPARTMENT_ITEM_HOME"
        const val SIMPLE_BANNER_TWO = "SIMPLE_BANNER_TWO"
        const val OFFERS = "OFFERS"
        const val DEPARTMENT_SECTION_HOME = "DEPARTMENT_SECTION_HOME"
        const val UGC_COMPONENT_HEADER = "UGC_COMPONENT_HEADER"
        const val UGC_COMPONENT = "UGC_COMPONENT"
        const val UGC_COMPONENT_ITEM = "UGC_COMPONENT_ITEM"
        const val UGC_COMPONENT_DOUBLE_ITEM = "UGC_COMPONENT_DOUBLE_ITEM"
        const val SEPARATOR = "SEPARATOR"
    }
}
