/*
 * Action that calls the DAO's clearProducts when a Completable runs it.
 */
package app.product

import io.reactivex.rxjava3.functions.Action

class ProductClearAction(val repository: ProductRepositoryImpl2) : Action {

    override fun run() = repository.productDAO.clearProducts()
}
