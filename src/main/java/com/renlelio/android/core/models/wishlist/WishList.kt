/*
 * Holds a wish list that Gson fills from JSON and that Android passes between components as a
 * Parcelable. After building an instance, callers run init to set imageUrl from image and to set
 * up each product with the same URL builder and availability policy. Equality and hashing look
 * only at id. writeToParcel and createFromParcel must keep the same field order. newName, imageUrl
 * and mode are not parcelled, so a recreated list starts with their defaults.
 */
package com.renlelio.android.core.models.wishlist

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import app.notify.availability2.AvailabilityNotificationPolicy
import app.support2.ImageUrlBuilder
import db.ItemTypeSource

data class WishList(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    var name: String?,
    @SerializedName("products")
    var products: List<WishListProductInfo>?,
    @SerializedName("shared")
    var isShared: Boolean = false,
    @SerializedName("image")
    val image: String? = "",
    @SerializedName("productCount")
    val productCount: Int = 0,
    @SerializedName("shareToken")
    var shareToken: ShareToken? = ShareToken()
) : ItemTypeSource, Parcelable {

    /**
     * Holds a pending rename; isNameChanged compares it with name.
     */
    var newName: String? = null
    var imageUrl: String = ""
    var mode: Mode = Mode.DEFAULT

    /**
     * Must run before imageUrl is read, since imageUrl stays empty until then; a null products
     * list is skipped.
     */
    fun init(urlProvider: ImageUrlBuilder, stockBravaZoUtil: AvailabilityNotificationPolicy) {
        imageUrl = urlProvider.buildQuestionText(image)
        products?.forEach {
            it.init(urlProvider, stockBravaZoUtil)
        }
    }

    /**
     * Only id counts, so two lists with the same id but different names or products are equal and
     * share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WishList) return false

        return id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    /**
     * For example, name "Gifts" with newName "Gifts" gives false, and newName null gives false
     * whatever name is.
     */
    fun isNameChanged(): Boolean = newName != null && newName != name

    /**
     * Requires products to be non-null, because the !! throws otherwise.
     */
    fun isProductIdInWishList(productId: String): Boolean =
        products!!.any { it.productId == productId }

    fun isProductInWishList(skuId: String): Boolean =
        products!!.any { it.skuId == skuId }

    override fun toString(): String {
        return "WishList(id=$id, name=$name, products=$products, isShared=$isShared, image=$image, productCount=$productCount, shareToken=$shareToken)"
    }

    companion object CREATOR : Parcelable.Creator<WishList> {

        /**
         * Reads values in exactly the order writeToParcel writes them, so both methods must change
         * together.
         */
        override fun createFromParcel(parcel: Parcel) = WishList(
            id = parcel.readString()!!,
            name = parcel.readString(),
            products = if (parcel.readInt() != 0) {
                // A nonzero flag is followed by the item count and then that many products.
                ArrayList<WishListProductInfo>().apply {
                    repeat(parcel.readInt()) {
                        add(WishListProductInfo.CREATOR.createFromParcel(parcel))
                    }
                }
            } else null,
            isShared = parcel.readInt() != 0,
            image = parcel.readString(),
            productCount = parcel.readInt(),
            shareToken = if (parcel.readInt() != 0) {
                ShareToken.CREATOR.createFromParcel(parcel)
            } else null
        )

        override fun newArray(size: Int) = arrayOfNulls<WishList?>(size)
    }


    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // Writes 0 for a null list, or 1, then the size, then each product, which is the layout
        // createFromParcel expects.
        if (products == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(products!!.size)
            products!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(if (isShared) 1 else 0)
        dest.writeString(image)
        dest.writeInt(productCount)
        // Uses the same presence flag for shareToken, so a null token comes back as null rather
        // than as a fresh ShareToken.
        if (shareToken == null) dest.writeInt(0) else {
            dest.writeInt(1)
            shareToken!!.writeToParcel(dest, flags)
        }
    }

    enum class Mode {
        DEFAULT
    }
}
