package app.membercard

import com.renlelio.android.core.models.MemberData

/**
 * Card and membership state; isMember holds for either a partnership account or the member flag.
 */
interface MemberCardStore {
    fun isPendingStatus(): Boolean
    fun getBarcode(): String
    fun getPartnerDiscountBarcode(): String
    fun isMember(): Boolean
    fun getMembershipId(): String
    fun isLoaded(): Boolean
    fun hasValidCard(isPartnerDiscount: Boolean): Boolean
    fun setPartnerDiscount(value: Boolean)
    fun setLoaded(value: Boolean)
    fun setPartnerDiscountBarcode(value: String)
    fun isPartnership(): Boolean
    fun getAccountType(): String
    fun getMemberData(): MemberData?
    /** A signed-in customer's membership is held: each sign-in's sync saves its member data, signing out clears it. */
    val isLoggedIn: Boolean get() = getMemberData() != null
    fun isMyJlMember(): Boolean
    /** The name the onboarding gives [isMyJlMember]. */
    fun isLoyaltyMember(): Boolean = isMyJlMember()
    /**
     * When false, the stored member data outlives the cleared card.
     */
    fun clearCard(shouldClearMemberData: Boolean)
    fun setShakeEnabled(value: Boolean)
    fun isPartnerDiscount(): Boolean
    fun saveMemberCard(membershipId: String, barcode: String, accountType: String, memberData: MemberData)
    fun setMyJlMember(value: Boolean)
    fun setPendingStatus(value: Boolean)
    fun isShakeEnabled(): Boolean
}
