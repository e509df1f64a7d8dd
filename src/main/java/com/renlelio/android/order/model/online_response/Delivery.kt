/*
 * Models one delivery of an order as parsed by Gson. It carries identifiers, a proposition string
 * for the delivery service, and nested address, price, collection and slot blocks. Propositions
 * are plain strings rather than an enum, so a value the app does not list still parses. The class
 * is open so other types can extend it.
 */
package com.renlelio.android.order.model.online_response

import com.google.gson.annotations.SerializedName

open class Delivery {
    @SerializedName("id") var id: String = ""
    @SerializedName("deliveryBatchId") var deliveryBatchId: String = ""

    /**
     * SOURCE retention drops the annotation at compile time. It only groups the proposition
     * constants and adds no runtime check.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class DeliveryPropositionType {
        companion object {
            const val UNKNOWN = "UNKNOWN"
            const val TRADE_PLACE = "TRADE_PLACE"
            const val COLLECT_PLUS = "COLLECT_PLUS"
            const val ONE_MAN_STANDARD = "ONE_MAN_STANDARD"
            const val ONE_MAN_NAMED_DAY = "ONE_MAN_NAMED_DAY"
            const val ONE_MAN_NAMED_MORNING = "ONE_MAN_NAMED_MORNING"
            const val ONE_MAN_NAMED_EVENING = "ONE_MAN_NAMED_EVENING"
            const val GREEN_VAN_FLEET_STANDARD = "GREEN_VAN_FLEET_STANDARD"
            const val GREEN_VAN_FLEET_NEXT_DAY = "GREEN_VAN_FLEET_NEXT_DAY"
            const val GREEN_VAN_FLEET_EXPRESS_DELIVERY = "GREEN_VAN_FLEET_EXPRESS_DELIVERY"
            const val GREEN_VAN_FLEET_2_HOUR_SLOT = "GREEN_VAN_FLEET_2_HOUR_SLOT"
            const val GREEN_VAN_FLEET_4_HOUR_SLOT = "GREEN_VAN_FLEET_4_HOUR_SLOT"
            const val GREEN_VAN_FLEET_UK_SEVEN_DAYS_DELIVERY = "GREEN_VAN_FLEET_UK_SEVEN_DAYS_DELIVERY"
            const val CLICK_AND_COLLECT = "CLICK_AND_COLLECT"
            const val M2M = "M2M"
            const val SPECIAL_ORDER = "SPECIAL_ORDER"
            const val EX_CATCHMENT = "EX_CATCHMENT"
            const val SUPPLIER_DIRECT = "SUPPLIER_DIRECT"
            const val INTERNATIONAL_DELIVERY = "INTERNATIONAL_DELIVERY"
            const val SOR_SUPPLIER_DIRECT = "SOR_SUPPLIER_DIRECT"
        }
    }

    /**
     * Stays UNKNOWN when the key is absent, but a JSON null or an unlisted string is stored as it
     * comes. Code comparing against these constants must expect other values.
     */
    @SerializedName("deliveryProposition") var deliveryProposition: String? = DeliveryPropositionType.UNKNOWN
    @SerializedName("description") var description: String? = ""
    @SerializedName("address") var address: AddressWithContact? = AddressWithContact()
    @SerializedName("price") var price: Price? = Price()
    /**
     * Collection here is this package's class, not kotlin.collections.Collection, because a
     * same-package declaration takes priority over default imports.
     */
    @SerializedName("collection") var collection: Collection? = Collection()
    @SerializedName("slot") var slot: Slot? = Slot()
}
