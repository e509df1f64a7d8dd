package compat

import platform.PlatformCompat

/**
 * Uses [Throwable.addSuppressed] directly unless the reported Android SDK level is below 19.
 */
open class ThrowableCompat() : PlatformCompat() {

    /**
     * The argument is ignored, so this behaves exactly like the no-argument constructor.
     */
    internal constructor(takeCompat: Int) : this() {}

    internal object BuildInfo {
        // Read reflectively so this also works off Android; null when unavailable or not positive.
        @JvmField
        val sdkInt: Int? = try {
            val buildClass = Class.forName("android.os.Build\$VERSION")
            buildClass.getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }
            .let { field -> if (field != null && field > 0) field else null }
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        val sdkInt = BuildInfo.sdkInt
        // A null level goes to the direct call, as on any non-Android JVM. For example, 21 calls
        // it directly and 18 falls back.
        if (sdkInt == null || sdkInt >= 19) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }
}
