/*
 * Carries the product page's navigation arguments and converts them to and from a Bundle under
 * fixed string keys. toBundle writes every field, and fromBundle reads each key back. When a key
 * is absent, fromBundle uses the same default as the constructor; when a key for a non-null string
 * is present but holds null, it throws. fromSavedStateHandle copies the handle's entries into a
 * Bundle and goes through fromBundle, so both read paths share one set of rules. The two object
 * fields are stored as Parcelable or Serializable, depending on which interface their class
 * implements.
 */
package com.renlelio.android.pdp.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import app.core.util.ArgumentsValidator
import com.renlelio.android.core.analytics.AnalyticsData
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

data class PDPFragmentArgs(
    val productId : String = "",
    val skuId: String = "",
    val productColor: String? = null,
    val productSize: String? = null,
    val recommendationInfo: String = "",
    val findingMethod : String? = null,
    val analyticsData : AnalyticsData? = null,
    val cameFrom : Int = 0,
    val citrusAdId : String? = null,
    val campaignName : String? = null,
    val isCitrusAdClicked : Boolean = false,
    val isCitrusDisrupterBlockClicked : Boolean = false,
    val sponsoredProductAdvertId : String? = null,
    val fragmentConfiguration : FragmentConfiguration? = null
) : NavArgs {
    /**
     * Nullable fields are still put, so their keys exist even when the value is null; fromBundle
     * then finds the key and reads null back.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("product_id", productId)
        result.putString("sku_id", skuId)
        result.putString("product_color", productColor)
        result.putString("product_size", productSize)
        result.putString("recommendation_info", recommendationInfo)
        result.putString("finding_method", findingMethod)
        // The test is on the declared class, not on analyticsData's runtime value, so every call
        // takes the same branch; if AnalyticsData implements neither interface, analytics_data is
        // not written at all.
        val parcelable = Parcelable::class.java.isAssignableFrom(AnalyticsData::class.java)
        if (parcelable) {
            result.putParcelable("analytics_data", analyticsData as Parcelable?)
        }
        val aSerializable = Serializable::class.java as Class<*>
        // Serializable is only tried when Parcelable did not match, so a class implementing both
        // is stored as Parcelable.
        if (!parcelable && aSerializable.isAssignableFrom(AnalyticsData::class.java)) {
            result.putSerializable("analytics_data", analyticsData as Serializable?)
        }
        result.putInt("came_from", cameFrom)
        // From here the keys switch to camelCase; fromBundle must use exactly the same spelling,
        // or the value falls back to its default.
        result.putString("citrusAdId", citrusAdId)
        result.putString("campaignName", campaignName)
        result.putBoolean("isCitrusAdClicked", isCitrusAdClicked)
        result.putBoolean("isCitrusDisrupterBlockClicked", isCitrusDisrupterBlockClicked)
        result.putString("sponsoredProductAdvertId", sponsoredProductAdvertId)
        val parcelable2 = Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)
        if (parcelable2) {
            result.putParcelable("fragmentConfiguration", fragmentConfiguration as Parcelable?)
        }
        val aSerializable2 = Serializable::class.java as Class<*>
        if (!parcelable2 && aSerializable2.isAssignableFrom(FragmentConfiguration::class.java)) {
            result.putSerializable("fragmentConfiguration", fragmentConfiguration as Serializable?)
        }
        return result
    }

    companion object {
        /**
         * The same arguments read from a view model's saved state, which holds the Bundle's keys.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PDPFragmentArgs =
            fromBundle(bundleOf(*savedStateHandle.keys().map { it to savedStateHandle.get<Any?>(it) }.toTypedArray()))

        @JvmStatic
        fun fromBundle(bundle: Bundle): PDPFragmentArgs {
            // Whether product_id is present is decided by ArgumentsValidator.hasArgument rather
            // than containsKey; when it reports the key absent, the id is left empty.
            val productId = if (!ArgumentsValidator.hasArgument(bundle, "bundle", PDPFragmentArgs::class.java, "product_id")) {
                ""
            } else {
                val str3 = bundle.getString("product_id")
                // getString also returns null when product_id holds a non-String value, so an Int
                // 5 stored under that key throws here as well.
                if (str3 == null) {
                    throw IllegalArgumentException("Argument \"product_id\" is marked as non-null but was passed a null value.")
                }
                str3
            }
            // For the non-null strings, a missing key gives an empty value, but a key present with
            // null throws, so a caller must leave the key out rather than pass null.
            val skuId = if (!bundle.containsKey("sku_id")) {
                ""
            } else {
                val str4 = bundle.getString("sku_id")
                if (str4 == null) {
                    throw IllegalArgumentException("Argument \"sku_id\" is marked as non-null but was passed a null value.")
                }
                str4
            }
            // For nullable strings, an absent key and a null value both give null, so the two
            // cases cannot be told apart afterwards.
            val productColor = if (!bundle.containsKey("product_color")) {
                null
            } else {
                bundle.getString("product_color")
            }
            val productSize = if (!bundle.containsKey("product_size")) {
                null
            } else {
                bundle.getString("product_size")
            }
            val recommendationInfo = if (!bundle.containsKey("recommendation_info")) {
                ""
            } else {
                val str7 = bundle.getString("recommendation_info")
                if (str7 == null) {
                    throw IllegalArgumentException("Argument \"recommendation_info\" is marked as non-null but was passed a null value.")
                }
                str7
            }
            val findingMethod = if (!bundle.containsKey("finding_method")) {
                null
            } else {
                bundle.getString("finding_method")
            }
            val cls0 = AnalyticsData::class.java
            val analyticsData = if (!bundle.containsKey("analytics_data")) {
                null
            } else {
                // The interface check runs only when the key is present and depends on the class
                // alone; the cast below throws ClassCastException if the stored object is of
                // another type.
                if (!Parcelable::class.java.isAssignableFrom(cls0) && !Serializable::class.java.isAssignableFrom(cls0)) {
                    throw UnsupportedOperationException("${cls0.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.get("analytics_data") as AnalyticsData?
            }
            val cameFrom = if (!bundle.containsKey("came_from")) {
                0
            } else {
                // getInt returns 0 when the value is not an Int; for example, came_from stored as
                // the String "3" reads as 0.
                bundle.getInt("came_from")
            }
            val citrusAdId = if (!bundle.containsKey("citrusAdId")) {
                null
            } else {
                bundle.getString("citrusAdId")
            }
            val campaignName = if (!bundle.containsKey("campaignName")) {
                null
            } else {
                bundle.getString("campaignName")
            }
            val isCitrusAdClicked = if (!bundle.containsKey("isCitrusAdClicked")) {
                false
            } else {
                // getBoolean likewise yields false for a value of another type.
                bundle.getBoolean("isCitrusAdClicked")
            }
            val isCitrusDisrupterBlockClicked = if (!bundle.containsKey("isCitrusDisrupterBlockClicked")) {
                false
            } else {
                bundle.getBoolean("isCitrusDisrupterBlockClicked")
            }
            val cls2 = Parcelable::class.java
            val sponsoredProductAdvertId = if (!bundle.containsKey("sponsoredProductAdvertId")) {
                null
            } else {
                bundle.getString("sponsoredProductAdvertId")
            }
            val cls3 = Serializable::class.java as Class<*>
            val cls4 = FragmentConfiguration::class.java
            val fragmentConfiguration: FragmentConfiguration? = if (!bundle.containsKey("fragmentConfiguration")) {
                null
            } else {
                // cls2 and cls3 were set earlier to Parcelable and Serializable; this check only
                // runs when fragmentConfiguration is present.
                if (!cls2.isAssignableFrom(cls4) && !cls3.isAssignableFrom(cls4)) {
                    throw UnsupportedOperationException("${cls4.getName().toString()} must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.get("fragmentConfiguration") as FragmentConfiguration?
            }
            // The arguments are positional and follow the declaration order of the fields; a new
            // field must be inserted at the same position here.
            return PDPFragmentArgs(productId, skuId, productColor, productSize, recommendationInfo, findingMethod, analyticsData, cameFrom, citrusAdId, campaignName, isCitrusAdClicked, isCitrusDisrupterBlockClicked, sponsoredProductAdvertId, fragmentConfiguration)
        }
    }
}
