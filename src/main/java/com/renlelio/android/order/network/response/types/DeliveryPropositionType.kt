/*
 * Holds the string values that identify delivery propositions in order responses, grouped by
 * fulfilment route, with camelCase values unlike the uppercase keys used by the other amount and
 * item types.
 */
package com.renlelio.android.order.network.response.types

@Retention(AnnotationRetention.RUNTIME)
annotation class DeliveryPropositionType {
    companion object {

        const val UNKNOWN = "unknown"

        // m2m
        const val M2M = "madeToMeasure"

        // special order
        const val SPECIAL_ORDER = "specialOrder"

        // supplier direct
        const val SUPPLIER_DIRECT = "supplierDirect"

        // sor supplier direct
        const val SOR_SUPPLIER_DIRECT = "sorSupplierDirect"

        /**
         * The one-man values differ only by slot suffix, so matching must use the whole string.
         */
        const val ONE_MAN_NAMED_MORNING = "oneManNamedMorning"
        const val ONE_MAN_NAMED_EVENING = "oneManNamedEvening"
        const val ONE_MAN_NAMED_DAY = "oneManNamedDay"
        const val ONE_MAN_STANDARD = "oneManStandard"

        /**
         * Constant names use digits while values spell numbers out, e.g.
         * GREEN_VAN_FLEET_2_HOUR_SLOT holds "greenVanFleetTwoHour".
         */
        const val GREEN_VAN_FLEET_2_HOUR_SLOT = "greenVanFleetTwoHour"
        const val GREEN_VAN_FLEET_4_HOUR_SLOT = "greenVanFleetFourHour"
        const val GREEN_VAN_FLEET_NEXT_DAY = "greenVanFleetNextDay"
        /**
         * This value begins with the next-day value, so a prefix test for "greenVanFleetNextDay"
         * would also accept it.
         */
        const val GREEN_VAN_FLEET_EXPRESS_DELIVERY = "greenVanFleetNextDayExpress"
        const val GREEN_VAN_FLEET_UK_SEVEN_DAYS_DELIVERY = "greenVanFleetSevenDays"
        const val GREEN_VAN_FLEET_STANDARD = "greenVanFleetStandard"

        // ex-catchment
        const val EX_CATCHMENT = "exCatchment"

        // inter delivery
        const val INTERNATIONAL_DELIVERY = "unknown"

        // click & collect
        const val CLICK_AND_COLLECT = "clickAndCollect"
        /**
         * Grouped with click and collect here, yet a distinct value that never equals
         * CLICK_AND_COLLECT.
         */
        const val COLLECT_PLUS = "collectPlus"

        // trade place
        const val TRADE_PLACE = "tradePlace"
    }
}
