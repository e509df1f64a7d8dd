/*
 * Carries one product line of a store reservation, mapped by Gson and passed through Android
 * Parcels. writeToParcel and CREATOR must keep the same field order. equals and hashCode compare
 * all six fields, so copies rebuilt from separate parcels or JSON replies count as equal.
 */
package com.renlelio.android.core.models.store_reservation

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

class ProductDetails(
    @SerializedName("productCode")
    var productCode: String? = null,
    @SerializedName("skuId")
    var skuId: String? = null,
    @SerializedName("productName")
    var productName: String? = null,
    @SerializedName("price")
    var price: String? = null,
    @SerializedName("quantityRequired")
    var quantityRequired: Int = 0,
    @SerializedName("link")
    var link: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order is the parcel layout: productCode, skuId, productName, price, quantityRequired,
     * link. createFromParcel reads by position, so any change must be made on both sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productCode)
        dest.writeString(skuId)
        dest.writeString(productName)
        dest.writeString(price)
        dest.writeInt(quantityRequired)
        dest.writeString(link)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProductDetails

        if (productCode != other.productCode) return false
        if (productName != other.productName) return false
        if (price != other.price) return false
        if (quantityRequired != other.quantityRequired) return false
        if (link != other.link) return false
        if (skuId != other.skuId) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the fields with a multiplier of 31 and counts a null field as 0. It uses the same
        // fields as equals, so equal objects hash alike.
        var result = productCode?.hashCode() ?: 0
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + (price?.hashCode() ?: 0)
        result = 31 * result + quantityRequired
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (skuId?.hashCode() ?: 0)
        return result
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetails> = object : Parcelable.Creator<ProductDetails> {
            override fun createFromParcel(source: Parcel): ProductDetails {
                // The constructor arguments are read in declaration order, which matches
                // writeToParcel. A null string read back fits the nullable properties.
                return ProductDetails(source.readString(), source.readString(), source.readString(), source.readString(), source.readInt(), source.readString())
            }

            override fun newArray(size: Int): Array<ProductDetails?> {
                return arrayOfNulls(size)
            }
        }
    }
}
