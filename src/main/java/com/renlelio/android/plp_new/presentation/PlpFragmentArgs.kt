/*
 * Holds the product list screen's navigation arguments and moves them to and from a Bundle.
 * toBundle writes each property under a fixed key, and fromBundle reads those same keys back: an
 * absent key gets the property's default, while a string key that is present but null is rejected.
 * fromSavedStateHandle copies every saved-state entry into a Bundle and hands it to fromBundle, so
 * both entry points share one set of rules. equals, hashCode and toString are written out because
 * a data class's generated versions treat the crumbs array by reference, not by its elements.
 */
package com.renlelio.android.plp_new.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every property has a default, so args built with no values hold empty strings, no crumbs and an
 * analytics type of -1, the same values fromBundle gives for absent keys.
 */
data class PlpFragmentArgs(
    val keyword: String = "",
    val category: String = "",
    val facetId: String = "",
    val department: String = "",
    val categoryCrumbs: Array<String>? = null,
    val analyticsType: Int = -1,
    val searchTypeAnalytics: String = ""
) : NavArgs {
    /**
     * Three keys differ from their property names (category_crumbs, analytics_type,
     * search_type_analytics), and fromBundle must read exactly these keys for a round trip to
     * work.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("keyword", this.keyword)
        result.putString("category", this.category)
        result.putString("facetId", this.facetId)
        result.putString("department", this.department)
        // A null crumbs array is still written, so the key exists with a null value; fromBundle
        // reads that back as null, not as a missing key.
        result.putStringArray("category_crumbs", this.categoryCrumbs)
        result.putInt("analytics_type", this.analyticsType)
        result.putString("search_type_analytics", this.searchTypeAnalytics)
        return result
    }

    /**
     * Compares all seven properties, the crumbs by content, so two args built from equal bundles
     * are equal even though their arrays are different objects.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlpFragmentArgs) return false
        if (keyword != other.keyword) return false
        if (category != other.category) return false
        if (facetId != other.facetId) return false
        if (department != other.department) return false
        // Element-by-element comparison that also accepts nulls: two null arrays match, but a null
        // array and an empty one do not.
        if (!categoryCrumbs.contentEquals(other.categoryCrumbs)) return false
        if (analyticsType != other.analyticsType) return false
        if (searchTypeAnalytics != other.searchTypeAnalytics) return false
        return true
    }

    /**
     * Stays consistent with equals by hashing the crumbs by content and using 0 for null, so equal
     * args always land in the same hash bucket.
     */
    override fun hashCode(): Int {
        var result = keyword.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + facetId.hashCode()
        result = 31 * result + department.hashCode()
        result = 31 * result + (categoryCrumbs?.contentHashCode() ?: 0)
        result = 31 * result + analyticsType
        result = 31 * result + searchTypeAnalytics.hashCode()
        return result
    }

    /**
     * contentToString prints the crumbs' elements, for example "[a, b]", or "null" when there are
     * none, rather than an array identity.
     */
    override fun toString(): String {
        return "PlpFragmentArgs(keyword=$keyword, category=$category, facetId=$facetId, department=$department, categoryCrumbs=${categoryCrumbs.contentToString()}, analyticsType=$analyticsType, searchTypeAnalytics=$searchTypeAnalytics)"
    }

    /**
     * Both factories end in fromBundle, so saved state and fragment arguments get the same
     * defaults and the same null checks.
     */
    companion object {
        /** The same arguments from the view model's saved state, under the keys [toBundle] writes. */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PlpFragmentArgs =
            fromBundle(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))

        @JvmStatic
        fun fromBundle(bundle: Bundle): PlpFragmentArgs {
            // Gives the bundle this class's loader to use if it has to unparcel its contents
            // before the reads below.
            bundle.setClassLoader(PlpFragmentArgs::class.java.classLoader)
            val keyword: String
            if (bundle.containsKey("keyword")) {
                val existingKeyword = bundle.getString("keyword")
                if (existingKeyword != null) {
                    keyword = existingKeyword
                } else {
                    // A key that is present with a null value is a caller error here, not a reason
                    // to fall back to the empty default.
                    throw IllegalArgumentException("Argument \"keyword\" is marked as non-null but was passed a null value.")
                }
            } else {
                keyword = "" // default value
            }
            val category: String
            if (bundle.containsKey("category")) {
                val existingCategory = bundle.getString("category")
                if (existingCategory != null) {
                    category = existingCategory
                } else {
                    throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
                }
            } else {
                category = "" // default value
            }
            val facetId: String
            if (bundle.containsKey("facetId")) {
                val existingFacetId = bundle.getString("facetId")
                if (existingFacetId != null) {
                    facetId = existingFacetId
                } else {
                    throw IllegalArgumentException("Argument \"facetId\" is marked as non-null but was passed a null value.")
                }
            } else {
                facetId = "" // default value
            }
            val department: String
            if (bundle.containsKey("department")) {
                val existingDepartment = bundle.getString("department")
                if (existingDepartment != null) {
                    department = existingDepartment
                } else {
                    throw IllegalArgumentException("Argument \"department\" is marked as non-null but was passed a null value.")
                }
            } else {
                department = "" // default value
            }
            // Crumbs are the only nullable argument, so an absent key and a stored null both come
            // back as null, with no exception.
            val categoryCrumbs: Array<String>? = if (bundle.containsKey("category_crumbs")) {
                bundle.getStringArray("category_crumbs")
            } else {
                null
            }
            // -1 is used only when the key is absent; a stored value, including 0, is returned as
            // it is.
            val analyticsType: Int = if (bundle.containsKey("analytics_type")) {
                bundle.getInt("analytics_type")
            } else {
                -1 // default value
            }
            val searchTypeAnalytics: String
            if (bundle.containsKey("search_type_analytics")) {
                val existingSearchTypeAnalytics = bundle.getString("search_type_analytics")
                if (existingSearchTypeAnalytics != null) {
                    searchTypeAnalytics = existingSearchTypeAnalytics
                } else {
                    // The message names the bundle key, not the property name searchTypeAnalytics.
                    throw IllegalArgumentException("Argument \"search_type_analytics\" is marked as non-null but was passed a null value.")
                }
            } else {
                searchTypeAnalytics = "" // default value
            }
            return PlpFragmentArgs(
                keyword = keyword,
                category = category,
                facetId = facetId,
                department = department,
                categoryCrumbs = categoryCrumbs,
                analyticsType = analyticsType,
                searchTypeAnalytics = searchTypeAnalytics
            )
        }
    }
}
