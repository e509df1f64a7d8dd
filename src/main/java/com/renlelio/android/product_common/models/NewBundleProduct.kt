/*
 * Describes one product of a bundle, with price, rating, details and additional services, parsed
 * from JSON and passed between components as a Parcelable. parse fills the plain fields first,
 * then the nested details and additional services, and passes its own productId to the services.
 * The parcel form writes the plain fields and then each nested object's parcel data inline. The
 * private constructor reads them back in the same order through each type's creator.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject
import kotlinx.parcelize.parcelableCreator

class NewBundleProduct(
    var productId: String = "",
    var skuId: String = "",
    var skuTitle: String = "",
    var imageUrl: String = "",
    var price: Double = 0.0,
    var currency: String = "",
    var rating: Double = 0.0,
    var reviews: Int = 0,
    var details: NewProductDetailsGranular = NewProductDetailsGranular(),
    var additionalServices: NewAdditionalServices = NewAdditionalServices()
) : Parcelable {

    fun parse(productBundle: JSONObject) {
        with(productBundle) {
            productId = optString(PRODUCT_ID)
            skuId = optString(SKU_ID)
            skuTitle = optString(SKU_TITLE)
            imageUrl = optString(IMAGE_URL)
            // optDouble gives NaN for a missing or non-numeric value. In that case price and
            // rating keep their previous value, 0.0 by default, instead of becoming NaN.
            optDouble(PRICE).let { value -> if (!value.isNaN()) price = value }
            optDouble(RATING).let { value -> if (!value.isNaN()) rating = value }
            reviews = optInt(REVIEWS)

            // details is replaced by a newly parsed object only when the key holds a JSON object;
            // otherwise the existing one stays.
            optJSONObject(DETAILS)?.let {
                val granular = NewProductDetailsGranular()
                granular.parse(it)
                details = granular
            }

            currency = optString(CURRENCY)

            // Runs after productId is set, so each optional service gets this product's id. The
            // existing additionalServices object is updated in place, not replaced.
            optJSONObject(ADDITIONAL_SERVICES)?.let {
                additionalServices.parse(it, productId)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    private constructor(parcel: Parcel) : this() {
        productId = parcel.readString()!!
        skuId = parcel.readString()!!
        skuTitle = parcel.readString()!!
        imageUrl = parcel.readString()!!
        price = parcel.readDouble()
        currency = parcel.readString()!!
        rating = parcel.readDouble()
        reviews = parcel.readInt()
        // The nested objects were written by calling writeToParcel directly, with no class header.
        // So they are rebuilt by calling their creators directly, not through readParcelable.
        details = parcelableCreator<NewProductDetailsGranular>().createFromParcel(parcel)
        additionalServices = NewAdditionalServices.CREATOR.createFromParcel(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(productId)
            writeString(skuId)
            writeString(skuTitle)
            writeString(imageUrl)
            writeDouble(price)
            writeString(currency)
            writeDouble(rating)
            writeInt(reviews)
            details.writeToParcel(parcel, flags)
            additionalServices.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<NewBundleProduct> {
        override fun createFromParcel(parcel: Parcel): NewBundleProduct {
            return NewBundleProduct(parcel)
        }

        override fun newArray(size: Int): Array<NewBundleProduct?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        // JSON keys of the bundle product payload
        private const val PRODUCT_ID = "productId"
        private const val SKU_ID = "skuId"
        private const val SKU_TITLE = "skuTitle"
        private const val IMAGE_URL = "imageUrl"
        private const val PRICE = "price"
        private const val RATING = "rating"
        private const val REVIEWS = "reviews"
        private const val DETAILS = "details"
        private const val CURRENCY = "currency"
        private const val ADDITIONAL_SERVICES = "additionalServices"

        @JvmField
        val CREATOR: Parcelable.Creator<NewBundleProduct> = Creator()
    }
}
