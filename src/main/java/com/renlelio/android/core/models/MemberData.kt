/*
 * Parcelable holder of a member's type and CRM and partner-discount flags. isMyJLMember defaults
 * to true only for MY_JL or MY_JL_AND_WAITROSE.
 */
package com.renlelio.android.core.models

import android.os.Parcelable
import com.renlelio.android.core.db.entities.Voucher
import db.ItemTypeSource
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class MemberData(
    val memberType: String,
    val isCRMAvailable: Boolean,
    val isPartnerDiscount: Boolean?,
    val isMyJLMember: Boolean = (memberType == MY_JL || memberType == MY_JL_AND_WAITROSE)
) : Parcelable {

    /**
     * The mutable fields below are not parceled, so a recreated instance has them all null.
     */
    @IgnoredOnParcel
    var isValriNoBannerVisible: Boolean? = null

    @IgnoredOnParcel
    var minoMexModel: MinoMexModel? = null

    @IgnoredOnParcel
    var countdownVouchers: MutableList<Voucher>? = null

    @IgnoredOnParcel
    var zenriVanDetails: ZenriVanDetails? = null

    @IgnoredOnParcel
    var rewardsList: List<ItemTypeSource>? = null
}
