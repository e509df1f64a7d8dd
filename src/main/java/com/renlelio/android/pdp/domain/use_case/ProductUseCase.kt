package com.renlelio.android.pdp.domain.use_case

import com.renlelio.android.pdp.data.repository.pdp.ProductRepository

/**
 * Loads the product page details of a product, with the given SKU as the current one.
 */
class ProductUseCase(private val productRepository: ProductRepository) {
    suspend fun getProduct(productId: String, skuId: String) = productRepository.getProductDetail(productId, skuId)
}
