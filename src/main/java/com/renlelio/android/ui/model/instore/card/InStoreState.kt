/*
 * Holds the mutable in-store selection of user type, card type and promo type, starting as a guest
 * with BARCODE and SUMMER_PROMO.
 */
package com.renlelio.android.ui.model.instore.card

import com.renlelio.android.ui.model.instore.promo.PromoInStoreType

data class InStoreState(
    var userType: UserType = Guest(),
    var cardInStoreType: CardInStoreType = CardInStoreType.BARCODE,
    var promoInStoreType: PromoInStoreType = PromoInStoreType.SUMMER_PROMO
) {
    abstract class UserType

    data class Logged(
        val isMyJLMember: Boolean,
        val hasPartnershipCard: Boolean,
        val isPartnerDiscount: Boolean
    ) : UserType()

    /**
     * Guest is not a data class, so two separate Guest() instances are never equal.
     */
    class Guest : UserType()
}
