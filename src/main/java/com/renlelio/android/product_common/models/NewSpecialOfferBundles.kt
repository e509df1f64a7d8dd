/*
 * Models a special-offer bundle with an id, title, price and a list of bundle links. parse builds
 * it from JSON, and it travels through a Parcel via writeToParcel and CREATOR. Both sides use the
 * layout id, title, price, link count, then each link. createFromParcel uses the count to know how
 * many links to rebuild.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

class NewSpecialOfferBundles(
    var id: String = "",
    var title: String = "",
    var price: Price = Price(),
    var newBundleLinks: ArrayList<NewBundleLinks> = ArrayList(),
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        price.writeToParcel(dest, flags)
        // Bundle links are written as a count followed by each element
        dest.writeInt(newBundleLinks.size)
        for (links in newBundleLinks) {
            links.writeToParcel(dest, flags)
        }
    }

    fun parse(specialOfferBundlesJSON: JSONObject) {
        id = specialOfferBundlesJSON.optString(ID)
        title = specialOfferBundlesJSON.optString(TITLE)

        specialOfferBundlesJSON.optJSONObject(PRICE)?.let {
            price = Price().apply { parse(it) }
        }

        // A missing or non-array value keeps the current list. When the value is an array, a new
        // list replaces the old one whole, and any element that is not an object is skipped. For
        // example, ["x", {...}] yields a single link.
        specialOfferBundlesJSON.optJSONArray(NewSpecialOfferBundles.BUNDLE_LINKS)?.let {
            val newBundleLinkList: ArrayList<NewBundleLinks> = ArrayList()

            for (index in 0 until it.length()) {
                it.optJSONObject(index)?.let { newBundleLinksJSON ->
                    val newBundleLinks = NewBundleLinks()
                    newBundleLinks.parse(newBundleLinksJSON)
                    newBundleLinkList.add(newBundleLinks)
                }
            }
            newBundleLinks = newBundleLinkList
        }
    }

    companion object {
        private const val ID = "id"
        private const val TITLE = "title"
        private const val PRICE = "price"
        private const val BUNDLE_LINKS = "bundleLinks"

        @JvmField
        val CREATOR = object : Parcelable.Creator<NewSpecialOfferBundles> {
            override fun createFromParcel(parcel: Parcel): NewSpecialOfferBundles {
                val id = parcel.readString()!!
                val title = parcel.readString()!!
                val price = Price.CREATOR.createFromParcel(parcel)
                val count = parcel.readInt()
                // The list is pre-sized to the stored count. A count of 0 gives an empty list, and
                // repeat then reads nothing further.
                val newBundleLinks = ArrayList<NewBundleLinks>(count)
                repeat(count) {
                    newBundleLinks.add(NewBundleLinks.CREATOR.createFromParcel(parcel))
                }
                return NewSpecialOfferBundles(id, title, price, newBundleLinks)
            }

            override fun newArray(size: Int) = arrayOfNulls<NewSpecialOfferBundles>(size)
        }
    }
}
