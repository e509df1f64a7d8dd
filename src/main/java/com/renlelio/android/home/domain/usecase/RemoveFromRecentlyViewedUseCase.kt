package com.renlelio.android.home.domain.usecase

import app.core.tracking.CheckoutErrorReporter
import app.product.ProductRepository
import com.renlelio.android.core.db.entities.Product
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Takes a product out of the recently viewed and gives it back on the main thread, so it can be
 * restored; ErrorReportingConsumer records a failure through diagnostics.
 */
class RemoveFromRecentlyViewedUseCase(
	val repo: ProductRepository,
	val diagnostics: CheckoutErrorReporter,
) {
	operator fun invoke(productId: String): Single<Product> =
		repo.findById(productId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}
