/*
 * Builds a sorting menu item from a sort type. It picks a localized label for the type and marks
 * the item selected when the type equals selectedSortType.
 */
package plp.sorting

import android.content.Context
import com.renlelio.android.core.network.SortBy
import com.renlelio.android.ui.model.ui.PlpSortingTypeMenuItemModel

class SortingMenuItemFactory(val context: Context) {

    fun createSortMenuItem(sortType: SortBy, selectedSortType: SortBy): PlpSortingTypeMenuItemModel {
        val text: String = context.getString(when (sortType) {
            SortBy.PRICE_UP -> R.string.plp_sorting_menu_item_price_up
            SortBy.PRICE_DOWN -> R.string.plp_sorting_menu_item_price_down
            SortBy.NEWNESS -> R.string.plp_sorting_menu_item_newness
            SortBy.RATING -> R.string.plp_sorting_menu_item_rating
            SortBy.POPULARITY -> R.string.plp_sorting_menu_item_popularity
            SortBy.DISCOUNT -> R.string.plp_sorting_menu_item_discount
            else -> R.string.plp_sorting_menu_item_recommended
        })

        // For example, NEWNESS with NEWNESS selected gives the newness label, marked selected.
        return PlpSortingTypeMenuItemModel(text, sortType, sortType == selectedSortType)
    }

}
