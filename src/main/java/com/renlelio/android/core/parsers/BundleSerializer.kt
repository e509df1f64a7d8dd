/*
 * Converts between Android Bundles and Gson JSON, for use as a Gson type adapter. Serializing is
 * flat: only top-level String, Boolean and Int values become JSON properties. Deserializing walks
 * the JSON tree recursively and merges the entries of nested objects and arrays into one flat
 * Bundle. Because of that merge, nested keys can overwrite outer ones, and the original nesting is
 * lost.
 */
package com.renlelio.android.core.parsers

import androidx.core.os.bundleOf
import android.os.Bundle
import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.io.Serializable
import java.lang.reflect.Type

class BundleSerializer : JsonSerializer<Bundle>, JsonDeserializer<Bundle> {

    override fun serialize(
        src: Bundle?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val jsonElement = JsonObject()
        src?.keySet()?.forEach {
            // Values of any other type, such as Long, Double, arrays or nested Bundles, match no
            // branch and are dropped without error.
            when (val value = src[it]) {
                is String -> jsonElement.addProperty(it, value)
                is Boolean -> jsonElement.addProperty(it, value)
                is Int -> jsonElement.addProperty(it, value)
            }
        }

        return jsonElement
    }

    /**
     * Any input that is not a JSON object, including null, arrays and primitives, yields an empty
     * Bundle.
     */
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Bundle =
        if (json != null && json is JsonObject) {
            jsonObjectToBundle(json.asJsonObject)
        } else Bundle()

    companion object {

        private fun jsonObjectToBundle(json: JsonObject): Bundle {
            val bundle = Bundle()
            json.entrySet().forEach {
                // Nested objects are flattened, so their entries land at the top level:
                // {"a":{"b":1}} gives key b with value 1, and there is no key a.
                val bundleToPut: Bundle = when (it.value) {
                    is JsonObject -> jsonObjectToBundle(it.value.asJsonObject)
                    is JsonArray -> jsonArrayToBundle(it.value.asJsonArray)
                    else -> bundleOf(it.key to it.value.toSerializable())
                }
                // putAll overwrites on duplicate keys, so an entry merged later replaces an
                // earlier one with the same name.
                bundle.putAll(bundleToPut)
            }
            return bundle
        }

        private fun jsonArrayToBundle(json: JsonArray): Bundle {
            val bundle = Bundle()
            json.forEach {
                // Array elements have no key of their own, so primitive and null elements are
                // skipped and only nested objects or arrays add entries.
                val bundleToPut: Bundle = when (it) {
                    is JsonObject -> jsonObjectToBundle(it.asJsonObject)
                    is JsonArray -> jsonArrayToBundle(it.asJsonArray)
                    else -> return@forEach
                }
                bundle.putAll(bundleToPut)
            }
            return bundle
        }

        // A JSON null matches none of the branches and becomes a null value stored under its key.
        private fun JsonElement.toSerializable(): Serializable? = when {
            this.isJsonPrimitive -> {
                when {
                    this.asJsonPrimitive.isString -> this.asString
                    this.asJsonPrimitive.isBoolean -> this.asBoolean
                    // Numbers are narrowed to Int, so 2.7 becomes 2.
                    this.asJsonPrimitive.isNumber -> this.asNumber.toInt()
                    else -> null
                }
            }
            this.isJsonArray -> this.asJsonArray.map { it.toSerializable() } as Serializable
            this.isJsonObject -> {
                val jsonObject = this.asJsonObject
                jsonObject.entrySet().associate { it.key to it.value.toSerializable() } as Serializable
            }
            else -> null
        }
    }
}
