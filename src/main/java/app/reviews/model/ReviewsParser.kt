/*
 * Parses a paged reviews JSON response into one ReviewsContainer held in the response field, which
 * callers read after parseSuccess has run. Each object in the reviews array becomes a Review, and
 * its nested media, tags, rating questions and comments arrays are mapped into lists. The
 * top-level overall ratings object and rating questions array fill the container's ratings and
 * overallRatings. Missing arrays become empty lists, and missing objects leave the existing values
 * as they are.
 */
package app.reviews.model

import app.response.ResponseParser
import org.json.JSONObject
import review.Review
import review.ReviewContent
import review.ReviewDraft
import review.ReviewMedia
import review.ReviewTextPair
import review.ReviewsContainer

class ReviewsParser : ResponseParser() {

    /**
     * One container per parser; each parseSuccess call assigns its lists again.
     */
    val response = ReviewsContainer()

    override fun parseSuccess(response: String?) {
        // A null body is ignored; a body that is not a JSON object makes JSONObject throw
        // JSONException.
        response?.let {
            JSONObject(it).also {
                it.optJSONObject("summary")?.let {
                    // Summary values are read but not kept
                    it.optInt("totalResults")
                    it.optInt("totalPages")
                    it.optInt("pageSize")
                    it.optInt("currentPageNumber")
                }
                this.response.reviews = it.optJSONArray("reviews")?.let { reviews ->
                    (0 until reviews.length()).map {
                        // This unchecked cast throws ClassCastException when an element is not a
                        // JSON object, for example a JSON null. One malformed review then fails
                        // the whole parse rather than being skipped.
                        val reviewJO = reviews.opt(it) as JSONObject
                        Review().apply {
                            this.rating = reviewJO.optInt("id")
                            this.reviewer = reviewJO.optString("title")
                            this.title = reviewJO.optString("text")
                            // optLong gives 0 when the key is missing or cannot be read as a
                            // number.
                            this.timestamp = reviewJO.optLong("date")
                            this.comments = reviewJO.optJSONArray("media")?.let { mediaItems ->
                                (0 until mediaItems.length()).map {
                                    val mediaJO = mediaItems.opt(it) as JSONObject
                                    ReviewTextPair().apply {
                                        body = mediaJO.optString("type")
                                        title = mediaJO.optString("uri")
                                    }
                                }
                            } ?: listOf()
                            this.text = reviewJO.optString("externalSource")
                            this.tags = reviewJO.optJSONArray("tags")?.let { tagItems ->
                                (0 until tagItems.length()).map { tagItems.opt(it) as String }
                            } ?: listOf()
                            // Nested objects are read only when present; otherwise the Review's
                            // details, ratings and counts stay as constructed.
                            reviewJO.optJSONObject("reviewer")?.let {
                                this.details.text = it.optString("userName")
                            }
                            reviewJO.optJSONObject("overallRating")?.let {
                                this.ratings.fromJson(it)
                            }
                            reviewJO.optJSONObject("feedback")?.let {
                                // Counts missing from feedback default to 0 via optInt.
                                this.counts.helpfulCount = it.optInt("positiveCount")
                                this.counts.reportCount = it.optInt("negativeCount")
                            }
                            this.attributes = reviewJO.optJSONArray("ratingsQuestions")?.let { questions ->
                                (0 until questions.length()).map {
                                    val questionJO = questions.opt(it) as JSONObject
                                    ReviewContent().apply {
                                        this.title = questionJO.optString("name")
                                        this.body = questionJO.optString("valueLabel")
                                    }
                                }
                            } ?: listOf()
                            this.media = reviewJO.optJSONArray("comments")?.let { commentItems ->
                                (0 until commentItems.length()).map {
                                    val commentJO = commentItems.opt(it) as JSONObject
                                    ReviewMedia().apply {
                                        this.text = commentJO.optString("text")
                                        this.timestamp = commentJO.optLong("date")
                                        commentJO.optJSONObject("commenter")?.let {
                                            details.text = it.optString("userName")
                                        }
                                    }
                                }
                            } ?: listOf()
                        }
                    }
                } ?: listOf()
                (it.optJSONObject("overallRatings"))?.let {
                    // Filled in place via fromJson on the container's existing ratings object, not
                    // replaced.
                    this.response.ratings.fromJson(it)
                }
                this.response.overallRatings = it.optJSONArray("overallRatingsQuestions")?.let { questions ->
                    (0 until questions.length()).map {
                        // Same unchecked cast as for reviews: a non-object entry aborts parsing.
                        val questionJO = questions.opt(it) as JSONObject
                        ReviewDraft().apply {
                            title = questionJO.optString("name")
                            // optDouble returns NaN for a missing value, so rating becomes
                            // Float.NaN, not 0, when value is absent.
                            rating = questionJO.optDouble("value").toFloat()
                            ratingCount = questionJO.optInt("maxValue")
                            body = questionJO.optString("minValueLabel")
                            language = questionJO.optString("maxValueLabel")
                            selectedPosition = questionJO.optInt("order")
                        }
                    }
                } ?: listOf()
            }
        }
    }
}
