package review

import app.compose.util.MiscUtils
import app.ui.stub.ViewTypes as CompositeViewType

/**
 * Each list holds view types rather than review models.
 */
data class RatingsAndReviewsData(
    val summary: MiscUtils,
    val reviews: List<CompositeViewType>,
    val overallRating: List<CompositeViewType>,
    val filters: List<CompositeViewType>
)
