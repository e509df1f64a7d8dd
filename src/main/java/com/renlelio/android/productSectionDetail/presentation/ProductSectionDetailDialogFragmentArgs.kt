/*
 * Holds the navigation arguments for the dialog form of the product section detail screen and maps
 * them to and from a Bundle. Both directions use the same key strings as the bottom sheet
 * arguments: product_section, product_id, product_code, sku_id and index. The first three fields
 * must be present and non-null when read back. sku_id and index must be present but may be null.
 */
package com.renlelio.android.productSectionDetail.presentation

import android.os.Bundle
import androidx.navigation.NavArgs

data class ProductSectionDetailDialogFragmentArgs(
    val productSection: String,
    val productId: String,
    val productCode: String,
    val skuId: String?,
    val index: String?
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only an object of exactly this class can be equal, so the following cast cannot fail.
        if (other?.javaClass != this.javaClass) return false
        other as ProductSectionDetailDialogFragmentArgs
        if (productSection != other.productSection) return false
        if (productId != other.productId) return false
        if (productCode != other.productCode) return false
        if (skuId != other.skuId) return false
        if (index != other.index) return false
        return true
    }

    /**
     * With productSection, productId and productCode hashing to h1, h2 and h3, and skuId and index
     * null, the result is 31*(31*(31*(31*h1+h2)+h3)), because each null field adds 0.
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
        return "ProductSectionDetailDialogFragmentArgs(productSection=${productSection}, productId=${productId}, productCode=${productCode}, skuId=${skuId}, index=${index})"
    }

    /** The arguments under the keys [fromBundle] reads. */
    fun toBundle(): Bundle = Bundle().apply {
        // All five keys are always written, nulls included. This is what lets fromBundle's
        // presence checks succeed for a bundle built here.
        putString("product_section", productSection)
        putString("product_id", productId)
        putString("product_code", productCode)
        putString("sku_id", skuId)
        putString("index", index)
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductSectionDetailDialogFragmentArgs {
            // Sets the loader first, before any getString call reads from the bundle.
            bundle.classLoader = ProductSectionDetailDialogFragmentArgs::class.java.classLoader
            // A missing key and a null value are reported separately, so the message says which of
            // the two failed.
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
            // Unlike the three keys above, a null value is accepted here and for index. Only an
            // absent key throws.
            if (!bundle.containsKey("sku_id")) {
                throw IllegalArgumentException("Required argument \"sku_id\" is missing and does not have an android:defaultValue")
            }
            val skuId: String? = bundle.getString("sku_id")
            if (!bundle.containsKey("index")) {
                throw IllegalArgumentException("Required argument \"index\" is missing and does not have an android:defaultValue")
            }
            val index: String? = bundle.getString("index")
            return ProductSectionDetailDialogFragmentArgs(
                productSection = productSection,
                productId = productId,
                productCode = productCode,
                skuId = skuId,
                index = index
            )
        }
    }
}
