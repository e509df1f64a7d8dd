package app.core.util

import android.os.Bundle

/**
 * Checks of navigation argument bundles: the bundle reads its values with the class loader of the arguments class
 * [argsClass], so that Parcelable and Serializable arguments of that class can be read back.
 */
object ArgumentsValidator {

    /** Whether [bundle] holds [key]; [paramName] names the bundle in the message when it is null. */
    @JvmStatic
    fun containsArgument(bundle: Bundle?, paramName: String, argsClass: Class<*>, key: String): Boolean {
        requireNotNull(bundle) { "Parameter specified as non-null is null: $paramName" }
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }

    @JvmStatic
    fun hasArgument(bundle: Bundle?, paramName: String, argsClass: Class<*>, key: String): Boolean =
        containsArgument(bundle, paramName, argsClass, key)

    @JvmStatic
    fun validate(bundle: Bundle?, paramName: String, argsClass: Class<*>, key: String): Boolean =
        containsArgument(bundle, paramName, argsClass, key)

    /** The parts one after another; a null part adds "null". */
    @JvmStatic
    fun join(vararg parts: String?): String = parts.joinToString("")
}
