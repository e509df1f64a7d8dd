package util

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/**
 * Bundle helpers that navigation-argument classes call.
 */
object BundleUtils {
    /**
     * Whether the argument bundle holds [key], read with the class loader of the arguments class.
     */
    @JvmStatic
    fun containsArgument(bundle: Bundle, name: String, argsClass: Class<*>, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }

    @JvmStatic
    fun <T : Parcelable> getParcelableCompat(bundle: Bundle, key: String?, clazz: Class<T>): T? =
        BundleCompat.getParcelable(bundle, key, clazz)
}
