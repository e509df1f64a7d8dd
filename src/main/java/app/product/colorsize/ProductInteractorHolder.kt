/*
 * Wraps a ProductSizeInteractor so it can be passed as one value.
 */
package app.product.colorsize

class ProductInteractorHolder(val productInteractor: ProductSizeInteractor)
