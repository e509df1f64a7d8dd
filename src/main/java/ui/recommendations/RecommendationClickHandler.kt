/*
 * Maps a click at a list position to the callback, passing the recommended product at that
 * position and a placement-and-index tracking string.
 */
package ui.recommendations

import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.product_common.models.RecommendedProduct
import java.util.Locale

class RecommendationClickHandler(
    private val callback: (RecommendedProduct, String) -> Unit,
    private val recommendations: List<RecommendedProduct>,
    private val title: String
) : (Destination, Int?) -> Unit {
    override fun invoke(destination: Destination, index: Int?) {
        // A null index drops the click.
        val indexValue = index ?: return
        val recommendedProduct = recommendations[indexValue]
        // For example, title "Customers Also Bought" at index 2 gives "|placement:customers also
        // bought|index:2|"; any other title uses the fixed placement.
        val linkTracking = if (title.lowercase(Locale.ROOT) == "customers also viewed" ||
            title.lowercase(Locale.ROOT) == "customers also bought"
        ) {
            "|placement:${title.lowercase(Locale.ROOT)}|index:$index|"
        } else {
            "|placement:OSPApp3|index:$index|"
        }
        callback(recommendedProduct, linkTracking)
    }
}
