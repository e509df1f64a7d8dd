/*
 * Sorts the payloads of a list of providers by payload type. Each of the four JSON types replaces
 * its own field, so the last provider of a type wins. The other types are appended to one of the
 * two lists. primaryItems is emptied at the start of each collect, but secondaryItems is not, so
 * it grows across calls.
 */
package app.events

import org.json.JSONObject

internal class JsonPayloadBuilder {
    val primaryItems = mutableListOf<Any>()
    val secondaryItems = mutableListOf<Any>()
    var viewJson: JSONObject = JSONObject()
    var layoutJson: JSONObject = JSONObject()
    var styleJson: JSONObject = JSONObject()
    var attributesJson: JSONObject = JSONObject()

    suspend fun collect(data: ArrayList<JsonPayloadProvider>) {
        primaryItems.clear()
        data.forEach {
            when (it.payloadType()) {
                // Each of these casts throws ClassCastException if the payload is not a
                // JSONObject.
                JsonPayloadType.VIEW_HIERARCHY -> viewJson = it.payload() as JSONObject
                JsonPayloadType.LAYOUT_SPEC -> layoutJson = it.payload() as JSONObject
                JsonPayloadType.STYLE_SPEC -> styleJson = it.payload() as JSONObject
                JsonPayloadType.FEATURE_ATTRIBUTES -> attributesJson = it.payload() as JSONObject

                JsonPayloadType.VIEWS_OUTSIDE_RENDER_TREE,
                JsonPayloadType.TRANSITION_ROOT ->
                    primaryItems.add(it.payload())

                JsonPayloadType.INTERNAL_VIEWS ->
                    secondaryItems.add(it.payload())
            }
        }
    }

}
