/*
 * Declares the product contract: a suspending detail fetch by product id or SKU, and a
 * non-suspending cache write, both wrapped in ApiResult.
 */
package com.renlelio.android.pdp.data.repository.pdp

import app.network.result.ApiResult
import com.renlelio.android.core.db.entities.Product
import com.renlelio.android.pdp.domain.model.base.ProductDetail

interface ProductRepository {
    suspend fun getProductDetail(productId: String, skuId:String): ApiResult<ProductDetail>
    fun cacheProduct(productDetail: ProductDetail, skuId: String): ApiResult<Product>
}
