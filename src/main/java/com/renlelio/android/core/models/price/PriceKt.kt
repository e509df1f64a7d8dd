/*
 * Formats was, then1 and then2 in order; setOf merges equal values, and nulls or empty results are
 * dropped.
 */
@file:JvmName("PriceKt")

package com.renlelio.android.core.models.price

fun Price.getAllWasPrices(): List<String> =
        setOf(was, then1, then2)
                .asSequence()
                .map { priceToString(it, currency) }
                .filter(String::isNotEmpty)
                .toList()
