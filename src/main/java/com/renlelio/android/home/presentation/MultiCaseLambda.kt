/*
 * Returns a HomepageModel's adapterItemId for id 0 and joins a FilterAndCategory's names for id 3.
 * It calls onAction on a WishListDetailsView for ids outside 0 to 7, and returns Unit for every
 * other id.
 */
package com.renlelio.android.home.presentation

import com.renlelio.android.core.models.ui.HomepageModel
import com.renlelio.android.product_common.models.FilterAndCategory
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsView

internal class MultiCaseLambda(
    private val id: Int,
) : (Any?) -> Any {
    // Several small lambdas share this class; the id picks which one runs.
    override fun invoke(value: Any?): Any {
        when(id) {
            0 -> {
                return (value as HomepageModel).adapterItemId
            }
            1 -> {
            }
            2 -> {
            }
            3 -> {
                val categoryName = (value as FilterAndCategory).categoryName
                // For example, categoryName "Shoes" and filterName "Size" give "Shoes:Size".
                return "$categoryName:${value.filterName}"
            }
            4 -> {
            }
            5 -> {
            }
            6 -> {
            }
            7-> {
            }
            else -> {
                (value as WishListDetailsView).onAction()
            }
        }
        return Unit
    }
}
