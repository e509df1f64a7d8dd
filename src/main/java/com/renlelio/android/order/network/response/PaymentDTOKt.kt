/*
 * Keeps only the last four characters, so 123456789 gives 6789. Shorter strings come back
 * unchanged.
 */
package com.renlelio.android.order.network.response

private const val COUNT_OF_VISIBLE_NUMBERS_IN_CARD = 4

fun String.formatCardNumber(): String {
    return if (length >= COUNT_OF_VISIBLE_NUMBERS_IN_CARD)
        substring(length - COUNT_OF_VISIBLE_NUMBERS_IN_CARD)
    else this
}
