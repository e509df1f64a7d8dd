/*
 * Navigation arguments for the product list fragment, converted to and from a Bundle. fromBundle
 * reads each key on its own and falls back to the constructor default when the key is absent.
 * toBundle writes every key, nulls included, so fromBundle(toBundle()) gives back the same field
 * values. The key strings are the contract between the two methods and any sender. They mix
 * snake_case and camelCase, and each one must match exactly on both sides.
 */
package com.renlelio.android.plp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.analytics.AnalyticsData
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import app.core.util.ArgumentsValidator

/**
 * Every field has a default, so PlpFragmentArgs() is valid. Because this is a data class, equals
 * compares categoryCrumbs by array reference, not by contents.
 */
data class PlpFragmentArgs(
    val dataId: String = "",
    val analyticsType: Int = -1,
    val isFromSuggest: Boolean = false,
    val isFromDidYouMean: Boolean = false,
    val isFromZenriVan: Boolean = false,
    val isFromChanel: Boolean = false,
    val isFromChanelBySearch: Boolean = false,
    val isChanelSunglasses: Boolean = false,
    val isChanelN1: Boolean = false,
    val isAnydayBrand: Boolean = false,
    val isEntryAnydayBrand: Boolean = false,
    val isRenleLioBrand: Boolean = false,
    val analyticsData: AnalyticsData? = null,
    val categoryCrumbs: Array<String>? = null,
    val deeplinkKeyword: String? = null,
    val deeplinkCategoryId: String? = null,
    val deeplinkFacetId: String? = null,
    val citrusAdId: String? = null,
    val campaignName: String? = null,
    val isCitrusAdClicked: Boolean = false,
    val isCitrusDisrupterBlockClicked: Boolean = false,
    val fragmentConfiguration: FragmentConfiguration? = null,
    val citrusHeader: String? = null
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PlpFragmentArgs {
            // Arguments are positional and must follow the constructor's field order, so a new
            // field needs its branch at the same spot here. Example: a bundle holding only data_id
            // = "42" gives dataId "42", analyticsType -1, every flag false and every nullable
            // field null.
            return PlpFragmentArgs(
                    if (ArgumentsValidator.containsArgument(bundle, "bundle", PlpFragmentArgs::class.java, "data_id")) {
                        val dataId_ : String?
                        dataId_ = bundle.getString("data_id")
                        // dataId is non-null, so a key that is present but holds null is rejected
                        // rather than mapped to the default.
                        if (dataId_ == null) {
                            throw IllegalArgumentException("Argument \"data_id\" is marked as non-null but was passed a null value.")
                        } else {
                            dataId_
                        }
                    } else {
                        ""
                    }, if (bundle.containsKey("analytics_type")) {
                // If the key holds a value of another type, getInt returns 0, not -1.
                bundle.getInt("analytics_type")
            } else {
                -1
            }, if (bundle.containsKey("is_from_suggest")) {
                bundle.getBoolean("is_from_suggest")
            } else {
                false
            }, if (bundle.containsKey("isFromDidYouMean")) {
                bundle.getBoolean("isFromDidYouMean")
            } else {
                false
            }, if (bundle.containsKey("isFromZenriVan")) {
                bundle.getBoolean("isFromZenriVan")
            } else {
                false
            }, if (bundle.containsKey("isFromChanel")) {
                bundle.getBoolean("isFromChanel")
            } else {
                false
            }, if (bundle.containsKey("isFromChanelBySearch")) {
                bundle.getBoolean("isFromChanelBySearch")
            } else {
                false
            }, if (bundle.containsKey("isChanelSunglasses")) {
                bundle.getBoolean("isChanelSunglasses")
            } else {
                false
            }, if (bundle.containsKey("isChanelN1")) {
                bundle.getBoolean("isChanelN1")
            } else {
                false
            }, if (bundle.containsKey("isAnydayBrand")) {
                bundle.getBoolean("isAnydayBrand")
            } else {
                false
            }, if (bundle.containsKey("isEntryAnydayBrand")) {
                bundle.getBoolean("isEntryAnydayBrand")
            } else {
                false
            }, if (bundle.containsKey("isRenleLioBrand")) {
                bundle.getBoolean("isRenleLioBrand")
            } else {
                false
            }, if (bundle.containsKey("analytics_data")) {
                // The check looks at the class, not the stored value, so it gives the same answer
                // on every call. The throw can only happen when the key is present and
                // AnalyticsData is neither Parcelable nor Serializable.
                val analyticsData_: AnalyticsData? = if (Parcelable::class.java.isAssignableFrom(AnalyticsData::class.java) || java.io.Serializable::class.java.isAssignableFrom(AnalyticsData::class.java)) {
                    // A stored value of a different type fails this cast with ClassCastException.
                    bundle.get("analytics_data") as AnalyticsData?
                } else {
                    throw UnsupportedOperationException(AnalyticsData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                analyticsData_
            } else {
                null
            }, if (bundle.containsKey("category_crumbs")) {
                // For nullable keys, a key that is present with a null value stays null, which
                // matches what toBundle writes for null fields.
                bundle.getStringArray("category_crumbs")
            } else {
                null
            }, if (bundle.containsKey("deeplink_keyword")) {
                bundle.getString("deeplink_keyword")
            } else {
                null
            }, if (bundle.containsKey("deeplink_category_id")) {
                bundle.getString("deeplink_category_id")
            } else {
                null
            }, if (bundle.containsKey("deeplink_facetId")) {
                bundle.getString("deeplink_facetId")
            } else {
                null
            }, if (bundle.containsKey("citrusAdId")) {
                bundle.getString("citrusAdId")
            } else {
                null
            }, if (bundle.containsKey("campaignName")) {
                bundle.getString("campaignName")
            } else {
                null
            }, if (bundle.containsKey("isCitrusAdClicked")) {
                bundle.getBoolean("isCitrusAdClicked")
            } else {
                false
            }, if (bundle.containsKey("isCitrusDisrupterBlockClicked")) {
                bundle.getBoolean("isCitrusDisrupterBlockClicked")
            } else {
                false
            }, if (bundle.containsKey("fragmentConfiguration")) {
                // This uses the same class-level check and cast as analytics_data.
                val fragmentConfiguration: FragmentConfiguration? = if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) || java.io.Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
                    bundle.get("fragmentConfiguration") as FragmentConfiguration?
                } else {
                    throw UnsupportedOperationException(FragmentConfiguration::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                fragmentConfiguration
            } else {
                null
            }, if (bundle.containsKey("citrusHeader")) {
                bundle.getString("citrusHeader")
            } else {
                null
            })
        }
    }

    /**
     * Writes every key, even when the value is null or false, so a receiver sees containsKey true
     * and reads the stored value instead of a default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("data_id", this.dataId)
        result.putInt("analytics_type", this.analyticsType)
        result.putBoolean("is_from_suggest", this.isFromSuggest)
        result.putBoolean("isFromDidYouMean", this.isFromDidYouMean)
        result.putBoolean("isFromZenriVan", this.isFromZenriVan)
        result.putBoolean("isFromChanel", this.isFromChanel)
        result.putBoolean("isFromChanelBySearch", this.isFromChanelBySearch)
        result.putBoolean("isChanelSunglasses", this.isChanelSunglasses)
        result.putBoolean("isChanelN1", this.isChanelN1)
        result.putBoolean("isAnydayBrand", this.isAnydayBrand)
        result.putBoolean("isEntryAnydayBrand", this.isEntryAnydayBrand)
        result.putBoolean("isRenleLioBrand", this.isRenleLioBrand)
        // Parcelable wins when a class is both. If the class is neither, analytics_data is not
        // written and fromBundle later restores null.
        if (Parcelable::class.java.isAssignableFrom(AnalyticsData::class.java)) {
            result.putParcelable("analytics_data", this.analyticsData as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(AnalyticsData::class.java)) {
            result.putSerializable("analytics_data", this.analyticsData as java.io.Serializable?)
        }
        result.putStringArray("category_crumbs", this.categoryCrumbs)
        result.putString("deeplink_keyword", this.deeplinkKeyword)
        result.putString("deeplink_category_id", this.deeplinkCategoryId)
        result.putString("deeplink_facetId", this.deeplinkFacetId)
        result.putString("citrusAdId", this.citrusAdId)
        result.putString("campaignName", this.campaignName)
        result.putBoolean("isCitrusAdClicked", this.isCitrusAdClicked)
        result.putBoolean("isCitrusDisrupterBlockClicked", this.isCitrusDisrupterBlockClicked)
        // Parcelable or Serializable is chosen the same way as for analytics_data.
        if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            result.putParcelable("fragmentConfiguration", this.fragmentConfiguration as Parcelable?)
        } else if (java.io.Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            result.putSerializable("fragmentConfiguration", this.fragmentConfiguration as java.io.Serializable?)
        }
        result.putString("citrusHeader", this.citrusHeader)
        return result
    }
}
