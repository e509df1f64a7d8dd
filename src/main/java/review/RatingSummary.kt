/*
 * Holds an aggregate rating. fromJson overwrites every field from a JSONObject, and org.json opt
 * defaults cover missing keys.
 */
package review

import org.json.JSONObject

class RatingSummary {
    var value: Float = 0.0f

    var maxValue: Int = 0

    var count: Int = 0

    var overallRatings: List<RatingItem> = emptyList()

    fun fromJson(json: JSONObject) {
        // A missing "value" makes optDouble return NaN, so value becomes Float.NaN rather than 0.
        this.value = json.optDouble("value").toFloat()
        this.maxValue = json.optInt("maxValue")
        this.count = json.optInt("count")
        // If "overallRatingsItems" is missing or is not an array, the list becomes empty.
        this.overallRatings = json.optJSONArray("overallRatingsItems")
            ?.let { array ->
                (0 until array.length()).map { index ->
                    val item = array.opt(index) as JSONObject
                    RatingItem().apply {
                        this.numberOfReviews = item.optInt("numberOfReviews")
                        this.order = item.optInt("order")
                        this.label = item.optString("label")
                    }
                }
            }
            ?: emptyList()
    }

}
