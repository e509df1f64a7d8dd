package quasaro

import app.ui.stub.ViewTypes
import com.renlelio.android.core.models.wishlist.WishList
import wishlist.WishListsFooterUiModel

/**
 * Builds the rows of the wish-list screen: the count header, one summary per list and the footer.
 * No lists give no rows, so the screen shows its empty state.
 */
class WishListSummaryFactory(
    private val itemCountMapper: WishListItemCountMapper,
    private val summaryMapper: WishListSummaryMapper
) {
    fun map(wishLists: List<WishList>): List<ViewTypes> {
        if (wishLists.isEmpty()) return emptyList()
        val rows = ArrayList<ViewTypes>()
        rows.add(itemCountMapper.transform(wishLists) as ViewTypes)
        summaryMapper.transformAllToOutput(wishLists).mapTo(rows) { it as ViewTypes }
        rows.add(WishListsFooterUiModel())
        return rows
    }
}
