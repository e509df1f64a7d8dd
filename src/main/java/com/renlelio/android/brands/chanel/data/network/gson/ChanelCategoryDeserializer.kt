/*
 * Custom Gson deserializer that walks container objects, then their splitColumn objects, and hands
 * each column's carousel and image parts back to the Gson context to be read as their own types.
 * Key lookup goes through two companion extension helpers, and input with none of these parts
 * fails to parse.
 */
package com.renlelio.android.brands.chanel.data.network.gson

import app.banner3.BannerImageDTO
import app.banner3.ChanelImagesDTO
import app.banner3.StandardImageDTO
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.lang.reflect.Type

/**
 * Flattens the splitColumn objects of all container members into one ChanelImagesDTO, a column's
 * carousel as a banner and its image as a category image; the keys match ignoring case.
 */
class ChanelCategoryDeserializer : JsonDeserializer<ChanelImagesDTO> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext,
    ): ChanelImagesDTO {
        // Order follows the JSON: columns keep the order of containers and entries, and within a
        // column the carousel banner, when present, comes before its image.
        val containerList =
            json.asJsonObject.getMatchingValues("container")
                .asSequence()
                // Type safety
                .filter(JsonElement::isJsonObject)
                .map(JsonElement::getAsJsonObject)
                .map { it.getMatchingValues("splitColumn") }
                .flatten()
                .flatMap { column ->
                    listOfNotNull(
                        column.getFirstMatchingObject("carousel")?.let { context.deserialize<BannerImageDTO>(it, BannerImageDTO::class.java) },
                        column.getFirstMatchingObject("image")?.let { context.deserialize<StandardImageDTO>(it, StandardImageDTO::class.java) },
                    )
                }
                .toList()

        val values =
            if (containerList.isEmpty()) {
                // Throwing makes Gson report a parse failure instead of returning an empty
                // ChanelImagesDTO; for example, containers whose columns hold neither a carousel
                // nor an image end here.
                throw JsonParseException("child not found")
            } else {
                ChanelImagesDTO(containerList)
            }

        return values
    }

    companion object {
        // Values of all members whose key matches case-insensitively; empty for a missing object
        private fun JsonObject?.getMatchingValues(key: String): List<JsonObject> =
            if (this == null) {
                emptyList()
            } else {
                entrySet()
                    .filter {
                        it.key.equals(key, ignoreCase = true)
                    }
                    .map(
                        {
                            // A matching value that is not a JSON object makes asJsonObject throw
                            // IllegalStateException, which ends deserialization.
                            it.value.asJsonObject
                        },
                    )
            }

        private fun JsonObject?.getFirstMatchingObject(key: String): JsonObject? =
            if (this == null) {
                null
            } else {
                entrySet()
                    .filter {
                        it.key.equals(key, ignoreCase = true)
                    }
                    .map {
                        // Only the first match is kept, so when two keys differ only by case, such
                        // as Image and image, the one earlier in the object wins.
                        it.value.asJsonObject
                    }
                    .firstOrNull()
            }
    }
}
