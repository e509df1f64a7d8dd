/*
 * Marks a type as a product variant identified by its SKU id.
 */
package com.renlelio.android.pdp.domain.model.base

interface Variant {
    val skuId: String
}
