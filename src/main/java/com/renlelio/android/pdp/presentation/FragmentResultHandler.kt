/*
 * Handles a fragment result without reading its key or bundle. For kind 0 it launches
 * onSignInSuccess in the PDP view model's scope with the current product id; for any other kind it
 * either hides the keyboard or retries the PLP wishlist delegate's pending action.
 */
package com.renlelio.android.pdp.presentation

import android.os.Bundle

import androidx.lifecycle.viewModelScope

import com.renlelio.android.core.base.fragment.BaseFragment
import com.renlelio.android.plp.PlpFragment
import com.renlelio.android.plp.ProductListPresenter

import kotlinx.coroutines.launch

class FragmentResultHandler(val fragment: BaseFragment, val kind: Int) : Function2<String, Bundle, Unit> {

    // kind 0 handles the sign-in result on the PDP, any other kind on the PLP
    override operator fun invoke(key: String, bundle: Bundle) {
        when (kind) {
            0 -> {
                val fragment = fragment as PDPFragment
                val viewModel = fragment.viewModel
                // The product id is read here, before launching, so the coroutine gets the value
                // from when the result arrived.
                val productId = fragment.productId.value
                viewModel.viewModelScope.launch { onSignInSuccess(viewModel, productId) }
            }
            else -> {
                val plpPresenter = (fragment as PlpFragment).presenter as ProductListPresenter
                val wishlistPLPDelegate = plpPresenter.wlPlpDelegate
                val pendingActionModel = wishlistPLPDelegate.pendingActionModel
                // The retry is skipped only when a pending action exists with productSet true; a
                // null pending action is still retried.
                if (pendingActionModel != null && pendingActionModel.productSet) {
                    plpPresenter.view.hideKeyboard()
                    return
                }
                wishlistPLPDelegate.retryPendingAction()
            }
        }
    }
}
