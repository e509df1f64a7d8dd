/*
 * Holds the Chanel screen's navigation arguments and converts them to and from a Bundle. toBundle
 * writes each property under its key, and fromBundle reads those same keys back and fills in
 * defaults for missing ones, so a Bundle made by toBundle can be read by fromBundle. The two
 * string arguments are non-null with empty defaults, while the crumbs and the configuration may be
 * null.
 */
package app.chanel3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

data class ChanelFragmentArgs(
    val searchTerms: String = "",
    val pageInfoDetailsAnalytics: String = "",
    val categoryCrumbs: Array<String>? = null,
    val fragmentConfiguration: FragmentConfiguration? = null,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("searchTerms", this.searchTerms)
        result.putString("page_info_details_analytics", this.pageInfoDetailsAnalytics)
        result.putStringArray("category_crumbs", this.categoryCrumbs)
        // The configuration is stored as a Parcelable when its class implements Parcelable,
        // otherwise as a Serializable; if it is neither, nothing is written under that key.
        if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            result.putParcelable("fragmentConfiguration", this.fragmentConfiguration as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            result.putSerializable(
                "fragmentConfiguration",
                this.fragmentConfiguration as Serializable?
            )
        }
        return result
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChanelFragmentArgs {
            var _searchTerms: String? = null
            // The class loader is set before any read so that a Parcelable or Serializable
            // configuration can be unmarshalled with this app's classes.
            bundle.setClassLoader(ChanelFragmentArgs::class.java.classLoader)
            // A missing key falls back to an empty string, but a key that is present with a null
            // value throws; for example, a Bundle without searchTerms gives searchTerms = "".
            if (bundle.containsKey("searchTerms")) {
                _searchTerms = bundle.getString("searchTerms")
                if (_searchTerms == null) {
                    throw IllegalArgumentException("Argument \"searchTerms\" is marked as non-null but was passed a null value.")
                }
            } else {
                _searchTerms = ""
            }
            var _pageInfoDetailsAnalytics: String? = null
            if (bundle.containsKey("page_info_details_analytics")) {
                _pageInfoDetailsAnalytics = bundle.getString("page_info_details_analytics")
                if (_pageInfoDetailsAnalytics == null) {
                    throw IllegalArgumentException("Argument \"page_info_details_analytics\" is marked as non-null but was passed a null value.")
                }
            } else {
                _pageInfoDetailsAnalytics = ""
            }
            // Crumbs have no null check, so a missing key and a null value both end up as null.
            val _categoryCrumbs: Array<String>?
            if (bundle.containsKey("category_crumbs")) {
                _categoryCrumbs = bundle.getStringArray("category_crumbs")
            } else {
                _categoryCrumbs = null
            }
            var _fragmentConfiguration: FragmentConfiguration? = null
            if (bundle.containsKey("fragmentConfiguration")) {
                // This throws only when the key is present and the class is neither Parcelable nor
                // Serializable; without the key the configuration stays null.
                if (!Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)
                    && !Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)
                ) {
                    throw UnsupportedOperationException(
                        FragmentConfiguration::class.java.name
                                + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                _fragmentConfiguration =
                    bundle.get("fragmentConfiguration") as FragmentConfiguration?
            }
            return ChanelFragmentArgs(
                searchTerms = _searchTerms,
                pageInfoDetailsAnalytics = _pageInfoDetailsAnalytics,
                categoryCrumbs = _categoryCrumbs,
                fragmentConfiguration = _fragmentConfiguration,
            )
        }
    }
}
