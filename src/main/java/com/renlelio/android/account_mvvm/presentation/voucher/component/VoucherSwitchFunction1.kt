/*
 * Applies one of six actions to its argument, chosen by kind, each casting the captured object to
 * the type it needs: a semantics label, view-model state updates, list error display, a product
 * click or clearing focus. A wrong type or null makes the casts throw.
 */
package com.renlelio.android.account_mvvm.presentation.voucher.component

import android.view.View
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.renlelio.android.category.presentation.category.CategoriesViewModel
import com.renlelio.android.home.HomeViewModel
import com.renlelio.android.plp.PlpListener
import com.renlelio.android.plp.ProductListPresenter
import product.gallery.ProductImageAdapter
import lambdas.ViewModelLambda
import androidx.compose.ui.semantics.contentDescription

class VoucherSwitchFunction1(
    val captured: Any,
    val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                (p1 as SemanticsPropertyReceiver).contentDescription = captured as String
            }
            1 -> {
                val model = captured as CategoriesViewModel
                // Replaces the current state with an Error carrying the throwable and a
                // ViewModelLambda built from the model.
                model.state.value = CategoriesViewModel.UiState.Error(ViewModelLambda(model, 6), p1 as Throwable)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (captured as HomeViewModel).recentlyViewedIds = p1 as List<String>
            }
            3 -> {
                val presenter = captured as ProductListPresenter
                (presenter.view as PlpListener).showError(androidx.camera.camera2.internal.g_2(presenter, 5), p1 as Throwable)
            }
            4 -> {
                // The cast only checks that the argument is a View; its value is unused.
                p1 as View
                val adapter = captured as ProductImageAdapter
                // Reports the adapter's current item, not anything taken from the clicked view.
                adapter.productClickListener.invoke(adapter.item)
            }
            else -> {
                (captured as FocusManager).clearFocus(false)
            }
        }
    }
}
