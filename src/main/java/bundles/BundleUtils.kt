/*
 * Wraps BundleCompat's typed parcelable lookup for its callers.
 */
package bundles

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/**
 * Bundle helpers that result handlers call.
 */
object BundleUtils {
    /**
     * Lets Java callers reach it without going through INSTANCE.
     */
    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String?, clazz: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, clazz)
}
