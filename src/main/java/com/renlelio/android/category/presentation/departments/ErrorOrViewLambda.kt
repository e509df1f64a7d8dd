/*
 * A one-argument callback switched on kind. For kind 0 it takes a Throwable and publishes an Error
 * state on the target DepartmentsViewModel, with a RefreshRunnable retry that keeps the flag.
 * Other kinds open the colour-size selector on a WishListDetailsView2.
 */
package com.renlelio.android.category.presentation.departments

import com.renlelio.android.product_common.models.ColorSizeModel
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsView2

class ErrorOrViewLambda(val kind: Int, val target: Any, val flag: Boolean) :
    (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                with(p1 as Throwable) {
                    (target as DepartmentsViewModel).stateFlow.value =
                        DepartmentsViewModel.UiState.Error(this, RefreshRunnable(target, flag))
                }
            }
            else -> {
                val model = target as ColorSizeModel
                (p1 as WishListDetailsView2).showColorSizeSelector(model, flag)
            }
        }
    }
}
