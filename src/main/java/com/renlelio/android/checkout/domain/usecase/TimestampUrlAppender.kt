/*
 * Adds a timestamp query parameter holding the current time to a URL, and returns the input
 * unchanged if building the new URL throws.
 */
package com.renlelio.android.checkout.domain.usecase

import android.net.Uri
import logging.AppLogger

class TimestampUrlAppender() {

    companion object {

        @JvmStatic
        fun appendTimestamp(url: String): String {
            var expressUrl = url
            // The value is in milliseconds since the epoch, not seconds.
            val unixTime = System.currentTimeMillis()
            try {
                val uri = Uri.parse(url)
                // An existing timestamp parameter is not replaced, because appendQueryParameter
                // adds another one.
                expressUrl = uri.buildUpon()
                    .appendQueryParameter("timestamp", unixTime.toString())
                    .build().toString()
            } catch (e: Exception) {
                // The exception is only logged, and expressUrl still holds the original url here.
                AppLogger.e(e)
            }
            return expressUrl
        }
    }
}
