/*
 * Holds one wish-list product entry, built either from a server JSON object through parse or
 * rebuilt from a Parcel, and passed between Android components as Parcelable or Serializable.
 * parse reads every key with opt lookups, so missing keys become empty strings, zero or false. It
 * derives the thumbnail URL through UrlProvider and the back-in-stock flag through
 * BackInStockAvailabilityUtil. writeToParcel and the Parcel constructor form one wire format and
 * must stay in the same field order. equals and hashCode cover every field.
 */
package com.renlelio.android.wishlist_basket_common.model

import android.os.Parcel
import android.os.Parcelable
import asaf.AsafProperties
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject
import stock.BackInStockAvailabilityUtil
import url.UrlProvider

/**
 * Several fields are var and take part in equals and hashCode, so changing productId, quantity,
 * purchased or isShared on an instance held in a HashSet or HashMap key makes it unfindable there.
 * quantity holds the JSON quantityWanted value.
 */
class WishListProductInfo(
        var productId: String,
        val skuId: String,
        val imageUrl: String,
        var imageThumbUrl: String,
        val price: String,
        val productCode: String,
        val title: String,
        val includedServices: List<String>,
        val stockAvailability: Long,
        val isInStoreOnly: Boolean,
        var productType: String,
        var quantity: Int,
        var purchased: Int,
        var isShared: Boolean,
        val canNotifyWhenBackInStock: Boolean,
        val specialOffer: String,
        val asafProperties: AsafProperties?,
        val itemState: ItemState) : Serializable, Parcelable {

    override fun equals(o: Any?): Boolean {
        if (this === o)
            return true

        // A null argument gives a null class here, which never matches, so null returns false;
        // since the class is final, only exact WishListProductInfo instances can be equal.
        if (o?.javaClass != javaClass)
            return false

        val that = o as WishListProductInfo

        // includedServices uses list equality, so the same services in a different order make two
        // entries unequal.
        return productId == that.productId &&
                skuId == that.skuId &&
                imageUrl == that.imageUrl &&
                imageThumbUrl == that.imageThumbUrl &&
                price == that.price &&
                productCode == that.productCode &&
                title == that.title &&
                includedServices == that.includedServices &&
                stockAvailability == that.stockAvailability &&
                isInStoreOnly == that.isInStoreOnly &&
                productType == that.productType &&
                quantity == that.quantity &&
                purchased == that.purchased &&
                isShared == that.isShared &&
                canNotifyWhenBackInStock == that.canNotifyWhenBackInStock &&
                specialOffer == that.specialOffer &&
                asafProperties == that.asafProperties &&
                itemState == that.itemState
    }

    /**
     * Combines exactly the fields equals compares, keeping equal objects at equal hashes; the Int
     * quantities are added directly and a null asafProperties counts as 0.
     */
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + skuId.hashCode()
        result = 31 * result + imageUrl.hashCode()
        result = 31 * result + imageThumbUrl.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + productCode.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + includedServices.hashCode()
        result = 31 * result + stockAvailability.hashCode()
        result = 31 * result + isInStoreOnly.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + quantity
        result = 31 * result + purchased
        result = 31 * result + isShared.hashCode()
        result = 31 * result + canNotifyWhenBackInStock.hashCode()
        result = 31 * result + specialOffer.hashCode()
        result = 31 * result + (asafProperties?.hashCode() ?: 0)
        result = 31 * result + itemState.hashCode()
        return result
    }

    /**
     * The write order here is the read order in the Parcel constructor; booleans go out as a
     * single byte of 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.productId)
        dest.writeString(this.skuId)
        dest.writeString(this.imageUrl)
        dest.writeString(this.imageThumbUrl)
        dest.writeString(this.price)
        dest.writeString(this.productCode)
        dest.writeString(this.title)
        dest.writeStringList(this.includedServices)
        dest.writeLong(this.stockAvailability)
        dest.writeByte((if (this.isInStoreOnly) 1 else 0).toByte())
        dest.writeString(this.productType)
        dest.writeInt(this.quantity)
        dest.writeInt(this.purchased)
        dest.writeByte((if (this.isShared) 1 else 0).toByte())
        dest.writeByte((if (this.canNotifyWhenBackInStock) 1 else 0).toByte())
        dest.writeString(this.specialOffer)
        // A null asafProperties is written as a null marker and read back as null.
        dest.writeParcelable(asafProperties, 0)
        // itemState travels as its toString text and is rebuilt by ItemState.fromString, so those
        // two must round-trip for the state to survive parcelling.
        dest.writeString(this.itemState.toString())
    }

    /**
     * Reads fields in the exact sequence writeToParcel wrote them; a field added to one side but
     * not the other shifts every later read. Null strings and a null list fall back to empty
     * values, and a byte counts as true only when it equals 1.
     */
    constructor(source: Parcel) : this(
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            source.createStringArrayList() ?: listOf<String>(),
            source.readLong(),
            source.readByte().toInt() == 1,
            source.readString() ?: "",
            source.readInt(),
            source.readInt(),
            source.readByte().toInt() == 1,
            source.readByte().toInt() == 1,
            source.readString() ?: "",
            source.readParcelable<AsafProperties>(AsafProperties::class.java.getClassLoader()),
            ItemState.fromString(source.readString() ?: "")) {
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        /**
         * Keys of the server JSON for one wish-list item; the nested asafProperties object uses
         * FABRIC_SKU and LEG_TYPE.
         */
        private const val PRODUCT_ID = "productId"
        private const val SKU_ID = "skuId"
        private const val IMAGE = "image"
        private const val PRICE = "price"
        private const val PRODUCT_CODE = "productCode"
        private const val TITLE = "title"
        private const val INCLUDED_SERVICES = "includedServices"
        private const val QUANTITY_WANTED = "quantityWanted"
        private const val QUANTITY_PURCHASED = "quantityPurchased"
        private const val STOCK_AVAILABILITY = "stockAvailability"
        private const val IS_IN_STORE_ONLY = "isInStoreOnly"
        private const val EMAIL_ME_WHEN_AVAILABLE = "emailMeWhenAvailable"
        private const val DISPLAY_SPECIAL_OFFER = "displaySpecialOffer"
        private const val RELEASE_DATE_TIMESTAMP = "releaseDateTimestamp"
        private const val ASAF_PROPERTIES = "asafProperties"
        private const val FABRIC_SKU = "fabricSku"
        private const val LEG_TYPE = "legType"
        private const val ITEM_STATE = "itemState"
        private const val PRODUCT_TYPE = "productType"

        /**
         * isShared is supplied by the caller rather than read from the JSON.
         */
        fun parse(jsonObject: JSONObject,
                  urlProvider: UrlProvider,
                  isShared: Boolean,
                  backInStockAvailabilityUtil: BackInStockAvailabilityUtil): WishListProductInfo {

            val productId = jsonObject.optString(PRODUCT_ID)
            val skuId = jsonObject.optString(SKU_ID)
            val imageUrl = jsonObject.optString(IMAGE)
            // The thumbnail is derived even when the image key is missing and imageUrl is empty.
            val imageThumbUrl = urlProvider.toThumbUrl(imageUrl)
            val price = jsonObject.optString(PRICE)
            val productCode = jsonObject.optString(PRODUCT_CODE)
            val title = jsonObject.optString(TITLE)
            val includedServicesJsonArray = jsonObject.optJSONArray(INCLUDED_SERVICES)
            val includedServices = ArrayList<String>()
            // A missing includedServices key, or one that is not an array, leaves the list empty.
            if (includedServicesJsonArray != null) {
                // For an empty array the range 0..-1 is empty and the loop body never runs.
                for (i in 0..includedServicesJsonArray.length() - 1) {
                    try {
                        val includedService = includedServicesJsonArray.getString(i)
                        includedServices.add(includedService)

                    } catch (e: JSONException) {
                        // Skip any item that cannot be read as a string
                    }

                }
            }
            // Missing numeric keys read as 0 and missing boolean keys as false.
            val stockAvailability = jsonObject.optLong(STOCK_AVAILABILITY)
            val isInStoreOnly = jsonObject.optBoolean(IS_IN_STORE_ONLY)
            val productType = jsonObject.optString(PRODUCT_TYPE)
            // quantityWanted fills the quantity field and quantityPurchased fills purchased.
            val quantityWanted = jsonObject.optInt(QUANTITY_WANTED)
            val quantityPurchased = jsonObject.optInt(QUANTITY_PURCHASED)

            val emailMeWhenAvailable = jsonObject.optBoolean(EMAIL_ME_WHEN_AVAILABLE)
            val specialOffer = jsonObject.optString(DISPLAY_SPECIAL_OFFER)
            // releaseDateTimestamp and emailMeWhenAvailable are not stored; they only feed the
            // back-in-stock decision below.
            val releaseDateTimestamp = jsonObject.optLong(RELEASE_DATE_TIMESTAMP)
            // canNotifyWhenBackInStock is whatever the util returns for these five inputs, with no
            // further logic here.
            val canNotifyWhenBackInStock = backInStockAvailabilityUtil.isInOutOfStockStates(
                    stockAvailability, emailMeWhenAvailable, isInStoreOnly, specialOffer, releaseDateTimestamp)

            // asafProperties stays null when the key is absent or not an object; an object missing
            // fabricSku or legType still yields AsafProperties with empty strings.
            val asafProperties = jsonObject.optJSONObject(ASAF_PROPERTIES)?.let {
                val fabricSku = it.optString(FABRIC_SKU)
                val legType = it.optString(LEG_TYPE)
                AsafProperties(fabricSku, legType)
            }

            val itemState = jsonObject.optString(ITEM_STATE, "")

            // Arguments are positional and must follow the constructor's field order.
            return WishListProductInfo(
                    productId, skuId, imageUrl, imageThumbUrl, price, productCode, title, includedServices,
                    stockAvailability, isInStoreOnly, productType, quantityWanted, quantityPurchased, isShared,
                    canNotifyWhenBackInStock, specialOffer, asafProperties, ItemState.fromString(itemState))
        }

        @JvmField
        val CREATOR: Parcelable.Creator<WishListProductInfo> = object : Parcelable.Creator<WishListProductInfo> {
            override fun createFromParcel(source: Parcel): WishListProductInfo {
                return WishListProductInfo(source)
            }

            // Returns an array of the requested size filled with nulls, for the framework to
            // populate.
            override fun newArray(size: Int): Array<WishListProductInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
