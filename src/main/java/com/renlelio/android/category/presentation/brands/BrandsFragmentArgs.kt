/*
 * Carries the two strings a brands screen needs, a category id and a parent name. It writes them
 * to a Bundle and reads them back under the keys category_id and parent_name.
 */
package com.renlelio.android.category.presentation.brands

import android.os.Bundle
import androidx.navigation.NavArgs

data class BrandsFragmentArgs(
    val categoryId: String,
    val parentName: String
) : NavArgs {

    /**
     * These keys must match the ones fromBundle reads. Both values are non-null here, so a bundle
     * made by this method always passes fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("category_id", this.categoryId)
        result.putString("parent_name", this.parentName)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): BrandsFragmentArgs {
            bundle.classLoader = BrandsFragmentArgs::class.java.classLoader
            // Each key must be present and must hold a non-null string. A missing key and a null
            // value each throw IllegalArgumentException, each with its own message, so no default
            // is ever filled in.
            val __categoryId: String?
            if (bundle.containsKey("category_id")) {
                __categoryId = bundle.getString("category_id")
                if (__categoryId == null) {
                    throw IllegalArgumentException("Argument \"category_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"category_id\" is missing and does not have an android:defaultValue")
            }
            val __parentName: String?
            if (bundle.containsKey("parent_name")) {
                __parentName = bundle.getString("parent_name")
                if (__parentName == null) {
                    throw IllegalArgumentException("Argument \"parent_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"parent_name\" is missing and does not have an android:defaultValue")
            }
            // The order of arguments here follows the constructor: category id first, then parent
            // name.
            return BrandsFragmentArgs(__categoryId, __parentName)
        }
    }
}
