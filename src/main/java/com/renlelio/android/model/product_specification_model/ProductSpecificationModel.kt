/*
 * Holds a product specification's name and value as an ItemTypeSource, with two instances equal
 * when both nullable fields match.
 */
package com.renlelio.android.model.product_specification_model

import db.ItemTypeSource

class ProductSpecificationModel(
        val name: String?,
        val value: String?) : ItemTypeSource {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ProductSpecificationModel

        if (name != other.name) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = name?.hashCode() ?: 0
        // A null field adds 0 to the usual 31-multiplier combination, so a pair with both fields
        // null hashes to 0.
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }
}
