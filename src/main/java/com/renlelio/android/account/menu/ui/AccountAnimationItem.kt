/*
 * Describes a banner row for a ViewTypes list and lets it travel through an Android Parcel. The
 * row holds visibility, a title, optional content lines, a colour, an icon, a voucher, a banner
 * type and two flags. writeToParcel lays the fields out in a fixed order, and the private Parcel
 * constructor reads them back in exactly that order, so the two must change together. CREATOR
 * routes unparcelling to that constructor.
 */
package com.renlelio.android.account.menu.ui

import app.ui.stub.ViewTypes
import android.os.Parcel
import android.os.Parcelable
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.models.BannerType

data class AccountAnimationItem(
        val isBannerVisible: Boolean,
        val titleBanner: String,
        val contentBanner: List<String>? = null,
        val backgroundColor: Int,
        val iconResId: Int? = null,
        val voucher: Voucher? = null,
        val bannerType: BannerType,
        val dismissButtonIsVisible: Boolean = false,
        val lewisBearIsVisible: Boolean,
        override val adapterItemId: String = "ACCOUNT_ANIMATION",
        override val type: String = "MENU_ACCOUNT_ANIMATION_ITEM",
) : ViewTypes(true), Parcelable {
    /**
     * Declared in the body rather than the constructor, so it is left out of equals, hashCode,
     * copy and the parcel; an unparcelled copy always starts with it false.
     */
    var isDismissed:Boolean = false

    /**
     * Shortcut that fixes isBannerVisible to true, contentBanner to null and
     * dismissButtonIsVisible to false, and keeps the default adapterItemId and type.
     */
    constructor(
            titleBanner: String,
            backgroundColor: Int,
            iconResId: Int? = null,
            voucher: Voucher? = null,
            bannerType: BannerType,
            lewisBearIsVisible: Boolean = false
    ) : this(true, titleBanner,null,backgroundColor,iconResId,voucher,bannerType,false,lewisBearIsVisible)

    /**
     * A null string here throws at the !!, and a bannerType name that matches no BannerType
     * constant makes enumValueOf throw.
     */
    private constructor(parcel: Parcel) : this(
            if(parcel.readInt() != 0) true else false,
            parcel.readString()!!,
            parcel.createStringArrayList(),
            parcel.readInt(),
            if(parcel.readInt()==0)null else parcel.readInt(),
            parcel.readParcelable(AccountAnimationItem::class.java.classLoader),
            enumValueOf(parcel.readString()!!),
            if(parcel.readInt()!=0) true else false,
            if(parcel.readInt()!=0) true else false,
            parcel.readString()!!,
            parcel.readString()!!
    )


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if(isBannerVisible) 1 else 0)
        parcel.writeString(titleBanner)
        parcel.writeStringList(contentBanner)
        parcel.writeInt(backgroundColor)
        // A present icon is written as a 1 marker followed by its value; absent as a single 0
        parcel.writeInt(iconResId?.let {
            // The marker is written while the outer argument is still being evaluated, so it lands
            // before the value the outer writeInt then writes, matching the read order above.
            parcel.writeInt(1)
            it
        } ?: 0)
        parcel.writeParcelable(voucher, flags)
        parcel.writeString(bannerType.name)
        parcel.writeInt(if(dismissButtonIsVisible) 1 else 0)
        parcel.writeInt(if(lewisBearIsVisible) 1 else 0)
        parcel.writeString(adapterItemId)
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountAnimationItem> = AccountAnimationItemCreator()
    }

    class AccountAnimationItemCreator : Parcelable.Creator<AccountAnimationItem> {
        override fun createFromParcel(parcel: Parcel): AccountAnimationItem = AccountAnimationItem(parcel)
        override fun newArray(size: Int): Array<AccountAnimationItem?> = arrayOfNulls(size)
    }
}
