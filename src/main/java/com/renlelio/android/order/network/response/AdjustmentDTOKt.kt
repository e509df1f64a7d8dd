/*
 * Folds a list of adjustments into a UI model: amounts are summed per type and overall, and each
 * type's running sum, formatted as negative currency, lands in one of six fields chosen by
 * substring match on the type. Types matching none of them still add to orderSum; an empty list
 * gives all-empty strings and 0.0.
 */
package com.renlelio.android.order.network.response

import app.analytics.helpers.CurrencyFormatter
import app.order.model.OrderAdjustmentsUiModel

const val ALLOWANCE = "allowance"
const val PROMOTION = "promotion"
const val NKU = "nku"
const val GOODWILL = "goodwill"
const val PARTNER_DISCOUNT = "partnerDiscount"
const val BUNDLE_SAVING = "bundleSaving"

fun List<AdjustmentDTO>.toOrderAdjustmentsUiModel(priceUtils: CurrencyFormatter):OrderAdjustmentsUiModel{
    val map = hashMapOf<String,Double>()
    var total:Double = 0.0
    var bundleSaving = ""
    var partnerDiscount = ""
    var productAllowance = ""
    var goodwill = ""
    var promotion = ""
    var nku = ""
    forEachIndexed { _, promo ->
        val promoType = promo.type
        // Two "promotion" entries of 2.0 and 3.5 leave 5.5 here, so the promotion field ends up as
        // the formatted 5.5.
        map[promoType] = map[promoType]?.plus(promo.amount.value) ?: promo.amount.value
        total+=promo.amount.value
        val currency = priceUtils.formatNegativeCurrency(promo.amount.currency,map[promoType]?:0.0)
        // First match wins and contains is case-sensitive; different types hitting the same field
        // overwrite it, so only the last one's sum shows.
        when {
            promoType.contains(BUNDLE_SAVING) -> {
                bundleSaving = currency
            }

            promoType.contains(PARTNER_DISCOUNT) -> {
                partnerDiscount = currency
            }

            promoType.contains(ALLOWANCE) -> {
                productAllowance = currency
            }

            promoType.contains(GOODWILL) -> {
                goodwill = currency
            }

            promoType.contains(PROMOTION) -> {
                promotion = currency
            }

            promoType.contains(NKU) -> {
                nku = currency
            }
        }
    }
    return OrderAdjustmentsUiModel(
        bundleSaving = bundleSaving,
        productAllowance = productAllowance,
        partnerDiscount = partnerDiscount,
        goodwill = goodwill,
        promotion = promotion,
        nku = nku,
        orderSum = total
    )
}
