/*
 * Lists the sort orders, each with the string sent as the request parameter. Values go into a
 * Parcel by enum name, not by parameter.
 */
package com.renlelio.android.core.network

import android.os.Parcel
import android.os.Parcelable

enum class SortBy(val parameter: String) : Parcelable {
    RELEVANCE("relevance"),
    PRICE_UP("priceHigh"),
    PRICE_DOWN("priceLow"),
    ALPHABETICALLY_UP("AZ"),
    ALPHABETICALLY_DOWN("ZA"),
    NEWNESS("new"),
    POPULARITY("popularity"),
    RATING("rating"),
    DISCOUNT("discount"),
    /**
     * DEFAULT has the same parameter as RELEVANCE, but it stays a separate constant after
     * parcelling because the name is written.
     */
    DEFAULT("relevance");

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class SortByParcelCreator : Parcelable.Creator<SortBy> {
        /**
         * valueOf throws IllegalArgumentException if the stored name matches no constant.
         */
        override fun createFromParcel(parcel: Parcel) = SortBy.valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<SortBy>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SortBy> = SortByParcelCreator()
    }
}
