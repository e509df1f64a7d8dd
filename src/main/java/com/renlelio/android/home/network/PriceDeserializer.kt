/*
 * Turns a Gson element into a Price by writing it back out as text and parsing that text as an
 * org.json JSONObject, which Price.parse then reads.
 */
package com.renlelio.android.home.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.renlelio.android.product_common.models.Price

import java.lang.reflect.Type

import org.json.JSONObject

class PriceDeserializer : JsonDeserializer<Price> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Price {
        val price = Price()
        price.parse(JSONObject(json.toString()))
        return price
    }
}
