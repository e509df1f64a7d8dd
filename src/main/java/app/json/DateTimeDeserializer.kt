/*
 * Gson deserializer that reads the element as a string and returns DateUtils.parseIso8601's result
 * with its flag set to true.
 */
package app.json

import app.support2.DateUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class DateTimeDeserializer constructor(private val dateTimeUtils: DateUtils) : JsonDeserializer<Any> {


    override fun deserialize(json: JsonElement, type: Type, context: JsonDeserializationContext): Any? {
        // json.asString throws for an element that is not a single primitive.
        return DateUtils.parseIso8601(json.asString, true)
    }
}
