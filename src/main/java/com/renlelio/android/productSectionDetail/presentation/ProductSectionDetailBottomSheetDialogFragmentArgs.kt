/*
 * Carries the five navigation arguments for the product section detail bottom sheet and converts
 * them to and from a Bundle. toBundle writes every field under a fixed string key, and fromBundle
 * reads the same keys back. fromBundle requires all five keys to be present, and it requires the
 * first three values to be non-null. equals and hashCode cover all five fields, and two null
 * optional fields count as equal.
 */
package com.renlelio.android.productSectionDetail.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductSectionDetailBottomSheetDialogFragmentArgs(
    val productSection: String,
    val productId: String,
    val productCode: String,
    val skuId: String?,
    val index: String?
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Runtime classes must match exactly, so only another instance of this class can be equal.
        // The unchecked cast on the next line depends on this check.
        if (other?.javaClass != this.javaClass) return false
        other as ProductSectionDetailBottomSheetDialogFragmentArgs
        if (productSection != other.productSection) return false
        if (productId != other.productId) return false
        if (productCode != other.productCode) return false
        if (skuId != other.skuId) return false
        if (index != other.index) return false
        return true
    }

    /**
     * Folds the fields in declaration order with a multiplier of 31, and a null skuId or index
     * adds 0. For example, with both optional fields null the result is
     * 31*(31*(31*(31*h1+h2)+h3)), where h1, h2 and h3 are the String hashCodes of productSection,
     * productId and productCode.
     */
    override fun hashCode(): Int {
        var result = productSection.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + productCode.hashCode()
        result = 31 * result + (skuId?.hashCode() ?: 0)
        result = 31 * result + (index?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductSectionDetailBottomSheetDialogFragmentArgs(productSection=${productSection}, productId=${productId}, productCode=${productCode}, skuId=${skuId}, index=${index})"
    }

    /** The arguments under the keys [fromBundle] reads. */
    fun toBundle(): Bundle = Bundle().apply {
        // putString stores the key even when the value is null. So a null skuId or index still
        // passes the containsKey checks in fromBundle and comes back as null.
        putString("product_section", productSection)
        putString("product_id", productId)
        putString("product_code", productCode)
        putString("sku_id", skuId)
        putString("index", index)
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductSectionDetailBottomSheetDialogFragmentArgs {
            // Points the bundle at this class's loader before any value is read, so unparcelled
            // values resolve against it.
            bundle.classLoader = ProductSectionDetailBottomSheetDialogFragmentArgs::class.java.classLoader
            // Keys are checked in field order, and presence is checked before each value is read.
            // The exception therefore names the first missing key.
            if (!bundle.containsKey("product_section")) {
                throw IllegalArgumentException("Required argument \"product_section\" is missing and does not have an android:defaultValue")
            }
            val productSection: String? = bundle.getString("product_section")
            if (productSection == null) {
                throw IllegalArgumentException("Argument \"product_section\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("product_id")) {
                throw IllegalArgumentException("Required argument \"product_id\" is missing and does not have an android:defaultValue")
            }
            val productId: String? = bundle.getString("product_id")
            if (productId == null) {
                throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value.")
            }
            if (!bundle.containsKey("product_code")) {
                throw IllegalArgumentException("Required argument \"product_code\" is missing and does not have an android:defaultValue")
            }
            val productCode: String? = bundle.getString("product_code")
            if (productCode == null) {
                throw IllegalArgumentException("Argument \"product_code\" is marked as non-null but was passed a null value.")
            }
            // sku_id must be present but may hold null, and that null becomes skuId; index below
            // follows the same rule.
            if (!bundle.containsKey("sku_id")) {
                throw IllegalArgumentException("Required argument \"sku_id\" is missing and does not have an android:defaultValue")
            }
            val skuId: String? = bundle.getString("sku_id")
            if (!bundle.containsKey("index")) {
                throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
            }
            val index: String? = bundle.getString("index")
            return ProductSectionDetailBottomSheetDialogFragmentArgs(
                productSection = productSection,
                productId = productId,
                productCode = productCode,
                skuId = skuId,
                index = index
            )
        }
    }
}
