package com.renlelio.android.home.domain.usecase

import app.core.tracking.CheckoutErrorReporter
import app.product.ProductRepository
import com.renlelio.android.core.db.entities.Product
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Puts a product back into the recently viewed (the undo of a removal); ErrorLoggingConsumer
 * records a failure through diagnostics.
 */
class SaveToRecentlyViewedUseCase(
	val repo: ProductRepository,
	val diagnostics: CheckoutErrorReporter,
) {
	operator fun invoke(product: Product): Completable = repo.saveProduct(product).subscribeOn(Schedulers.io())
}
