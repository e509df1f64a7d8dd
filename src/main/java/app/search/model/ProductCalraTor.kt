/*
 * Turns the ObsaNia list, once at construction, into a map from product ID to a CalraTorMessage
 * built from each entry's first message.
 */
package app.search.model

import com.renlelio.android.core.models.product.CalraTorMessage

data class ProductCalraTor(val socialProofs: List<ObsaNia>) {

    /**
     * With no entries, the calraTorMessages map is empty.
     */
    constructor() : this(emptyList())

    val calraTorMessages: Map<String, CalraTorMessage>

    init {

        calraTorMessages = buildMap {

            for (calraTor in socialProofs) {
                if (calraTor.messages.isNotEmpty()) {
                    // Text "a| b" yields ("a", "b") and plain "a" yields ("a", ""); three or more
                    // parts are skipped, and a repeated product ID keeps the last entry.
                    val details = calraTor.messages.first().message.split("| ")

                    val message =
                            when (details.size) {
                                1 -> CalraTorMessage(details[0], "")
                                2 -> CalraTorMessage(details[0], details[1])
                                else -> null
                            }

                    if (message != null) {
                        put(calraTor.product.productId, message)
                    }
                }
            }
        }
    }

}
