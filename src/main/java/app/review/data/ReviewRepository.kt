/*
 * Holds a Context, date utilities, an image URL builder and a review sorting-menu factory as
 * public properties, with no behaviour.
 */
package app.review.data

import android.content.Context
import app.support2.DateUtils
import app.support2.ImageUrlBuilder
import com.renlelio.android.review.repository.ReviewSortingMenuFactory

class ReviewRepository(val context: Context, val dateTimeUtils: DateUtils, val urlProvider: ImageUrlBuilder, val typesDataSource: ReviewSortingMenuFactory)
