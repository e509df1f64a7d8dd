/*
 * Parses a product summary JSON response into mutable fields that callers read afterwards,
 * directly or by destructuring. The five componentN operators give the order: image URL, title,
 * rating questions, bottom-line question, category. parseSuccess must run first; until then the
 * strings and the question list are empty.
 */
package app.reviews.model

import app.response.ResponseParser
import org.json.JSONObject
import review.RatingQuestion

class ProductSummaryParser : ResponseParser() {

    var imageUrl = ""

    var title = ""

    var ratingsQuestions = listOf<RatingQuestion>()

    /**
     * A single instance is filled in place, so references taken before parsing see the parsed
     * values.
     */
    val bottomLineQuestion = RatingQuestion()

    var category = ""

    operator fun component1() = imageUrl

    operator fun component2() = title

    operator fun component3() = ratingsQuestions

    operator fun component4() = bottomLineQuestion

    operator fun component5() = category

    override fun parseSuccess(response: String?) {
        // A null response leaves every field unchanged; a body that is not a JSON object makes the
        // JSONObject constructor throw JSONException.
        response?.let {
            JSONObject(it).also {
                this.imageUrl = it.optString("imageUrl")
                this.title = it.optString("title")
                this.category = it.optString("category")
                it.optJSONArray("ratingsQuestions")?.let {
                    this.ratingsQuestions = buildList {
                        for (index in 0 until it.length()) {
                            it.getJSONObject(index)?.let {
                                add(RatingQuestion().apply {
                                    fromJson(it)
                                })
                            }
                        }
                    }
                }
                it.optJSONObject("bottomLineQuestion")?.let {
                    this.bottomLineQuestion.fromJson(it)
                }
            }
        }
    }
}
