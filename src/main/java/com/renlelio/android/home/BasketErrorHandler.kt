/*
 * Turns a failed add-to-basket call into a retry: when invoked with the error, it wraps the same
 * add arguments and callbacks in a BasketRetryRunnable and passes the error and that runnable to
 * onHandleBasketError, which decides whether and when to run it.
 */
package com.renlelio.android.home

import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.basket.BasketCache
import com.renlelio.android.core.models.product.ServiceModel

class BasketErrorHandler(
    private val quantity: Int,
    private val properties: ASAFProperties?,
    private val presenter: HomeActivityPresenter,
    private val skuId: String,
    private val services: List<ServiceModel>,
    private val hideProgress: () -> Unit,
    private val hideNoInternet: () -> Unit,
    private val onProductAdded: (BasketCache) -> Unit,
    private val onHandleBasketError: (Throwable, Runnable) -> Unit,
    private val replaceExisting: Boolean
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // A retry that fails again comes back through addProductToBasket, which builds a fresh
        // handler and runnable for it.
        onHandleBasketError.invoke(
            it,
            BasketRetryRunnable(
                quantity,
                properties,
                presenter,
                skuId,
                services,
                hideProgress,
                hideNoInternet,
                onProductAdded,
                onHandleBasketError,
                replaceExisting,
            ),
        )
    }
}
