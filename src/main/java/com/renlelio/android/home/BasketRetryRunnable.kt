/*
 * Repeats an add-to-basket request: run() calls HomeActivityPresenter.addProductToBasket with the
 * exact arguments captured at construction, including the original callbacks, so a retried add
 * behaves like the first attempt.
 */
package com.renlelio.android.home

import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.basket.BasketCache
import com.renlelio.android.core.models.product.ServiceModel

class BasketRetryRunnable(
    private val quantity: Int,
    private val properties: ASAFProperties?,
    private val presenter: HomeActivityPresenter,
    private val skuId: String,
    private val services: List<ServiceModel>,
    private val hideProgress: () -> Unit,
    private val hideNoInternet: () -> Unit,
    private val onProductAdded: (BasketCache) -> Unit,
    private val onHandleBasketError: (Throwable, Runnable) -> Unit,
    private val replaceExisting: Boolean,
) : Runnable {
    override fun run() {
        // Each run starts a new subscription held in the presenter's disposables, so running this
        // twice sends two add requests.
        presenter.addProductToBasket(
            skuId,
            quantity,
            services,
            properties,
            replaceExisting,
            onProductAdded,
            onHandleBasketError,
            hideProgress,
            hideNoInternet,
        )
    }
}
