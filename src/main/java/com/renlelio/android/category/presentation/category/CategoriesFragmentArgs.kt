/*
 * Carries the categories screen's navigation arguments and converts them to and from a Bundle
 * under fixed snake_case keys. toBundle writes every field and fromBundle reads them back, so a
 * round trip keeps each value, including null crumb arrays. Only parent_id must be present. The
 * other keys fall back to the constructor's defaults, except analyticsType, which has no
 * constructor default and becomes -1.
 */
package com.renlelio.android.category.presentation.category

import android.os.Bundle
import androidx.navigation.NavArgs
import app.core.util.ArgumentsValidator

data class CategoriesFragmentArgs(
    val parentId: String,
    val parentName: String = "",
    val analyticsType: Int,
    val newCategoryId: String = "",
    val crumbs: Array<String>? = null,
    val fullCrumbs: Array<String>? = null,
    val isCategoryFirstLevel: Boolean = true,
) : NavArgs {

    /**
     * Every key is written even when its value is an empty string or a null array, so fromBundle
     * on this result finds each key present.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("parent_id", this.parentId)
        result.putString("parent_name", this.parentName)
        result.putInt("analytics_type", this.analyticsType)
        result.putString("new_category_id", this.newCategoryId)
        result.putStringArray("crumbs", this.crumbs)
        result.putStringArray("full_crumbs", this.fullCrumbs)
        result.putBoolean("is_category_first_level", this.isCategoryFirstLevel)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoriesFragmentArgs {
            if (!ArgumentsValidator.containsArgument(bundle, "bundle", CategoriesFragmentArgs::class.java, "parent_id")) {
                throw IllegalArgumentException("Required argument \"parent_id\" is missing and does not have an android:defaultValue")
            }
            // A missing parent_id key throws above, while a key that is present but holds null
            // throws here, so the two failures give different messages.
            val parentId: String = bundle.getString("parent_id") ?: throw IllegalArgumentException("Argument \"parent_id\" is marked as non-null but was passed a null value.")
            // For the optional strings, an absent key gives "" but a present null still throws.
            // For example, a Bundle holding only parent_id yields parentName "", analyticsType -1,
            // newCategoryId "", null crumbs and isCategoryFirstLevel true.
            val parentName: String = if (bundle.containsKey("parent_name")) {
                bundle.getString("parent_name")
                ?: throw IllegalArgumentException("Argument \"parent_name\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val analyticsType: Int = if (bundle.containsKey("analytics_type")) bundle.getInt("analytics_type") else -1
            val newCategoryId: String = if (bundle.containsKey("new_category_id")) {
                bundle.getString("new_category_id")
                ?: throw IllegalArgumentException("Argument \"new_category_id\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val crumbs: Array<String>? = if (bundle.containsKey("crumbs")) bundle.getStringArray("crumbs") else null
            val fullCrumbs: Array<String>? = if (bundle.containsKey("full_crumbs")) bundle.getStringArray("full_crumbs") else null
            val isCategoryFirstLevel: Boolean = if (bundle.containsKey("is_category_first_level")) bundle.getBoolean("is_category_first_level") else true
            return CategoriesFragmentArgs(parentId, parentName, analyticsType, newCategoryId, crumbs, fullCrumbs, isCategoryFirstLevel)
        }
    }
}
