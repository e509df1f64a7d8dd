/*
 * Applies to its single argument the behaviour chosen by the id fixed at construction: calling a
 * method on a view, copying a view state, or formatting a category. The argument is cast to the
 * type the branch needs, so callers must pair each id with the right argument. Ids 1 and 12 return
 * a new value; the rest return Unit.
 */
package com.renlelio.android.account_mvvm.presentation.component.calendar_doors

import com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountViewModel
import com.renlelio.android.product_common.models.FilterAndCategory
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsView
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsView2
import com.renlelio.android.wishlist.wish_lists.WishListView
import elmelia.ElmeLiaPickerView
import app.mvp.MvpView
import app.productview.ProductView

// One callback class shared by several screens; `id` selects the behaviour.
class CalendarDoorsUiCallback(private val id: Int) : Function1<Any?, Any> {
  override fun invoke(p1: Any?): Any {
    when(id) {
      0 -> return Unit
      1 -> {
        val content = p1 as ManageAccountViewModel.ManageAccountViewState.Content
        // Returns a new Content that keeps the first and third properties and sets the second to
        // false.
        return content.copy(content.component1(), false, content.component3())
      }
      2 -> {
        val view = p1 as ProductView
        view.showError()
        return Unit
      }
      3 -> return Unit
      4 -> {
        // The nullable cast lets a null argument through, and the safe call then skips
        // showLoading.
        val view = p1 as MvpView?
        view?.showLoading()
        return Unit
      }
      5 -> return Unit
      6 -> return Unit
      7 -> return Unit
      8 -> return Unit
      9 -> return Unit
      10 -> return Unit
      11 -> return Unit
      12 -> {
        val category = p1 as FilterAndCategory
        // For categoryName "Shoes" and filterName "Size" this returns "Shoes:Size".
        return category.categoryName + ":" + category.filterName
      }
      13 -> {
        val view = p1 as ElmeLiaPickerView
        view.refreshAddButton()
        return Unit
      }
      14 -> {
        val view = p1 as WishListDetailsView
        view.navigateToBasket()
        return Unit
      }
      15 -> return Unit
      16 -> return Unit
      17 -> return Unit
      18 -> return Unit
      19 -> {
        val view = p1 as WishListDetailsView2
        view.hideLoading()
        return Unit
      }
      else -> {
        // Any id above 19 or below 0 ends here, and the argument must then be a WishListView.
        val view = p1 as WishListView
        view.refresh()
        return Unit
      }
    }
  }
}
