/*
 * Maps one delivery from an order response and builds its display text. getDeliveryMessage,
 * getDeliverySlot and getDescription each branch on the deliveryProposition code, and unmatched
 * codes fall to a default. The message and description return cancellation output first when the
 * order is fully cancelled. Collection messages get bold spans on times, dates and day counts
 * through setBoldSpan. hasMoreThanOneAddress checks a list of deliveries for differing addresses.
 */
package com.renlelio.android.order.network.response

import com.google.gson.annotations.SerializedName
import com.renlelio.android.order.network.response.types.DeliveryPropositionType
import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import com.renlelio.android.order.R
import app.support2.DateUtils
import app.support2.HtmlUtils
import app.support2.TimeRangeFormatter
import android.text.style.TypefaceSpan
import com.renlelio.android.ui.views.JLTypeface
import java.util.regex.Pattern

data class DeliveryDTO(
    @field:SerializedName("id")
    val id: String,
    @get:DeliveryPropositionType
    @field:SerializedName("deliveryProposition")
    val deliveryProposition: String?,
    @field:SerializedName("description")
    val description: String?,
    @field:SerializedName("address")
    val address: DeliveryAddressDTO?,
    @field:SerializedName("price")
    val price: AmountDTO?,
    @field:SerializedName("deliverySlot")
    val deliverySlot: DeliverySlotDTO?,
    @field:SerializedName("collection")
    val collection: CollectionDTO?,
    @field:SerializedName("items")
    val items: List<OrderItemDTO>,
    @field:SerializedName("consignments")
    val consignments: List<ConsignmentDTO>
)

/**
 * Passes the slot's start and end times straight to the formatter, so a null slot sends nulls for
 * both. The "to" wording suits spoken text.
 */
fun DeliveryDTO.getAccessibilitySlot(storeTimeUtils: TimeRangeFormatter): String = storeTimeUtils.formatTimeRange(
    openTime = deliverySlot?.startTime,
    closeTime = deliverySlot?.endTime,
    format = "%s to %s"
)

/**
 * Rewrites a "yyyy-MM-dd" date as weekday name, two-digit day and short month. It calls
 * convertPattern on DateUtils itself rather than on the receiver.
 */
private fun DateUtils.getDeliveryDate(date: String?) = DateUtils.convertPattern(
    patterFrom = "yyyy-MM-dd",
    patternTo = "EEEE dd MMM",
    inputDate = date
)

fun DeliveryDTO.getDeliveryMessage(context: Context, htmlUtils: HtmlUtils, hasSlot: Boolean, isOrderFullyCancelled: Boolean): CharSequence = when {
    /**
     * Cancellation wins over every proposition and yields an empty message.
     */
    isOrderFullyCancelled -> ""
    else -> when (deliveryProposition) {
        "supplierDirect",
        "greenVanFleetSevenDays",
        "exCatchment" -> context.getString(R.string.order_delivery_supplier_direct)
        "greenVanFleetStandard" -> {
            // The standard green van text depends on whether a slot is booked.
            if (hasSlot) context.getString(R.string.order_delivery_green_van_fleet_standard_with_slot)
            else context.getString(R.string.order_delivery_green_van_fleet_standard)
        }
        "unknown" -> context.getString(R.string.order_delivery_unknown)
        "greenVanFleetNextDay",
        "greenVanFleetNextDayExpress" -> context.getString(R.string.order_delivery_green_van_next_day)
        "greenVanFleetFourHour" -> context.getString(R.string.order_delivery_green_van_four_hour)
        "greenVanFleetTwoHour" -> context.getString(R.string.order_delivery_green_van_two_hour)
        "tradePlace" -> context.getString(R.string.order_delivery_trade_place)
        "oneManNamedMorning" -> context.getString(R.string.order_delivery_one_man_named_morning)
        "oneManNamedDay" -> context.getString(R.string.order_delivery_one_man_named_day)
        "oneManNamedEvening" -> context.getString(R.string.order_delivery_one_man_named_evening)
        "madeToMeasure" -> context.getString(R.string.order_delivery_made_to_measure)
        "sorSupplierDirect" -> {
            val string = context.getString(R.string.order_delivery_supplier_direct_husky_pay_info)
            // A blank resource gives an empty spannable. Otherwise the string is parsed as
            // legacy-mode HTML, so markup in the resource renders.
            if (string.isNullOrBlank()) SpannableString("")
            else Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY)
        }
        "specialOrder" -> context.getString(R.string.order_delivery_special_order)
        "clickAndCollect",
        "collectPlus" -> {
            // Strips the "Delivery: " prefix. A null description gives an empty spannable, and
            // none of the patterns below then match.
            val spannable = SpannableString(this.description?.replace("Delivery: ", "").orEmpty())
            // Only find 12 hour times, and set first
            Pattern.compile("(([0-9]|1[0-2])(pm|am))").setBoldSpan(context, spannable)
            // The greedy ".*" stretches the bold from the first weekday prefix to the last
            // four-digit run in the text.
            Pattern.compile("((Sun|Mon|Tues|Wednes|Thurs|Fri|Satur).*([0-9]{4}))").setBoldSpan(context, spannable)
            // Matches day counts only at the end of the text: 10–99 days, 2–9 days or exactly "1
            // day". For example, "ready in 14 days" bolds "14 days".
            Pattern.compile("([1-9][0-9]\\sdays\$)|([2-9]\\sdays\$)|(1 day\$)").setBoldSpan(context, spannable)
            spannable
        }
        else -> ""
    }
}

