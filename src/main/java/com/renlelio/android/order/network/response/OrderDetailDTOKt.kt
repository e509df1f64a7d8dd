/*
 * Extension functions on OrderDetailDTO: one joins one delivery's address parts into multi-line
 * text, the other stores the whole order as JSON in an OrderCache marked ONLINE.
 */
package com.renlelio.android.order.network.response

import com.google.gson.Gson
import com.renlelio.android.core.db.entities.OrderCache
import com.renlelio.android.core.models.enums.OrderState

fun OrderDetailDTO.getFormattedAddress(position:Int) :String{
    var formattedAddress:String = ""
    // A position at or past the end of deliveries returns the empty string.
    if (deliveries.isNotEmpty() && position < deliveries.size){

        val address = deliveries[position].address
        val storeName = deliveries[position].collection?.storeName
        // Order is city, postcode, streets, then store name, with null or blank parts dropped;
        // city "Leeds", postcode "LS1", streets ["1 High St"] and store "Town" give
        // "Leeds,\nLS1,\n1 High St,\nTown".
        formattedAddress = listOf(
            listOf(address?.city, address?.postcode?.value),
            address?.streets ?: emptyList()
        ).flatten()
            .let { parts -> storeName?.let { parts + listOf(it) } ?: parts }
            .filter { !it.isNullOrBlank() }
            .joinToString(",${System.lineSeparator()}")
    }
    return formattedAddress
}

fun OrderDetailDTO.toOrderCache(): OrderCache {
    return OrderCache(
        id,
        Gson().toJson(this),
        OrderState.ONLINE
    )
}
