package app.events

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Converts a value built from maps with string keys, booleans, numbers, strings and enums
 * into a [JsonElement].
 */
fun Any?.toJsonElement(): JsonElement {
    return when (this) {
        null -> JsonNull
        is Map<*, *> -> {
            // LinkedHashMap keeps the source map's iteration order in the JSON object.
            val content = LinkedHashMap<String, JsonElement>()
            for ((key, value) in this) {
                // A non-String key throws ClassCastException. Lists and other types reach the else
                // branch and throw.
                content[key as String] = value.toJsonElement()
            }
            JsonObject(content)
        }
        is Boolean -> JsonPrimitive(this)
        is Number -> JsonPrimitive(this)
        is String -> JsonPrimitive(this)
        is Enum<*> -> JsonPrimitive(this.toString())
        else -> throw IllegalStateException("Can't serialize unknown type: $this")
    }
}
