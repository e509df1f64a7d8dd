/*
 * Converts a fetched product detail into the database Product entity, parsing its string id as a
 * Long and attaching the given SKU.
 */
package com.renlelio.android.pdp.data.repository.pdp

import android.text.TextUtils
import com.renlelio.android.core.db.entities.Product
import com.renlelio.android.pdp.domain.model.base.ProductDetail

fun ProductDetail.toProduct(skuId: String): Product {
    val productId = when (TextUtils.isDigitsOnly(productId)) {
        true -> productId.toLong()
        // If the id has non-digits, every character other than letters, digits and spaces is
        // removed before parsing, so "12-34" becomes 1234.
        false -> productId.replace("[^A-Za-z0-9 ]".toRegex(), "").toLong()
    }

    return Product(
        productId,
        productTitle,
        defaultImageUrl,
        defaultSkuNowPrice,
        averageRating.toDouble(),
        skuId,
        brand,
        promotionalMessage,
        numberOfReviews
    )
}
