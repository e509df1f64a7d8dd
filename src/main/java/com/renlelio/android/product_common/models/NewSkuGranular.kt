/*
 * Holds one SKU's fields, fills them from a JSON object through parse, and passes them between
 * Android components through a Parcel using writeToParcel and CREATOR. parse reads the plain
 * strings with optString and hands each nested object to that model's own parse, or to Gson for
 * unit price info. The parcel layout is eight strings, then availability, price and media, then
 * colour spec, size headline, unit price info, brand name and view-in-room status.
 * createFromParcel must read these in exactly the order writeToParcel writes them.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import org.json.JSONObject

@Instrumented
class NewSkuGranular(
    var id: String = "",
    var skuTitle: String = "",
    var color: String = "",
    var size: String = "",
    var swatchUrl: String = "",
    var code: String = "",
    var leadTime: String = "",
    var d2cDeliveryLeadTime: String = "",
    var availability: NewAvailability = NewAvailability(),
    var price: Price = Price(),
    var media: ProductMedia = ProductMedia(),
    var colourSpec: ColourSpec? = null,
    var sizeHeadline: String = "",
    var unitPriceInfo: UnitPriceInfo? = null,
    var brandName: String = "",
    var viewInRoomStatus: ViewInRoomStatus? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(skuTitle)
        dest.writeString(color)
        dest.writeString(size)
        dest.writeString(swatchUrl)
        dest.writeString(code)
        dest.writeString(leadTime)
        dest.writeString(d2cDeliveryLeadTime)
        // Nested models write their fields straight into the same parcel rather than going through
        // writeParcelable, so createFromParcel has to call each model's CREATOR at the matching
        // position.
        availability.writeToParcel(dest, flags)
        price.writeToParcel(dest, flags)
        media.writeToParcel(dest, flags)
        // Nullable values are preceded by a presence marker (0 = null, 1 = present)
        if (colourSpec == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            colourSpec?.writeToParcel(dest, flags)
        }
        // sizeHeadline is written between the colour spec and unit price info blocks rather than
        // with the other strings, and createFromParcel reads it back at that same spot.
        dest.writeString(sizeHeadline)
        if (unitPriceInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            unitPriceInfo?.writeToParcel(dest, flags)
        }
        dest.writeString(brandName)
        if (viewInRoomStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            viewInRoomStatus?.writeToParcel(dest, flags)
        }
    }

    /**
     * Every string field is overwritten, and a missing key gives an empty string. Nested models
     * are replaced only when their key holds a JSON object, so otherwise the current values stay;
     * on a fresh instance those are the constructor defaults.
     */
    fun parse(sku: JSONObject) {
        id = sku.optString(ID)
        skuTitle = sku.optString(SKU_TITLE)
        color = sku.optString(COLOR)
        size = sku.optString(SIZE)
        swatchUrl = sku.optString(SWATCH_URL)
        sizeHeadline = sku.optString(SIZE_HEADLINE)
        code = sku.optString(CODE)
        leadTime = sku.optString(LEAD_TIME)
        d2cDeliveryLeadTime = sku.optString(D2C_DELIVERY_LEAD_TIME)
        brandName = sku.optString(BRAND_NAME)

        // A fresh instance is parsed and then assigned, so a present key replaces the whole object
        // instead of merging into the old one.
        sku.optJSONObject(AVAILABILITY)?.let {
            availability = NewAvailability().apply { parse(it) }
        }

        sku.optJSONObject(PRICE)?.let {
            price = Price().apply { parse(it) }
        }

        sku.optJSONObject(MEDIA)?.let {
            media = ProductMedia().apply { parse(it) }
        }

        sku.optJSONObject(UNIT_PRICE_INFO)?.let {
            // An empty object such as {} is skipped, so unitPriceInfo keeps its current value
            // (null on a new instance) and Gson never builds it from no fields.
            if (it.length() > 0) {
                unitPriceInfo = Gson().fromJson<UnitPriceInfo>(it.toString(), UnitPriceInfo::class.java)
            }
        }

        // The view-in-room status comes from the dynamicAttributes object, not from a key of its
        // own.
        sku.optJSONObject(DYNAMIC_ATTRS)?.let {
            viewInRoomStatus = ViewInRoomStatus().apply { parse(it) }
        }
    }

    companion object {
        private const val ID = "id"
        private const val SKU_TITLE = "skuTitle"
        private const val COLOR = "color"
        private const val SIZE = "size"
        private const val SWATCH_URL = "swatchUrl"
        private const val CODE = "code"
        private const val LEAD_TIME = "leadTime"
        private const val D2C_DELIVERY_LEAD_TIME = "d2cDeliveryLeadTime"
        private const val MEDIA = "media"
        private const val PRICE = "price"
        private const val AVAILABILITY = "availability"
        private const val SIZE_HEADLINE = "sizeHeadline"
        private const val UNIT_PRICE_INFO = "unitPriceInfo"
        private const val BRAND_NAME = "brandName"
        private const val DYNAMIC_ATTRS = "dynamicAttributes"

        @JvmField
        val CREATOR = object : Parcelable.Creator<NewSkuGranular> {
            // Arguments are read in constructor order, which matches the write order. The !! calls
            // throw if a string reads back as null, which writeToParcel does not produce because
            // every string field is non-null. A 0 marker yields null and skips that model's read.
            override fun createFromParcel(parcel: Parcel) = NewSkuGranular(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                NewAvailability.CREATOR.createFromParcel(parcel),
                Price.CREATOR.createFromParcel(parcel),
                ProductMedia.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ColourSpec.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else UnitPriceInfo.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else ViewInRoomStatus.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<NewSkuGranular>(size)
        }
    }
}
