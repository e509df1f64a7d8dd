/*
 * Holds the five navigation arguments of the product section detail screen and rebuilds them from
 * a Bundle. fromBundle reads each key in turn, throws IllegalArgumentException at the first key
 * that is missing or not allowed, and then passes the values to the constructor. equals, hashCode
 * and toString all cover the same five fields, so two instances built from bundles with equal
 * strings compare equal.
 */
package com.renlelio.android.productSectionDetail.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The first three arguments are non-null; skuId and index accept null, but their keys still have
 * to be present in the bundle.
 */
class ProductSectionDetailFragmentArgs(
    val productSection: String,
    val productId: String,
    val productCode: String,
    val skuId: String?,
    val index: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductSectionDetailFragmentArgs {
            // The class loader is set before the first read so the bundle unparcels its contents
            // with this class's loader rather than a default one.
            bundle.classLoader = ProductSectionDetailFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null both throw, each with its own message; the
            // same pattern repeats for product_id and product_code.
            val productSection: String?
            if (bundle.containsKey("product_section")) {
                productSection = bundle.getString("product_section")
                if (productSection == null) {
                    throw IllegalArgumentException("Argument \"product_section\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_section\" is missing and does not have an android:defaultValue")
            }
            val productId: String?
            if (bundle.containsKey("product_id")) {
                productId = bundle.getString("product_id")
                if (productId == null) {
                    throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }
            val productCode: String?
            if (bundle.containsKey("product_code")) {
                productCode = bundle.getString("product_code")
                if (productCode == null) {
                    throw IllegalArgumentException("Argument \"product_code\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"product_code\" is missing and does not have an android:defaultValue")
            }
            // Unlike the first three arguments, a present key holding null is accepted here and
            // for index, so these two may come out null; only a missing key throws.
            val skuId: String?
            if (bundle.containsKey("sku_id")) {
                skuId = bundle.getString("sku_id")
            } else {
                throw IllegalArgumentException("Required argument \"sku_id\" is missing and does not have an android:defaultValue")
            }
            val index: String?
            if (bundle.containsKey("index")) {
                index = bundle.getString("index")
            } else {
                throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
            }
            return ProductSectionDetailFragmentArgs(
                productSection,
                productId,
                productCode,
                skuId,
                index
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductSectionDetailFragmentArgs) return false
        return productSection == other.productSection &&
                productId == other.productId &&
                productCode == other.productCode &&
                skuId == other.skuId &&
                index == other.index
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier hash over the fields in constructor order, with null fields
        // counting as 0; for example, if each string hashed to 1 and skuId and index were null,
        // the steps give 1, 32, 993, 30783 and 954273.
        var result = productSection.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + productCode.hashCode()
        result = 31 * result + (skuId?.hashCode() ?: 0)
        result = 31 * result + (index?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return ("ProductSectionDetailFragmentArgs(productSection=" + this.productSection + ", productId=" + this.productId + ", productCode=" + this.productCode + ", skuId=" + this.skuId + ", index=" + this.index + ")")
    }
}
