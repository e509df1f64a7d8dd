/*
 * Turns a parsed reviews response into the data for the reviews screen: review cards, a header
 * with the rating breakdown and attribute bars, and the sort and filter chips. It reads the
 * context, date formatting, URL building and sort labels from the data source's repository data,
 * and the current sort type from its filter state. The overall-rating items and the filter chips
 * are both built from one CompositeReviewOverallRating made from the response and the filter
 * state. A rating therefore shows as selected in both places when its digits are in that object's
 * selected filter set. As an RxJava Function, it can be passed straight to an operator such as
 * map.
 */
package com.renlelio.android.review.repository

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import io.reactivex.rxjava3.functions.Function
import app.reviews.model.ReviewsParser
import app.reviews.ReviewsFilterOptionUiModel
import app.reviews.ReviewsSortingOptionUiModel
import review.presentation.model.ReviewCommentUiModel
import review.presentation.model.ReviewImageUiModel
import review.presentation.model.ReviewOverallRatingAttributeUiModel
import review.presentation.model.ReviewOverallRatingHeaderUiModel
import review.presentation.model.ReviewOverallRatingItemUiModel
import review.presentation.model.ReviewUiModel
import review.CompositeReviewOverallRating
import review.RatingsAndReviewsData
import review.buildAuthorDateText
import app.ui.stub.StubUiModel
import java.util.StringJoiner

