/*
 * Lists destination content kinds, each with the string value that JSON goes through via
 * EnumByValueAdapter and that getContentType matches. Parcels store the constant name instead, so
 * renaming a constant affects parcels but not value lookups.
 */
package com.renlelio.android.core.models.destination

import android.os.Parcel
import android.os.Parcelable
import app.core.values.StringValued
import com.renlelio.android.core.adapter.EnumByValueAdapter
import com.google.gson.annotations.JsonAdapter

@JsonAdapter(EnumByValueAdapter::class)
enum class ContentType(override val value: String) : StringValued, Parcelable {
    PRODUCT("product"), PRODUCTS("products"), CONTENT("content"), CATEGORY("category"), CATEGORY_PAGE("categoryPage"),
    CATEGORY_NAVIGATION_LINK("categoryNavigationLink"),
    PRODUCT_LIST("productList"), WEB("web"), MY_JL("myjl"),ACCOUNT("account"), SETTINGS("settings"),
    BRANDS_PAGE("brandsPage"), DEPARTMENTS("departments"), SEARCH("search"), VIDEO("video"), BRAND_LINK("brandLink"),
    REMOVE_ALL_RECENTLY_VIEWED("clearAllRecentlyViewedItems"),
    REWARD_DETAIL("rewardDetail"),
    UGC_COMPONENT("ugcComponent"),
    UGC_GALLERY("ugcGallery"),
    APP_FEEDBACK("appFeedback"),
    CHANEL_BRAND_PAGE("chanelBrandPage"),
    AR_SOFA_OVERLAY("arSofaOverlay"),
    PRODUCT_SKU("product_sku");


    companion object {
        /**
         * Scans linearly on value, not name, with PRODUCT as the fallback for unmatched input:
         * "categoryPage" gives CATEGORY_PAGE, but "CATEGORY_PAGE" gives PRODUCT.
         */
        fun getContentType(description: String): ContentType {
            return ContentType.entries.firstOrNull { description == it.value } ?: PRODUCT
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ContentType> = object : Parcelable.Creator<ContentType> {
            override fun createFromParcel(parcel: Parcel): ContentType {
                // Reads the name written by writeToParcel; valueOf throws for a name that is no
                // constant.
                return ContentType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<ContentType>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
