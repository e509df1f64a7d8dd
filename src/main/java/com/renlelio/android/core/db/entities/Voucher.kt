/*
 * Voucher carries a reward voucher's data and can be passed between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel must handle fields in exactly the same
 * order. Nullable enums, lists, the nullable isBenefit and stateBadging are each preceded by a 0
 * or 1 presence int, so the reader knows whether a value follows. Equality and hashing use id
 * alone. isActive and isValid only inspect stored fields, and a null status counts as active.
 */
package com.renlelio.android.core.db.entities

import android.os.Parcel
import android.os.Parcelable
import db.ItemTypeSource
import java.util.Date

data class Voucher(
    val id: String = "",
    val voucherNumber: String? = null,
    val title: List<ElementRewardModel>? = null,
    val type: VoucherType? = null,
    val termsAndConditions: List<ElementRewardModel>? = null,
    val startDate: Date? = null,
    val endDate: Date? = null,
    var status: VoucherStatus? = null,
    val campaignID: String? = null,
    val description: List<ElementRewardModel>? = null,
    val descriptionEntered: String? = null,
    val imageUrl: String? = null,
    val content: List<ElementRewardModel>? = null,
    val website: String? = null,
    val address: String? = null,
    val phoneNumber: String? = null,
    val offerCode: String? = null,
    val countdown: Int = 12,
    val rewardLogo1: String? = null,
    val rewardLogo2: String? = null,
    val isSelectable: Boolean = false,
    var isSelected: Boolean = false,
    val sku: String? = null,
    val voucherId: String? = null,
    val categories: List<VoucherCategory>? = null,
    val isBenefit: Boolean? = null,
    var enteredDate: Date? = null,
    var isCountdownVoucher: Boolean = false,
    var stateBadging: StateBadging? = null
        ) : Parcelable, ItemTypeSource {

    /**
     * Declared in the body rather than the constructor, so copy, toString and the parcel all leave
     * it out. A voucher rebuilt from a parcel therefore always has isNew false.
     */
    var isNew: Boolean = false

    /**
     * Only id is compared, so changing status, isSelected or other var fields never changes
     * equality. A voucher stays findable in a HashSet or HashMap after it is mutated.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Voucher
        if (id != other.id) return false
        return true
    }

    /**
     * Matches equals: vouchers with the same id hash alike whatever their other fields hold.
     */
    override fun hashCode(): Int = id.hashCode()

    /** Returns [true] if the voucher is active, [false] otherwise */
    fun isActive() = (this.status != VoucherStatus.EXPIRED && this.status != VoucherStatus.REDEEMED)

    /**
     * Requires startDate, type, endDate and status to be non-null, and title and
     * termsAndConditions to be non-null and non-empty. All other fields may be null. For example,
     * a voucher complete except for an empty title list returns false.
     */
    fun isValid(): Boolean {
        var isValid = true

        isValid = isValid && startDate != null
        isValid = isValid && type != null
        isValid = isValid && endDate != null
        isValid = isValid && status != null

        // An empty list fails here just as a null one does.
        isValid = isValid && (title != null && title!!.isNotEmpty())
        isValid = isValid && (termsAndConditions != null && termsAndConditions!!.isNotEmpty())

        return isValid
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads this back with !!, which is safe here because id is a non-null
        // String.
        dest.writeString(this.id)
        dest.writeString(this.voucherNumber)
        // Lists are written as a presence flag, then the size, then each item
        dest.writeInt(if (this.title == null) 0 else 1)
        // When title is null only the 0 flag is written and no size follows. The reader checks the
        // flag before it reads a size.
        this.title?.let { list ->
            dest.writeInt(list.size)
            list.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeInt(if (this.type == null) 0 else 1)
        // Enums are written by constant name. valueOf on the read side throws
        // IllegalArgumentException if the name matches no constant.
        this.type?.let { dest.writeString(it.name) }
        dest.writeInt(if (this.termsAndConditions == null) 0 else 1)
        this.termsAndConditions?.let { list ->
            dest.writeInt(list.size)
            list.forEach { it.writeToParcel(dest, flags) }
        }
        // writeSerializable encodes null by itself, so dates need no presence flag; the reader
        // casts the result to Date?.
        dest.writeSerializable(this.startDate)
        dest.writeSerializable(this.endDate)
        dest.writeInt(if (this.status == null) 0 else 1)
        this.status?.let { dest.writeString(it.name) }
        dest.writeString(this.campaignID)
        dest.writeInt(if (this.description == null) 0 else 1)
        this.description?.let { list ->
            dest.writeInt(list.size)
            list.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(this.descriptionEntered)
        dest.writeString(this.imageUrl)
        dest.writeInt(if (this.content == null) 0 else 1)
        this.content?.let { list ->
            dest.writeInt(list.size)
            list.forEach { it.writeToParcel(dest, flags) }
        }
        dest.writeString(this.website)
        dest.writeString(this.address)
        dest.writeString(this.phoneNumber)
        dest.writeString(this.offerCode)
        // Always written, even when it still holds the default of 12.
        dest.writeInt(this.countdown)
        dest.writeString(this.rewardLogo1)
        dest.writeString(this.rewardLogo2)
        // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
        dest.writeInt(if(this.isSelectable)1 else 0)
        dest.writeInt(if(this.isSelected)1 else 0)
        dest.writeString(this.sku)
        dest.writeString(this.voucherId)
        dest.writeInt(if (this.categories == null) 0 else 1)
        this.categories?.let { list ->
            dest.writeInt(list.size)
            list.forEach { it.writeToParcel(dest, flags) }
        }
        // A nullable Boolean takes two ints. For example, false writes 1 then 0, while null writes
        // only 0.
        dest.writeInt(if (this.isBenefit == null) 0 else 1)
        this.isBenefit?.let { dest.writeInt(if (it) 1 else 0) }
        dest.writeSerializable(this.enteredDate)
        dest.writeInt(if(this.isCountdownVoucher)1 else 0)
        dest.writeInt(if(this.stateBadging == null) 0 else 1)
        // StateBadging serializes its own fields right after the flag, and StateBadging.CREATOR
        // reads them back at the same position.
        this.stateBadging?.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Voucher> = object : Parcelable.Creator<Voucher> {
            // Named arguments are evaluated in the order written here, and that order mirrors
            // writeToParcel. Any field added or moved must change at the same position in both
            // places, or every later read shifts.
            override fun createFromParcel(parcel: Parcel) = Voucher(
                id = parcel.readString()!!,
                voucherNumber = parcel.readString(),
                title = if(parcel.readInt() == 0 ) null else List(parcel.readInt()) { ElementRewardModel.CREATOR.createFromParcel(parcel) },
                type = if (parcel.readInt() == 0) null else VoucherType.valueOf(parcel.readString()!!),
                termsAndConditions = if(parcel.readInt() == 0 ) null else List(parcel.readInt()) { ElementRewardModel.CREATOR.createFromParcel(parcel) },
                startDate = parcel.readSerializable() as Date?,
                endDate = parcel.readSerializable() as Date?,
                status = if (parcel.readInt() == 0) null else VoucherStatus.valueOf(parcel.readString()!!),
                campaignID = parcel.readString(),
                description = if(parcel.readInt() == 0 ) null else List(parcel.readInt()) { ElementRewardModel.CREATOR.createFromParcel(parcel) },
                descriptionEntered = parcel.readString(),
                imageUrl = parcel.readString(),
                content = if(parcel.readInt() == 0 ) null else List(parcel.readInt()) { ElementRewardModel.CREATOR.createFromParcel(parcel) },
                website = parcel.readString(),
                address = parcel.readString(),
                phoneNumber = parcel.readString(),
                offerCode = parcel.readString(),
                countdown = parcel.readInt(),
                rewardLogo1 = parcel.readString(),
                rewardLogo2 = parcel.readString(),
                isSelectable = parcel.readInt() != 0,
                isSelected = parcel.readInt() != 0,
                sku = parcel.readString(),
                voucherId = parcel.readString(),
                categories = if(parcel.readInt() == 0 ) null else List(parcel.readInt()) { VoucherCategory.CREATOR.createFromParcel(parcel) },
                isBenefit = if(parcel.readInt() == 0 ) null else parcel.readInt() != 0,
                enteredDate = parcel.readSerializable() as Date?,
                isCountdownVoucher = parcel.readInt() != 0,
                stateBadging = if (parcel.readInt() == 0) null else StateBadging.CREATOR.createFromParcel(parcel)
            )
            // Creates an array of nulls for Parcel to fill when it reads Voucher arrays.
            override fun newArray(size: Int) = arrayOfNulls<Voucher>(size)
        }
    }

    /**
     * Lists every constructor field in declaration order; isNew is left out.
     */
    override fun toString(): String {
        return "Voucher(id=$id, voucherNumber=$voucherNumber, title=$title, type=$type, " +
                "termsAndConditions=$termsAndConditions, startDate=$startDate, endDate=$endDate, " +
                "status=$status, campaignID=$campaignID, description=$description, " +
                "descriptionEntered=$descriptionEntered, imageUrl=$imageUrl, content=$content, " +
                "website=$website, address=$address, phoneNumber=$phoneNumber, offerCode=$offerCode, " +
                "countdown=$countdown, rewardLogo1=$rewardLogo1, rewardLogo2=$rewardLogo2, " +
                "isSelectable=$isSelectable, isSelected=$isSelected, sku=$sku, voucherId=$voucherId, " +
                "categories=$categories, isBenefit=$isBenefit, enteredDate=$enteredDate, " +
                "isCountdownVoucher=$isCountdownVoucher, stateBadging=$stateBadging)"
    }
}
