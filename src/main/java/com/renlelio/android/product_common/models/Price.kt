/*
 * Models a product price as four ranges (now, was, then1, then2), with flat strings for the same
 * values, a unit of measure, a discount amount and a currency. The Any fields named for Gson can
 * hold either a range or a plain string, and the init block turns each into a range. parse fills
 * the same range objects from an org.json object instead. Parcelling writes the flat strings
 * before the ranges, and Creator reads them back in that order.
 */
package com.renlelio.android.product_common.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class Price(
    @Transient
    var was: String = "",
    @Transient
    var then1: String = "",
    @Transient
    var then2: String = "",
    @Transient
    var now: String = "",
    @Transient
    var uom: String = "",
    @Transient
    var discountAmount: String = "0.00",
    @SerializedName("currency")
    var currency: String = "GBP",

    var priceNow: PriceRange = PriceRange(),
    var priceWas: PriceRange = PriceRange(),
    var priceThenOne: PriceRange = PriceRange(),
    var priceThenTwo: PriceRange = PriceRange()
) : Parcelable {

    companion object {
        private const val WAS = "was"
        private const val THEN1 = "then1"
        private const val THEN2 = "then2"
        private const val NOW = "now"
        private const val UOM = "uom"
        private const val DISCOUNT_AMOUNT = "discountAmount"


        @JvmField
        val CREATOR: Parcelable.Creator<Price> = Creator()
    }

    /**
     * True only when all four ranges have both ends empty; the flat strings are not checked.
     */
    fun isEmpty(): Boolean {

        return priceNow.isEmpty() && priceThenOne.isEmpty() && priceThenTwo.isEmpty() && priceWas.isEmpty()
    }

    fun isNotEmpty(): Boolean {
        return !isEmpty()
    }

    /**
     * Declared after the constructor properties, so each Any field starts out holding its
     * constructor range before init runs.
     */
    @SerializedName("now")
    var nowField: Any = priceNow

    @SerializedName("was")
    var wasField: Any = priceWas

    @SerializedName("then1")
    var then1Field: Any = priceThenOne

    @SerializedName("then2")
    var then2Field: Any = priceThenTwo


    // The ranges are rebuilt from the raw fields, which default to the ones passed to the constructor
    init {
        // A String value becomes the range's to and leaves from empty. A value that is neither
        // type makes the cast throw ClassCastException.
        priceNow = if (nowField is PriceRange) {
            nowField as PriceRange
        } else {
            val price = PriceRange()
            price.to = nowField as String
            price
        }

        priceWas = if (wasField is PriceRange) {
            wasField as PriceRange
        } else {
            val price = PriceRange()
            price.to = wasField as String
            price
        }

        priceThenOne = if (then1Field is PriceRange) {
            then1Field as PriceRange
        } else {
            val price = PriceRange()
            price.to = then1Field as String
            price
        }

        priceThenTwo = if (then2Field is PriceRange) {
            then2Field as PriceRange
        } else {
            val price = PriceRange()
            price.to = then2Field as String
            price
        }
    }

    /**
     * An object fills that range's from and to in place; a string goes into the flat field and the
     * range's to. For example {"now":"2.50"} sets both now and priceNow.to to "2.50" and leaves
     * priceNow.from as it was.
     */
    fun parse(price: JSONObject) {
        val wasJson = price.optJSONObject(WAS)
        if (wasJson != null) {
            priceWas.parse(wasJson)
        } else {
            was = price.optString(WAS)
            priceWas.to = was
        }

        val then1Json = price.optJSONObject(THEN1)
        if (then1Json != null) {
            priceThenOne.parse(then1Json)
        } else {
            then1 = price.optString(THEN1)
            priceThenOne.to = then1
        }

        val then2Json = price.optJSONObject(THEN2)
        if (then2Json != null) {
            priceThenTwo.parse(then2Json)
        } else {
            then2 = price.optString(THEN2)
            priceThenTwo.to = then2
        }

        val nowJson = price.optJSONObject(NOW)
        if (nowJson != null) {
            priceNow.parse(nowJson)
        } else {
            now = price.optString(NOW)
            priceNow.to = now
        }

        // optString returns "" for a missing key, so a missing discountAmount replaces the "0.00"
        // default.
        uom = price.optString(UOM)
        discountAmount = price.optString(DISCOUNT_AMOUNT)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Creator.createFromParcel must read in this exact order: seven strings, then the now, was,
     * then1 and then2 ranges. The Any fields are not written.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(was)
        dest.writeString(then1)
        dest.writeString(then2)
        dest.writeString(now)
        dest.writeString(uom)
        dest.writeString(discountAmount)
        dest.writeString(currency)

        priceNow.writeToParcel(dest, flags)
        priceWas.writeToParcel(dest, flags)
        priceThenOne.writeToParcel(dest, flags)
        priceThenTwo.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<Price> {
        override fun createFromParcel(source: Parcel): Price {
            // The arguments follow the write order, and the Any fields are then initialised from
            // the ranges that were read.
            return Price(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                PriceRange.CREATOR.createFromParcel(source),
                PriceRange.CREATOR.createFromParcel(source),
                PriceRange.CREATOR.createFromParcel(source),
                PriceRange.CREATOR.createFromParcel(source)
            )


        }

        override fun newArray(size: Int): Array<Price?> {
            return arrayOfNulls(size)
        }
    }
}
