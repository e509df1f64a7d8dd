/*
 * Serializes and deserializes JsonObject as a map of string keys to JSON elements, delegating both
 * directions to a map serializer of String to JsonElementSerializer. The descriptor mirrors that
 * map's descriptor but reports the JsonObject serial name.
 */
package json.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElementSerializer
import kotlinx.serialization.json.JsonObject

public object JsonObjectSerializer : KSerializer<JsonObject> {
    /**
     * Takes every descriptor property from the map serializer's descriptor and overrides only
     * serialName.
     */
    object JsonObjectDescriptor :
        SerialDescriptor by MapSerializer(String.serializer(), JsonElementSerializer).descriptor {
        override val serialName: String
            get() = "kotlinx.serialization.json.JsonObject"
    }

    override val descriptor: SerialDescriptor = JsonObjectDescriptor
    override fun serialize(encoder: Encoder, value: JsonObject) {
        // The result is discarded; only the call is needed before encoding.
        asJsonEncoder(encoder)
        MapSerializer(String.serializer(), JsonElementSerializer).serialize(encoder, value)
    }

    override fun deserialize(decoder: Decoder): JsonObject {
        asJsonDecoder(decoder)
        // The decoded map is wrapped into a JsonObject.
        return JsonObject(
            MapSerializer(
                String.serializer(),
                JsonElementSerializer
            ).deserialize(decoder)
        )
    }
}
