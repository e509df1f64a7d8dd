/*
 * Encodes a JsonPrimitive by dispatching on its kind, sending JsonNull to the null serializer and
 * every other value to the literal serializer. Decodes by reading a whole JSON element and
 * accepting it only if it is a primitive.
 */
package json.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.internal.JsonDecodingException

public object JsonPrimitiveSerializer : KSerializer<JsonPrimitive> {
    /**
     * Declared as a STRING primitive kind under the JsonPrimitive serial name.
     */
    override val descriptor: SerialDescriptor =
        buildSerialDescriptor("kotlinx.serialization.json.JsonPrimitive", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: JsonPrimitive) {
        asJsonEncoder(encoder)
        // Null is checked first; every other primitive is cast to JsonLiteral.
        if (value is JsonNull) encoder.encodeSerializableValue(JsonNullSerializer, JsonNull)
        else encoder.encodeSerializableValue(JsonLiteralSerializer, value as JsonLiteral)
    }

    override fun deserialize(decoder: Decoder): JsonPrimitive {
        // Unlike in serialize, the returned decoder is used here to read an element of any shape.
        val input = asJsonDecoder(decoder)
        val element = input.decodeJsonElement()
        // For example, input {"a":1} decodes to a JsonObject and fails here, reporting offset -1
        // and the element's text.
        if (element !is JsonPrimitive) throw JsonDecodingException(
            -1,
            "Unexpected JSON element, expected JsonPrimitive, had ${element::class}",
            element.toString()
        )
        return element
    }
}
