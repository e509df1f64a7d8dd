/*
 * Turns PriceData into PriceUiData and renders that as styled text. toPriceUiData puts the
 * currency symbol in front of each amount and drops empty earlier prices. decoratePrice then
 * builds a SpannableStringBuilder in a fixed order: each was price struck through and followed by
 * the separator, then the now price in the given colour. Only the now price's extracted text is
 * shown.
 */
@file:JvmName("PriceUiDataKt")

package com.renlelio.android.product_common.models

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan

import androidx.annotation.ColorInt

import com.renlelio.android.core.models.wishlist.PriceData
import com.renlelio.android.product_common.mappers.BffPriceMapper.NowPriceParser

import java.util.Currency

/**
 * Formats the prices based on the given data
 *
 * @param spaceBetweenPrices , e.g " "
 * @param color colour of the now price
 */
fun PriceUiData.decoratePrice(
    spaceBetweenPrices: String,
    @ColorInt color: Int
): CharSequence =
    if (wasPriceList.isEmpty()) {
        // With no was prices, the now price comes back as plain text and is never passed through
        // NowPriceParser.
        nowPrice
    } else {
        val decoratedPrice = SpannableStringBuilder()
        // Was Prices
        addWasPrice(spaceBetweenPrices, wasPriceList, decoratedPrice)
        // Now Price
        addNowPrice(nowPrice, color, decoratedPrice)

        decoratedPrice
    }

/**
 * Prepends the symbol Currency reports for the default locale. An empty price gives an empty
 * string, which getAllWasPrices filters out. An unknown currency code makes Currency.getInstance
 * throw.
 */
private fun priceToString(price: String, currencyCode: String): String =
    Currency.getInstance(currencyCode).symbol.run {
        if (price.isNotEmpty()) "$this$price" else ""
    }

/**
 * Keeps the order was, then1, then2 and drops empty entries, so the list holds zero to three
 * items.
 */
private fun PriceData.getAllWasPrices(): List<String> =
    listOf(
        was,
        then1,
        then2
    ).asSequence()
        .map { priceToString(it, currency) }
        .filter(String::isNotEmpty)
        .toList()

fun addWasPrice(
    spaceBetweenPrices: String,
    wasPriceList: List<String>,
    decoratedPrice: SpannableStringBuilder
) {
    // The separator is appended after every was price, including the last. For example,
    // ["£20","£15"] with " " gives "£20 £15 " before the now price.
    wasPriceList.forEach { wasPrice ->
        // Strike through the was price
        val wasPriceSpan = SpannableString(wasPrice)
        wasPriceSpan.setSpan(
            StrikethroughSpan(),
            0,
            wasPrice.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        decoratedPrice.append(wasPriceSpan)

        // The space character
        decoratedPrice.append(spaceBetweenPrices)
    }
}

/**
 * Only the text returned by extractNowText is coloured and appended, not the raw price string.
 */
fun addNowPrice(
    price: String,
    @ColorInt color: Int,
    decoratedPrice: SpannableStringBuilder
) {
    // Mark the now price colour
    val nowPriceText: String = NowPriceParser.extractNowText(price)
    val nowPriceSpan = SpannableString(nowPriceText)
    nowPriceSpan.setSpan(
        ForegroundColorSpan(color),
        0,
        nowPriceText.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    decoratedPrice.append(nowPriceSpan)
}

/**
 * nowPrice becomes empty when now is empty, because priceToString returns "" for it.
 */
fun PriceData.toPriceUiData() = PriceUiData(
    nowPrice = priceToString(now, currency),
    wasPriceList = getAllWasPrices()
)
