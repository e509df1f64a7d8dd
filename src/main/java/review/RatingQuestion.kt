/*
 * Fills one rating question from JSON: it reads the name, then builds the list of selectable
 * values from the valueMap array.
 */
package review

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Single Subrating Data
class RatingQuestion {
    var name: String = ""
    var ratingValues: List<RatingValue2> = listOf()

    @Throws(JSONException::class)
    fun fromJson(ratingQuestionJO: JSONObject) {
        name = ratingQuestionJO.optString("name")

        // If valueMap is missing or is not an array, ratingValues is left as it was rather than
        // cleared.
        val valueMapJA: JSONArray? = ratingQuestionJO.optJSONArray("valueMap")
        if (valueMapJA != null) {
            val ratingValueList = mutableListOf<RatingValue2>()
            repeat(valueMapJA.length()) { i ->
                val ratingValueJO = valueMapJA.getJSONObject(i) ?: return@repeat
                val ratingValue = RatingValue2()
                ratingValue.id = ratingValueJO.optString("id")
                // optInt gives 0 when value is absent or not numeric.
                ratingValue.value = ratingValueJO.optInt("value")
                ratingValue.label = ratingValueJO.optString("label")

                ratingValueList.add(ratingValue)
            }

            // The list is assigned only after the loop ends, so a JSONException partway through
            // keeps the previous list.
            ratingValues = ratingValueList
        }
    }
}
