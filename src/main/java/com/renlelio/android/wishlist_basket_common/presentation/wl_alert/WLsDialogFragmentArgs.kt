/*
 * Holds the dialog's five navigation arguments and converts them to and from a Bundle. toBundle
 * writes each value under a fixed key and fromBundle reads the same keys back, so the two sets of
 * names must stay matched. The navArgs delegate in WLsDialogFragment builds this object from the
 * fragment's arguments. Every argument is required and non-null, so a missing or null value ends
 * in an IllegalArgumentException.
 */
package com.renlelio.android.wishlist_basket_common.presentation.wl_alert

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.models.wishlist.WishList

data class WLsDialogFragmentArgs(
    val wishlists: Array<WishList>,
    val skuId: String,
    val productId: String,
    val productPrice: String,
    val pageType: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // The array is stored as a Parcelable array, so reading it back yields Parcelable elements
        // that fromBundle has to cast.
        result.putParcelableArray("wishlists", this.wishlists as Array<out Parcelable>)
        result.putString("sku_id", this.skuId)
        result.putString("product_id", this.productId)
        result.putString("product_price", this.productPrice)
        result.putString("page_type", this.pageType)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WLsDialogFragmentArgs {
            // The Bundle's class loader is set to this class's loader so that the WishList
            // parcelables can be unmarshalled when the array is read.
            bundle.classLoader = WLsDialogFragmentArgs::class.java.classLoader
            if (bundle.containsKey("wishlists")) {
                val wishlists: Array<WishList>
                val __wishlists = bundle.getParcelableArray("wishlists")
                if (__wishlists != null) {
                    // Elements are copied into a new typed array by casting each one to WishList;
                    // an element of any other type throws ClassCastException.
                    wishlists = Array(__wishlists.size) {__wishlists[it] as WishList}
                } else {
                    throw IllegalArgumentException("Argument \"wishlists\" is marked as non-null but was passed a null value.")
                }
                // Keys are checked in the order wishlists, sku_id, product_id, product_price,
                // page_type, so the exception names only the first missing key; a key that is
                // present with a null value throws its own message.
                if (bundle.containsKey("sku_id")) {
                    val skuId: String
                    skuId = bundle.getString("sku_id") ?: throw IllegalArgumentException("Argument \"sku_id\" is marked as non-null but was passed a null value.")
                    if (bundle.containsKey("product_id")) {
                        val productId: String
                        productId = bundle.getString("product_id") ?: throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value.")
                        if (bundle.containsKey("product_price")) {
                            val productPrice: String
                            productPrice = bundle.getString("product_price") ?: throw IllegalArgumentException("Argument \"product_price\" is marked as non-null but was passed a null value.")
                            if (bundle.containsKey("page_type")) {
                                val pageType: String
                                pageType = bundle.getString("page_type") ?: throw IllegalArgumentException("Argument \"page_type\" is marked as non-null but was passed a null value.")
                                return WLsDialogFragmentArgs(wishlists, skuId, productId, productPrice, pageType)
                            } else {
                                throw IllegalArgumentException("Required argument \"page_type\" is missing and does not have an android:defaultValue")
                            }
                        } else {
                            throw IllegalArgumentException("Required argument \"product_price\" is missing and does not have an android:defaultValue")
                        }
                    } else {
                        throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"sku_id\" is missing and does not have an android:defaultValue")
                }
            } else {
                throw IllegalArgumentException("Required argument \"wishlists\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