/**
 * Made-to-measure shows no slot and the evening proposition shows a fixed label. Every other code
 * formats the slot range with a hyphen.
 */
fun DeliveryDTO.getDeliverySlot(context: Context, storeTimeUtils: TimeRangeFormatter) = when (deliveryProposition) {
    "madeToMeasure" -> ""
    "oneManNamedEvening" -> context.getString(R.string.order_delivery_evening)
    else -> storeTimeUtils.formatTimeRange(
        openTime = deliverySlot?.startTime,
        closeTime = deliverySlot?.endTime,
        format = "%s - %s"
    )
}

/**
 * The fully cancelled check comes before any proposition. Named-day and next-day codes format the
 * slot date into the "delivery on" text, while supplier-style codes pass the server description
 * through, with null becoming "".
 */
fun DeliveryDTO.getDescription(context: Context, dateTimeUtils: DateUtils, isFullyCancelled: Boolean, hasSlot: Boolean): String =
    if (isFullyCancelled) context.getString(R.string.util_delivery_fully_cancelled)
    else when (deliveryProposition) {
        "oneManNamedMorning",
        "greenVanFleetNextDay",
        "oneManNamedEvening",
        "oneManNamedDay",
        "greenVanFleetNextDayExpress",
        "greenVanFleetFourHour",
        "greenVanFleetTwoHour",
        "tradePlace" -> context.getString(
            R.string.order_delivery_on,
            dateTimeUtils.getDeliveryDate(deliverySlot?.date)
        )

        "unknown" -> context.getString(
            R.string.order_delivery_unknown_description
        )
        "specialOrder" -> context.getString(
            R.string.order_delivery_special_order_description
        )

        "supplierDirect",
        "oneManStandard",
        "sorSupplierDirect",
        "greenVanFleetSevenDays",
        "exCatchment",
        "madeToMeasure" -> description.orEmpty()

        "greenVanFleetStandard" -> if (hasSlot) {
            context.getString(R.string.order_delivery_on, dateTimeUtils.getDeliveryDate(deliverySlot?.date))
        } else context.getString(R.string.order_delivery_green_van_fleet_standard_with_slot)

        "clickAndCollect",
        "collectPlus" -> {
            // Collection codes take the date from collectionFromDate, not from deliverySlot.
            val dateString = dateTimeUtils.getDeliveryDate(collection?.collectionFromDate)
            context.getString(R.string.order_collection_from_message, dateString)
        }

        else -> context.getString(R.string.order_delivery_default_description)
    }

fun List<DeliveryDTO>.hasMoreThanOneAddress(): Boolean {
    // Zero or one delivery can never have differing addresses.
    if (isNullOrEmpty() || size == 1) {
        return false
    }
    // Every address is compared with the first one using equals, which for the data class compares
    // all fields. Two null addresses count as equal.
    val expectedAddress = this[0].address
    return !this.all { it.address == expectedAddress }
}

// This will not cause a crash, if pattern is not found it will not attempt to set a span
private fun Pattern.setBoldSpan(context: Context, spannable: SpannableString) = this.matcher(spannable)
    .let { matcher ->
        if (matcher.find()) {
            // Bolds only the first match of the pattern. SPAN_EXCLUSIVE_EXCLUSIVE keeps text later
            // inserted at either edge from turning bold.
            spannable.setSpan(
                TypefaceSpan(JLTypeface.NOVA_MEDIUM.typeface(context)),
                matcher.start(),
                matcher.end(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
