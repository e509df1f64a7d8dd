/*
 * Models one delivery option: an id, a proposition code, a description, and nested address, price,
 * collection and slot objects. The init block builds each nested object empty, so a new Delivery,
 * or one parsed from JSON that omits those keys, has them non-null. The proposition is a plain
 * string, and DeliveryPropositionType lists the known codes as constants and as an Android lint
 * string set.
 */
package com.renlelio.android.model.orders.online_responce

import androidx.annotation.StringDef
import com.google.gson.annotations.SerializedName

open class Delivery {

    @SerializedName("id")
    var id: String? = ""

    /**
     * Starts as UNKNOWN rather than empty, so a missing code reads as that constant; any other
     * string in the payload is stored unchanged.
     */
    @SerializedName("deliveryProposition")
    var deliveryProposition: String? = DeliveryPropositionType.UNKNOWN

    @SerializedName("description")
    var description: String? = ""

    @SerializedName("address")
    var address: AddressWithContact?

    @SerializedName("price")
    var price: Price?

    @SerializedName("collection")
    var collection: Collection?

    @SerializedName("slot")
    var slot: Slot?

    init {
        // These four properties have no initializers, so this block must assign them; since the
        // class is open, it runs before any subclass constructor body.
        address = AddressWithContact()
        price = Price()
        collection = Collection()
        slot = Slot()
    }

    /**
     * Lint accepts only these strings where this annotation marks a String, so a new code needs
     * both a constant below and an entry in this list.
     */
    @StringDef(
        DeliveryPropositionType.ONE_MAN_STANDARD,
        DeliveryPropositionType.ONE_MAN_NAMED_DAY,
        DeliveryPropositionType.ONE_MAN_NAMED_EVENING,
        DeliveryPropositionType.ONE_MAN_NAMED_MORNING,
        DeliveryPropositionType.GREEN_VAN_FLEET_2_HOUR_SLOT,
        DeliveryPropositionType.GREEN_VAN_FLEET_4_HOUR_SLOT,
        DeliveryPropositionType.GREEN_VAN_FLEET_STANDARD,
        DeliveryPropositionType.GREEN_VAN_FLEET_NEXT_DAY,
        DeliveryPropositionType.GREEN_VAN_FLEET_UK_SEVEN_DAYS_DELIVERY,
        DeliveryPropositionType.GREEN_VAN_FLEET_EXPRESS_DELIVERY,
        DeliveryPropositionType.CLICK_AND_COLLECT,
        DeliveryPropositionType.COLLECT_PLUS,
        DeliveryPropositionType.INTERNATIONAL_DELIVERY,
        DeliveryPropositionType.EX_CATCHMENT,
        DeliveryPropositionType.M2M,
        DeliveryPropositionType.SUPPLIER_DIRECT,
        DeliveryPropositionType.SPECIAL_ORDER,
        DeliveryPropositionType.TRADE_PLACE,
        DeliveryPropositionType.UNKNOWN
    )
    /**
     * SOURCE retention keeps the annotation out of compiled classes, so nothing here is checked at
     * runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class DeliveryPropositionType {
        companion object {
            /**
             * Each constant's value spells its own name.
             */
            const val ONE_MAN_STANDARD = "ONE_MAN_STANDARD"
            const val ONE_MAN_NAMED_DAY = "ONE_MAN_NAMED_DAY"
            const val ONE_MAN_NAMED_EVENING = "ONE_MAN_NAMED_EVENING"
            const val ONE_MAN_NAMED_MORNING = "ONE_MAN_NAMED_MORNING"
            const val GREEN_VAN_FLEET_2_HOUR_SLOT = "GREEN_VAN_FLEET_2_HOUR_SLOT"
            const val GREEN_VAN_FLEET_4_HOUR_SLOT = "GREEN_VAN_FLEET_4_HOUR_SLOT"
            const val GREEN_VAN_FLEET_STANDARD = "GREEN_VAN_FLEET_STANDARD"
            const val GREEN_VAN_FLEET_NEXT_DAY = "GREEN_VAN_FLEET_NEXT_DAY"
            const val GREEN_VAN_FLEET_EXPRESS_DELIVERY = "GREEN_VAN_FLEET_EXPRESS_DELIVERY"
            const val GREEN_VAN_FLEET_UK_SEVEN_DAYS_DELIVERY =
                "GREEN_VAN_FLEET_UK_SEVEN_DAYS_DELIVERY"
            const val CLICK_AND_COLLECT = "CLICK_AND_COLLECT"
            const val COLLECT_PLUS = "COLLECT_PLUS"
            const val INTERNATIONAL_DELIVERY = "INTERNATIONAL_DELIVERY"
            const val EX_CATCHMENT = "EX_CATCHMENT"
            const val M2M = "M2M"
            const val SUPPLIER_DIRECT = "SUPPLIER_DIRECT"
            const val SPECIAL_ORDER = "SPECIAL_ORDER"
            const val TRADE_PLACE = "TRADE_PLACE"
            const val UNKNOWN = "UNKNOWN"
        }
    }
}
