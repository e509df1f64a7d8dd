/*
 * Packs and unpacks the order receipt screen's navigation arguments, one flag and four optional
 * model objects, through an Android Bundle under fixed string keys. toBundle writes each object as
 * Parcelable or Serializable, depending on which interface its class implements at run time.
 * fromBundle reads the same keys back, so the key strings in both methods must stay in step. A
 * missing key yields the constructor default, false or null, so an empty Bundle gives an instance
 * with every field at its default.
 */
package com.renlelio.android.order.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.renlelio.android.core.models.oblelix.CachedObleLixItem
import com.renlelio.android.core.models.oblelix.OrderObleLix
import com.renlelio.android.core.models.oblelix.OrderReceipt
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import java.io.Serializable

/**
 * Every property has a default, so a caller passes only the fields its route needs.
 */
data class OrderReceiptFragmentArgs(
    val isCached: Boolean = false,
    val orderObleLix: OrderObleLix? = null,
    val cachedOrder: CachedObleLixItem? = null,
    val order: OrderReceipt? = null,
    val fragmentConfiguration: FragmentConfiguration? = null,
) : NavArgs {
    /**
     * A null object is still written under its key, so fromBundle finds the key and gets null back
     * through the nullable cast.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("is_cached", this.isCached)
        // Parcelable is tested first, so a class implementing both interfaces is stored as
        // Parcelable; a class implementing neither gets no entry at all.
        if (Parcelable::class.java.isAssignableFrom(OrderObleLix::class.java)) {
            // The key is order_kitchen_drawer while the property is orderObleLix; fromBundle reads
            // the same key, so both must change together.
            result.putParcelable("order_kitchen_drawer", this.orderObleLix as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderObleLix::class.java)) {
            result.putSerializable("order_kitchen_drawer",
                this.orderObleLix as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(CachedObleLixItem::class.java)) {
            result.putParcelable("cached_order", this.cachedOrder as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CachedObleLixItem::class.java)) {
            result.putSerializable("cached_order", this.cachedOrder as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(OrderReceipt::class.java)) {
            result.putParcelable("order", this.order as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(OrderReceipt::class.java)) {
            result.putSerializable("order", this.order as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            result.putParcelable("fragmentConfiguration",
                this.fragmentConfiguration as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
            result.putSerializable("fragmentConfiguration",
                this.fragmentConfiguration as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderReceiptFragmentArgs {
            // The class loader is set before any read so the Bundle can find the app's model
            // classes when it unparcels their entries.
            bundle.setClassLoader(OrderReceiptFragmentArgs::class.java.classLoader)
            val __isCached: Boolean
            if (bundle.containsKey("is_cached")) {
                __isCached = bundle.getBoolean("is_cached")
            } else {
                __isCached = false
            }
            val __orderObleLix: OrderObleLix?
            if (bundle.containsKey("order_kitchen_drawer")) {
                // This repeats toBundle's type rule, so a class with neither interface throws here
                // even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(OrderObleLix::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderObleLix::class.java)) {
                    // A stored null comes back as null, but an entry of another type under this
                    // key throws ClassCastException.
                    __orderObleLix = bundle["order_kitchen_drawer"] as OrderObleLix?
                } else {
                    // trimMargin drops each leading bar and replace joins the lines, giving one
                    // sentence such as "com...OrderObleLix must implement Parcelable or
                    // Serializable or must be an Enum."
                    throw UnsupportedOperationException("""${OrderObleLix::class.java.name}
                        | must implement Parcelable or Serializable or must
                        | be an Enum.""".trimMargin().replace("\n", ""))
                }
            } else {
                __orderObleLix = null
            }
            val __cachedOrder: CachedObleLixItem?
            if (bundle.containsKey("cached_order")) {
                if (Parcelable::class.java.isAssignableFrom(CachedObleLixItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(CachedObleLixItem::class.java)) {
                    __cachedOrder = bundle["cached_order"] as CachedObleLixItem?
                } else {
                    throw UnsupportedOperationException("""${CachedObleLixItem::class.java.name}
                        | must implement Parcelable or Serializable or must
                        | be an Enum.""".trimMargin().replace("\n", ""))
                }
            } else {
                __cachedOrder = null
            }
            val __order: OrderReceipt?
            if (bundle.containsKey("order")) {
                if (Parcelable::class.java.isAssignableFrom(OrderReceipt::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderReceipt::class.java)) {
                    __order = bundle["order"] as OrderReceipt?
                } else {
                    throw UnsupportedOperationException("""${OrderReceipt::class.java.name}
                        | must implement Parcelable or Serializable or must
                        | be an Enum.""".trimMargin().replace("\n", ""))
                }
            } else {
                __order = null
            }
            val __fragmentConfiguration: FragmentConfiguration?
            if (bundle.containsKey("fragmentConfiguration")) {
                if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java) ||
                    Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
                    __fragmentConfiguration = bundle["fragmentConfiguration"] as FragmentConfiguration?
                } else {
                    throw UnsupportedOperationException("""${FragmentConfiguration::class.java.name}
                        | must implement Parcelable or Serializable or must
                        | be an Enum.""".trimMargin().replace("\n", ""))
                }
            } else {
                __fragmentConfiguration = null
            }
            // The arguments are positional, so their order must match the constructor's.
            return OrderReceiptFragmentArgs(__isCached, __orderObleLix, __cachedOrder, __order,
                __fragmentConfiguration)
        }
    }
}
