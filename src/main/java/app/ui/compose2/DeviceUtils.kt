package app.ui.compose2

import android.content.Context
import android.os.Build
import app.util2.isTablet

/** What kind of device and screen the app runs on. */
object DeviceUtils {

    /** Screens at least this many dp wide in their narrower side count as large. */
    private const val LARGE_SCREEN_DP = 600

    @Suppress("UNUSED_PARAMETER")
    fun isVersionNotLowerThanTir(context: Context): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    fun isTablet(context: Context): Boolean = context.isTablet

    fun isLargeScreen(context: Context): Boolean =
        context.resources.configuration.smallestScreenWidthDp >= LARGE_SCREEN_DP

    /** A tablet, or an unfolded foldable whose screen is as large as one. */
    fun isTabletOrFolded(context: Context): Boolean = isTablet(context) || isLargeScreen(context)
}
