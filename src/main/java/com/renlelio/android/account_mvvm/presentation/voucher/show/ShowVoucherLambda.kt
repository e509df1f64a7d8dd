/*
 * Dispatches one callable object to nine screen-specific handlers plus a fallback, chosen by kind.
 * Each branch casts capture and arg to the types it needs, so a kind paired with the wrong objects
 * fails with a ClassCastException at the first cast. Every branch returns Unit except kind 6,
 * whose result is a grid span, so callers of the other kinds get nothing useful back.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.show

import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize
import androidx.paging.compose.LazyPagingItems
import arcalibration.ArCalibrationView
import app.category.model.CategoryPage
import com.renlelio.android.category.presentation.category.CategoriesViewModel
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.models.account.CustomerModel
import com.renlelio.android.core.models.ui.UgcComponent
import com.renlelio.android.home.HomeViewModel
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaViewModel
import com.renlelio.android.plp.ProductListPresenter
import com.renlelio.android.ugc.domain.models.UgcComponentHeaderModel
import com.renlelio.android.ui.model.ar.CalibrationViewType
import com.renlelio.android.ui.model.ar.ColorPickerUiModel
import com.renlelio.android.ui.views.ar.colorPicker.ColorPicker
import com.renlelio.android.wishlist.wish_lists.WishListView
import app.plp.model.ActionData

// Shared single-argument callback; [kind] selects which screen's handler runs on [capture].
class ShowVoucherLambda(
    val capture: Any?,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val fragment = capture as ShowVoucherFragment
                val voucher = arg as Voucher
                // onVoucherActivated runs only when rewardDetailsFragment is non-null; otherwise
                // the activated voucher is dropped.
                fragment.rewardDetailsFragment?.onVoucherActivated(voucher)
                Unit
            }
            1 -> {
                val calibrationViewType = capture as CalibrationViewType
                val view = arg as ArCalibrationView
                view.showCalibration(calibrationViewType)
                Unit
            }
            2 -> {
                val viewModel = capture as CategoriesViewModel
                val categoryPage = arg as CategoryPage
                viewModel.viewState.value = CategoriesViewModel.ViewState.CategoryLoaded(categoryPage)
                Unit
            }
            3 -> {
                val viewModel = capture as HomeViewModel
                @Suppress("UNCHECKED_CAST")
                val newRecentlyViewedIds = arg as List<String>
                // The ids are stored before loadHomeContent(true) runs, so the reload can read the
                // new list.
                viewModel.recentlyViewedIds = newRecentlyViewedIds
                viewModel.loadHomeContent(true)
                Unit
            }
            4 -> {
                val viewModel = capture as TeldaRiaViewModel
                val customerModel = arg as CustomerModel
                // Addresses are copied onto the view model before updateUiState, so the rebuilt
                // state includes them.
                viewModel.addresses = customerModel.addresses
                viewModel.updateUiState()
                Unit
            }
            5 -> {
                val presenter = capture as ProductListPresenter
                val result = arg as ActionData
                val view = presenter.view
                view.hideProgress()
                view.hideErrorView()
                // A failed result shows the error view but still goes on to open refinements below
                // with whatever filters data already holds.
                if (!result.isSuccess) {
                    view.showErrorView()
                } else if (!result.keepFilters) {
                    val categoryTitle = presenter.data.categoryTitle
                    // A null or blank title is filled from the result before mapping, because
                    // mapFilters receives the title; for example, a null title and a result title
                    // of "Sofas" pass "Sofas" to mapFilters.
                    if (categoryTitle.isNullOrBlank()) {
                        presenter.data.categoryTitle = result.categoryTitle
                    }
                    val data = presenter.data
                    val currentTitle = data.categoryTitle
                    data.filtersContent = presenter.searchResultsMapper.mapFilters(presenter.searchResults, data, currentTitle)
                }
                val data = presenter.data
                // hasFilters is false when mapping produced an empty collection, and
                // openRefinements receives it as a flag.
                val hasFilters = data.filtersContent.isNotEmpty()
                val isSearch = presenter.isSearch
                val searchTerm = presenter.searchTerm
                presenter.refinementsNavigator.openRefinements(
                    data,
                    presenter.selectedSortOption,
                    hasFilters,
                    presenter.productCount,
                    presenter.breadcrumbs,
                    isSearch,
                    searchTerm,
                    presenter.pageTitle,
                    presenter.source
                )
                presenter.updateRefinementsButton()
                Unit
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val ugcGalleryItems = capture as LazyPagingItems<UgcComponent>
                val index = arg as Int
                // Header items span the full width of the staggered grid, and every other item
                // takes a single lane.
                if (ugcGalleryItems[index] is UgcComponentHeaderModel) {
                    StaggeredGridItemSpan.FullLine
                } else {
                    StaggeredGridItemSpan.SingleLane
                }
            }
            7 -> {
                val picker = capture as ColorPicker
                val data = arg as ColorPickerUiModel
                picker.onColorSelected(data)
                Unit
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val textFieldSize = capture as MutableState<Size>
                val coordinates = arg as LayoutCoordinates
                // Coordinates report an integer pixel size; toSize converts it to a float Size
                // stored for later reads.
                textFieldSize.value = coordinates.size.toSize()
                Unit
            }
            else -> {
                // Reached for any kind outside 0 to 8, including negative values.
                val wishLists = capture as List<*>
                val view = arg as WishListView
                view.setWishLists(wishLists)
                Unit
            }
        }
    }
}
