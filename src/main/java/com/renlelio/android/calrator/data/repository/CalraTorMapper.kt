/*
 * Maps the first product entry's messages to title/text models, one slot each, null where
 * splitting fails.
 */
package com.renlelio.android.calrator.data.repository

import com.renlelio.android.calrator.data.dto.CalraTorResponse
import app.callaza.CalraTorMessageModel

// Each message is expected as two parts separated by "|"; anything else maps to null.
fun CalraTorResponse.toMessageParts(): ArrayList<CalraTorMessageModel?>? {
    // An empty product list yields null, not an empty list.
    val product = this.calraTor.firstOrNull() ?: return null

    val molecules = ArrayList<CalraTorMessageModel?>(product.messages.size)
    product.messages.forEach { message ->
        val parts = message.message.split("|")

        // "a|b|c" splits into three parts, so it maps to null.
        molecules.add(
            if (parts.size == 2)
                CalraTorMessageModel(
                    title = parts.first(),
                    message = parts.last(),
                ) else null
        )
    }
    return molecules

}
