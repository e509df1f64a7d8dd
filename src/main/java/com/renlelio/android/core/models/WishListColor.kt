/*
 * Converts wish-list colors to and from a JSON object whose wishListsColors key holds an array of
 * items with colorHint and wishListId fields. The public parse reads that array and hands each
 * element to the private parse, while toJson writes the same shape.
 */
package com.renlelio.android.core.models

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import org.json.JSONArray
import org.json.JSONObject

data class WishListColor(
        val colorHint: String,
        val wishListId: String = ""
) {
    @Instrumented
    companion object {

        private const val COLOR_HINT = "colorHint"
        private const val WISH_LIST_ID = "wishListId"
        private const val WISH_LISTS_COLORS = "wishListsColors"

        fun parse(json: String): List<WishListColor> {

            // Malformed input makes this constructor throw a JSONException.
            val jRoot = JSONObject(json)
            // A missing or non-array key gives null here, so parse returns an empty list.
            val jWSArray = jRoot.optJSONArray(WISH_LISTS_COLORS)

            return if (jWSArray != null) {
               (0 until jWSArray.length()).map {
                    // The cast throws if an array element is not a JSON object.
                    parse(jWSArray.opt(it) as JSONObject)
                }
            } else {
                listOf()
            }
        }

        fun toJson(colors: List<WishListColor>): String {
            val jRoot = JSONObject()
            val wishListColor = JSONArray()
            colors.forEach {
                val jItem = JSONObject()
                jItem.put(COLOR_HINT, it.colorHint)
                jItem.put(WISH_LIST_ID, it.wishListId)
                wishListColor.put(jItem)
            }
            jRoot.put(WISH_LISTS_COLORS, wishListColor)
            return JSONObjectInstrumentation.toString(jRoot)
        }

        private fun parse(jo: JSONObject): WishListColor {
            // optString gives an empty string for absent keys.
            val colorHint = jo.optString(COLOR_HINT)
            val wishListId = jo.optString(WISH_LIST_ID)
            return WishListColor(colorHint, wishListId)
        }
    }
}
