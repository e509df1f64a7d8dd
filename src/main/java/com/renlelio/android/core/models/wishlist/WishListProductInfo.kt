/*
 * Holds one wish-list product as parsed from JSON by Gson and carries it between Android
 * components by hand-written Parcelable code. After an instance is built, the caller must run
 * init() to fill the derived fields: thumbnail URL, the notify-availability flag and the parsed
 * item state. writeToParcel and Creator share one field order and one null-flag layout, so a
 * change to either must be mirrored in the other. The body properties are not written to the
 * parcel, so an unparcelled copy has defaults until init() runs again and isShared is set again.
 */
package com.renlelio.android.core.models.wishlist

import parcels.EventMapBuilder
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import app.notify.availability2.AvailabilityNotificationPolicy
import app.support2.ImageUrlBuilder
import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.fennoTia.Energy
import com.renlelio.android.core.models.notify_availability.CustomerNotifiableEvents
import com.renlelio.android.core.models.product.FutureAvailability
import com.renlelio.android.core.models.product.PreOrder

/**
 * The order of the constructor parameters matters, because Creator passes every value by position
 * in the order it reads them from the parcel.
 */
data class WishListProductInfo(
    @SerializedName("productId") val productId: String?,
    @SerializedName("skuId") val skuId: String?,
    @SerializedName("image") val imageUrl: String?,
    @SerializedName("price") val price: String?,
    @SerializedName("productCode") val productCode: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("includedServices") val includedServices: List<String>?,
    @SerializedName("stockAvailability") val stockAvailability: Long?,
    @SerializedName("isInStoreOnly") val isInStoreOnly: Boolean?,
    @SerializedName("productType") val productType: String?,
    @SerializedName("quantityWanted") val quantity: Int?,
    @SerializedName("quantityPurchased") val purchased: Int?,
    @SerializedName("emailMeWhenAvailable") val emailMeWhenAvailable: Boolean?,
    @SerializedName("displaySpecialOffer") val displaySpecialOffer: String?,
    @SerializedName("releaseDateTimestamp") val releaseDateTimestamp: Long?,
    @SerializedName("asafProperties") val asafProperties: ASAFProperties?,
    @SerializedName("itemState") val itemState: String?,
    @SerializedName("priceData") val priceData: PriceData?,
    @SerializedName("availableToOrder") val isAvailableToOrder: Boolean?,
    @SerializedName(value = "customerNotifiableEvents") var customerNotifiableEvents: CustomerNotifiableEvents?,
    @SerializedName("preOrder") val preOrder: PreOrder?,
    @SerializedName("futureAvailability") val futureAvailability: FutureAvailability?,
    @SerializedName("energy") val energy: Energy? = null,
    @SerializedName("availabilityStatus") val availabilityStatus: String?
) : Parcelable {

    // This is not written by writeToParcel, so it is false again on every instance rebuilt by
    // Creator.
    var isShared = false

    /**
     * Whether the customer can ask to be notified about availability.
     * This is computed in [init] from stockAvailability, emailMeWhenAvailable, isInStoreOnly,
     * displaySpecialOffer, releaseDateTimestamp, isAvailableToOrder and customerNotifiableEvents
     */
    var isBravaZoAvailable = false

    /**
     * Parsed value of itemState, computed in [init]
     */
    var itemStateValue: ItemState? = null

    /**
     * Image thumbnail URL
     */
    var imageThumbUrl: String = ""

    /**
     * Initialize parsed and pre-computed params.
     * @param urlProvider to build the image url
     * @param stockBravaZoUtil helper to check if notify availability is available
     */
    fun init(urlProvider: ImageUrlBuilder, stockBravaZoUtil: AvailabilityNotificationPolicy) {
        // imageUrl is passed as it is, even when null; the builder decides what a missing image
        // gives.
        imageThumbUrl = urlProvider.buildQuestionText(imageUrl)
        // Nulls are replaced before the policy check: stock and release timestamp become 0 and the
        // boolean flags become false, while displaySpecialOffer is passed on as nullable.
        val isBravaZoAvailableFromApi = stockBravaZoUtil.shouldBravaZo(
            stockAvailability ?: 0,
            emailMeWhenAvailable ?: false,
            isInStoreOnly ?: false,
            displaySpecialOffer,
            releaseDateTimestamp ?: 0
        )
        // The event check acts as a fallback: because of short-circuiting, isEventAllowed is only
        // called when the first policy check returns false.
        isBravaZoAvailable = isBravaZoAvailableFromApi ||
            stockBravaZoUtil.isEventAllowed(
                isAvailableToOrder ?: false,
                customerNotifiableEvents
            )
        // A null itemState is passed to the parser as an empty string, so fromString never
        // receives null.
        itemStateValue = ItemState.fromString(itemState ?: "")
    }

    // This is an exact, case-sensitive match, so a null or differently cased status gives false.
    fun isShipFromStore(): Boolean {
        return availabilityStatus == SHIP_FROM_STORE_AVAILABILITY_STATUS
    }

    // Returns 0 because no file descriptors are written to the parcel.
    override fun describeContents(): Int = 0



    // Each nullable non-string field is written as an int presence flag, 0 for null or 1 for
    // present, and the value follows only when the flag is 1; strings and the string list rely on
    // the Parcel methods to record null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
        dest.writeString(skuId)
        dest.writeString(imageUrl)
        dest.writeString(price)
        dest.writeString(productCode)
        dest.writeString(title)
        dest.writeStringList(includedServices)
        // For example, a stock of 5 writes the int 1 and then the long 5, while null writes only
        // the int 0.
        if (stockAvailability == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(stockAvailability)
        }
        if (isInStoreOnly == null) {
            dest.writeInt(0)
        } else {
            // Creator reads this as a presence int followed by an int that is nonzero for true, so
            // the helper must produce that layout.
            EventMapBuilder.writeFlaggedBoolean(dest, 1, isInStoreOnly)
        }
        dest.writeString(productType)
        if (quantity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quantity)
        }
        if (purchased == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(purchased)
        }
        if (emailMeWhenAvailable == null) {
            dest.writeInt(0)
        } else {
            EventMapBuilder.writeFlaggedBoolean(dest, 1, emailMeWhenAvailable)
        }
        dest.writeString(displaySpecialOffer)
        if (releaseDateTimestamp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(releaseDateTimestamp)
        }
        if (asafProperties == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            asafProperties.writeToParcel(dest, flags)
        }
        dest.writeString(itemState)
        if (priceData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            priceData.writeToParcel(dest, flags)
        }
        if (isAvailableToOrder == null) {
            dest.writeInt(0)
        } else {
            EventMapBuilder.writeFlaggedBoolean(dest, 1, isAvailableToOrder)
        }
        if (customerNotifiableEvents == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The safe call is needed because this property is a var, so the compiler cannot
            // smart-cast it after the null check.
            customerNotifiableEvents?.writeToParcel(dest, flags)
        }
        if (preOrder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            preOrder.writeToParcel(dest, flags)
        }
        if (futureAvailability == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            futureAvailability.writeToParcel(dest, flags)
        }
        if (energy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            energy.writeToParcel(dest, flags)
        }
        // This is the last value written and must stay last, because Creator reads it as the final
        // constructor argument.
        dest.writeString(availabilityStatus)
    }

    // Kotlin evaluates the arguments from left to right, so the reads follow writeToParcel
    // exactly. Each "readInt() == 0" consumes the presence flag before any value is read: for a
    // null stock, it reads 0 and returns null, and the next read is the isInStoreOnly flag.
    class Creator : Parcelable.Creator<WishListProductInfo> {
        override fun createFromParcel(source: Parcel): WishListProductInfo {
            return WishListProductInfo(
                source.readString(), source.readString(),
                source.readString(), source.readString(),
                source.readString(), source.readString(),
                source.createStringArrayList(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt() != 0,
                source.readString(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else parcelableCreator<ASAFProperties>().createFromParcel(
                    source
                ),
                source.readString(),
                if (source.readInt() == 0) null else PriceData.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else source.readInt() != 0,
                if (source.readInt() == 0) null else parcelableCreator<CustomerNotifiableEvents>().createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else PreOrder.CREATOR.createFromParcel(source),
                if (source.readInt() == 0) null else parcelableCreator<FutureAvailability>().createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else Energy.CREATOR.createFromParcel(
                    source
                ),
                source.readString()
            )
        }

        /**
         * The array is filled with nulls, as the Parcelable.Creator contract expects from
         * newArray.
         */
        override fun newArray(size: Int): Array<WishListProductInfo?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * This is the availabilityStatus value that isShipFromStore treats as shipping from a
         * store.
         */
        private const val SHIP_FROM_STORE_AVAILABILITY_STATUS = "INSTOCKFROMSTORE"

        @JvmField
        val CREATOR: Parcelable.Creator<WishListProductInfo> = Creator()
    }
}
