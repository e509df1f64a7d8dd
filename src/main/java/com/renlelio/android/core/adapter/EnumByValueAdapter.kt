/*
 * Turns string-valued enums into JSON by their value and back again, caching a value-to-constant
 * map on the first read.
 */
package com.renlelio.android.core.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import app.core.values.StringValued
import java.lang.reflect.Type

class EnumByValueAdapter<T> : JsonDeserializer<T>, JsonSerializer<T> where T : Enum<T>, T : StringValued {

    // Lazily built lookup from serialized value to enum constant.
    private var valueMap: Map<String, T>? = null

    override fun serialize(src: T, type: Type, context: JsonSerializationContext) = JsonPrimitive(src.value)

    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): T? {
        // The map is built once from the first call's enum type and then reused, so one instance
        // serves one enum; an unmatched string yields null, and for duplicate values the last
        // constant wins.
        return (valueMap ?: (type as Class<T>).enumConstants?.associateBy { it.value }?.apply {
            valueMap = this
        })?.get(json.asString)
    }
}
