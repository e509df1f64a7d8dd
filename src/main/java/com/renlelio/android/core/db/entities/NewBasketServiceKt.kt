/*
 * Maps each stored service to a request body that carries only its sku, keeping list order; an
 * empty list gives an empty list.
 */
@file:JvmName("NewBasketServiceKt")

package com.renlelio.android.core.db.entities

import com.renlelio.android.core.network.body.ChildBasketProductRequestBody

fun List<NewBasketService>.toChildBasketProductRequestBody(): List<ChildBasketProductRequestBody> {
    return map { ChildBasketProductRequestBody(it.sku) }
}
