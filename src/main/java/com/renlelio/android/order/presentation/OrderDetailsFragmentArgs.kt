/*
 * Carries the order details screen's navigation arguments and converts them to and from a Bundle
 * under fixed keys. toBundle writes order_id, use_cache, account_return_an_item and
 * fragmentConfiguration. fromBundle reads the same keys back, requires the first two and defaults
 * the others to false and null. equals, hashCode and toString all cover the four fields, so two
 * argument sets with equal values compare and hash alike.
 */
package com.renlelio.android.order.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

class OrderDetailsFragmentArgs constructor(
    val orderId: String,
    val useCache: Boolean,
    val accountReturnAnItem: Boolean = false,
    val fragmentConfiguration: FragmentConfiguration? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("order_id", this.orderId)
        result.putBoolean("use_cache", this.useCache)
        result.putBoolean("account_return_an_item", this.accountReturnAnItem)
        // The branch depends on whether FragmentConfiguration's class implements Parcelable or
        // Serializable; if it implements neither, the configuration is left out of the bundle.
        if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            result.putParcelable("fragmentConfiguration", this.fragmentConfiguration as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            result.putSerializable("fragmentConfiguration", this.fragmentConfiguration as Serializable?)
        }

        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is OrderDetailsFragmentArgs) {
            return false
        } else {
            if (this.orderId != other.orderId) {
                return false
            } else if (this.useCache != other.useCache) {
                return false
            } else if (this.accountReturnAnItem != other.accountReturnAnItem) {
                return false
            } else {
                return this.fragmentConfiguration == other.fragmentConfiguration
            }
        }
    }

    /**
     * The usual 31-multiplier combination over the same four fields that equals compares, so equal
     * args hash equally; a null configuration contributes 0.
     */
    override fun hashCode(): Int {
        var result = this.orderId.hashCode()
        result = 31 * result + this.useCache.hashCode()
        result = 31 * result + this.accountReturnAnItem.hashCode()
        result = 31 * result + (this.fragmentConfiguration?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderDetailsFragmentArgs(orderId=${this.orderId}, useCache=${this.useCache}, accountReturnAnItem=${this.accountReturnAnItem}, fragmentConfiguration=${this.fragmentConfiguration})"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailsFragmentArgs {
            // The class loader is set first so the bundle can unparcel the custom configuration
            // type when it is read below.
            bundle.classLoader = OrderDetailsFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("order_id")) {
                throw IllegalArgumentException("Required argument \"order_id\" is missing and does not have an android:defaultValue")
            }

            // A key that is present but holds null is rejected separately from a missing key, so
            // orderId is never null.
            val orderId = bundle.getString("order_id") ?: throw IllegalArgumentException("Argument \"order_id\" is marked as non-null but was passed a null value.")

            if (!bundle.containsKey("use_cache")) {
                throw IllegalArgumentException("Required argument \"use_cache\" is missing and does not have an android:defaultValue")
            } else {
                val useCache = bundle.getBoolean("use_cache")
                // Optional: a missing key falls back to false, the same as the constructor
                // default.
                val accountReturnAnItem = if (bundle.containsKey("account_return_an_item")) {
                    bundle.getBoolean("account_return_an_item")
                } else {
                    false
                }

                val fragmentConfiguration: FragmentConfiguration?
                if (bundle.containsKey("fragmentConfiguration")) {
                    // toBundle skips an unsupported type, but reading a present key with such a
                    // type throws.
                    if (!Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) && !Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
                        throw UnsupportedOperationException("${FragmentConfiguration::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                    }

                    // The untyped get returns whatever was stored; a stored null gives a null
                    // configuration, and a value of another type fails the cast with
                    // ClassCastException.
                    fragmentConfiguration = bundle["fragmentConfiguration"] as FragmentConfiguration?
                } else {
                    fragmentConfiguration = null
                }

                return OrderDetailsFragmentArgs(orderId, useCache, accountReturnAnItem, fragmentConfiguration)
            }
        }
    }
}
