/*
 * Turns a parsed product-message response into a lookup from product id to a title and message
 * pair. Gson fills the private list, and parseSuccess reads it to build the map.
 */
package com.renlelio.android.product_common.response

import com.renlelio.android.core.models.product.CalraTorMessage
import com.google.gson.annotations.SerializedName
import app.response.ResponseParser

class ProductsCalraTorResponse: ResponseParser() {

    data class CalraTorProduct (
        @SerializedName("id") val id: String = ""
    )

    data class Message (
        @SerializedName("message") val message : String = ""
    )

    data class CalraTor(
        @SerializedName("product") val product : CalraTorProduct,
        @SerializedName("messages") val messages : List<Message>
    )

    @SerializedName("calraTor") private val socialProofs = emptyList<CalraTor>()

    /**
     * Replaced as a whole on each parseSuccess call and empty until then.
     */
    var calraTorMessages : HashMap<String, CalraTorMessage> =  HashMap()

    override fun parseSuccess(response: String?) {
        val hashMap = HashMap<String, CalraTorMessage>()
        /**
         * Products with no messages get no entry. If two entries share an id, the later one wins.
         */
        for (calraTor in socialProofs){
            if(calraTor.messages.isNotEmpty()){
                // The first message holds one or two parts separated by "|"; other shapes are skipped
                val splitMessages = calraTor.messages.first().message.split("|")
                // Example: "A|B" gives title A and message B, while "A|B|C" adds no entry.
                when(splitMessages.size){
                    // A single part becomes the title with an empty message.
                    1 -> CalraTorMessage(title = splitMessages[0],message = "")
                    2 -> CalraTorMessage(title = splitMessages[0],message = splitMessages[1])
                    else -> null
                }?.let {
                    hashMap.put(calraTor.product.id, it)
                }
            }
        }
        calraTorMessages = hashMap;
    }
}