class ReviewsMapper(
    private val dataSource: ReviewsDataSource
) : Function<ReviewsParser, RatingsAndReviewsData> {
    @Suppress("LongMethod")
    override fun apply(parsed: ReviewsParser): RatingsAndReviewsData {
        val context = dataSource.repositoryData.context
        val dateTimeUtils = dataSource.repositoryData.dateTimeUtils
        val urlProvider = dataSource.repositoryData.urlProvider
        val typesDataSource = dataSource.repositoryData.typesDataSource
        val filterState = dataSource.filterState

        // Each parsed review yields one ReviewUiModel, kept in the response's order, and an empty
        // review list gives an empty list.
        val reviewsByPrimaryRating = parsed.response.reviews
            .map { review ->
                // The parser keeps the review's id in rating, its title in reviewer, its text in
                // title, its external source in text, its media in comments and its comments in
                // media.
                val reviewId = review.rating
                val title = review.reviewer
                val text = review.title
                val date = review.buildAuthorDateText(context, dateTimeUtils)
                val rating = review.ratings.value
                val externalSource = review.text

                // Tags are matched as exact strings, so the featured, sample and partner flags are
                // each on only when that exact tag is present.
                val featured = review.tags.contains("isFeatured")
                // Only entries whose body is "image" become images. Their title holds the raw URL,
                // which is kept as is and also passed through buildAltText for the display URL.
                val images = review.comments
                    .filter { it.body == "image" }
                    .map { image ->
                        ReviewImageUiModel(
                            imageUrl = urlProvider.buildAltText(image.title),
                            rawImageUrl = image.title
                        )
                    }

                val helpfulCount = review.counts.helpfulCount
                val reportCount = review.counts.reportCount

                val attributes = review.attributes
                    .map { attribute ->
                        val label = "${attribute.title}: "
                        val value = attribute.body
                        // Searching from label.length keeps a value that also appears in the title
                        // from being found inside the label, for example title "M" with value "M".
                        val textToDisplay = label + value

                        // The value starts right after the label
                        val spanStart = textToDisplay.indexOf(value, label.length).toInt()

                        val builtSpan = SpannableStringBuilder(textToDisplay)

                        // Example: title "Size" and body "M" give "Size: M". The label length is
                        // 6, so spanStart is 6. The first span covers 0 to 5 ("Size:"), which
                        // leaves the space uncoloured. The second span covers 6 to 7 and colours
                        // "M" in neutral60.
                        builtSpan.setSpan(
                            ForegroundColorSpan(
                                context.getColor(R.color.brand_theme_night)
                            ),
                            0,
                            spanStart - 1,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        builtSpan.setSpan(
                            ForegroundColorSpan(
                                context.getColor(R.color.neutral60)
                            ),
                            spanStart,
                            builtSpan.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )

                        builtSpan
                    }

                // Sample and partner chip texts are joined one per line, and a review with neither
                // tag gets an empty string.
                val annotation = StringJoiner("\n").apply {
                    if (review.tags.contains("isSample")) {
                        add(context.getString(R.string.review_chip_sample))
                        // The second sample chip is added only for sample reviews whose text is
                        // not blank.
                        if (text.isNotBlank()) add(context.getString(R.string.review_chip_sample_with_comment))
                    }
                    if (review.tags.contains("isPartner")) add(context.getString(R.string.review_chip_partner))
                }.toString()

                // Only the comment with the latest timestamp is shown, and when there are no
                // comments, customerComment is null.
                val customerComment = review.media.maxByOrNull { it.timestamp }?.let {
                    ReviewCommentUiModel(
                        text = it.text,
                        authorLine = it.buildAuthorDateText(context, dateTimeUtils)
                    )
                }

                ReviewUiModel(
                    id = reviewId,
                    title = title,
                    text = text,
                    userAndCreatedDate = date,
                    rating = rating,
                    externalSource = externalSource,
                    isFeatured = featured,
                    reviewImageUiModels = images,
                    positiveFeedbackCount = helpfulCount,
                    negativeFeedbackCount = reportCount,
                    attributes = attributes,
                    sampleBadge = annotation,
                    comment = customerComment
                )
            }

        // Built once and shared by the filter chips and the overall-rating list below, so both use
        // the same summary and the same selected filter set.
        val compositeReviewsData = CompositeReviewOverallRating(
            parsed.response,
            filterState
        )

        // The chip row starts with the current sort option, labelled through typesDataSource. It
        // is followed by one filter chip per overall rating, in the summary's order.
        val sortingsAndFilters = buildList {
            val selected = filterState.sortingType
            val label = typesDataSource.getSortLabel(selected)
            add(ReviewsSortingOptionUiModel(label, selected))

            val overallRatingsLabels = compositeReviewsData.ratingSummary.overallRatings.map {
                val label = it.label

                // Filters are matched by the digits of the label only
                val rating = label.replace("[^0-9]".toRegex(), "")

                // A rating chip is disabled when no review has that rating, but it can still show
                // as selected if its digits are in the filter set.
                ReviewsFilterOptionUiModel(
                    text = label,
                    selected = compositeReviewsData.selectedFilters.filterSet.contains(rating),
                    enabled = it.numberOfReviews > 0
                )
            }
            addAll(overallRatingsLabels)
        }

        // The order of this list matters: one header comes first, then one item per overall
        // rating, then the attribute items, with any padding stub last.
        val overallRatingsMap = buildList {

            val value = compositeReviewsData.ratingSummary.value

            val bestGrade = compositeReviewsData.ratingSummary.maxValue
            val overallReviewAmount = compositeReviewsData.ratingSummary.count

            ReviewOverallRatingHeaderUiModel(
                averageValue = value,
                maxValue = bestGrade,
                reviewsTotal = overallReviewAmount
            ).let { add(it) }

            val listOfRatings = compositeReviewsData.ratingSummary.overallRatings
                .map {
                    val reviewsCount = it.numberOfReviews
                    // Every item carries the same total, the summary count, next to its own count,
                    // for example 20 of 80 reviews.
                    val reviewsTotal = compositeReviewsData.ratingSummary.count
                    val order = it.order
                    val label = it.label

                    // Same digit match as the filter chips: a label such as "4 stars" becomes "4",
                    // which is then looked up in the selected filter set.
                    val rating = label.replace("[^0-9]".toRegex(), "")

                    ReviewOverallRatingItemUiModel(
                        reviewsTotal = reviewsTotal,
                        reviewsCount = reviewsCount,
                        order = order,
                        label = label,
                        selected = compositeReviewsData.selectedFilters.filterSet.contains(rating),
                    )
                }
            addAll(listOfRatings)

            val filterAttributes = compositeReviewsData.filters.run {
                // Compared case-insensitively, so "Fit" and "WIDTH" are also drawn as one centred section.
                val excludeLowerCaseList = listOf("fit", "width")
                val attributesListOfRatings = this
                    .map {

                        // Each question: name, value out of maxValue, its two end labels and
                        // its order.
                        val label = it.title
                        val order = it.selectedPosition

                        // A lone attribute is typed and sized as a full-screen single item. With
                        // two or more attributes, every item uses the regular attribute type and
                        // is not full size.
                        val attributeType = if (this@run.size == 1) {
                            "REVIEW_OVERALL_SINGLE_ATTRIBUTE_ITEM"
                        } else {
                            "REVIEW_ATTRIBUTE_ITEM"
                        }

                        // multiFilledSections is false only for labels that lowercase to "fit" or
                        // "width", and it is true for every other attribute.
                        ReviewOverallRatingAttributeUiModel(
                            name = label,
                            value = it.rating.toInt(),
                            highestValue = it.ratingCount,
                            lowestValueLabel = it.body,
                            highestValueLabel = it.language,
                            order = order,
                            multiFilledSections = excludeLowerCaseList.contains(label.lowercase()).not(),
                            isFullScreenSize = size == 1,
                            type = attributeType
                        )
                    }

                // An odd number of attributes is padded with a stub item
                if (this.size > 1) {
                    // Example: three attributes give three items plus one stub, while four give
                    // four items. A single attribute, or none, is never padded.
                    if (this.size % 2 != 0) {
                        buildList {
                            addAll(
                                attributesListOfRatings
                            )
                            val uiModel = StubUiModel(
                                type = "REVIEW_ATTRIBUTE_STUB",
                                isFullSize = false,
                            )
                            add(uiModel)
                        }
                    } else {
                        attributesListOfRatings
                    }
                } else attributesListOfRatings
            }
            addAll(filterAttributes)
        }

        // The summary is passed through unchanged from the response.
        val reviewsOverallData = parsed.response.summary

        return RatingsAndReviewsData(
            summary = reviewsOverallData,
            reviews = reviewsByPrimaryRating,
            overallRating = overallRatingsMap,
            filters = sortingsAndFilters
        )
    }
}
