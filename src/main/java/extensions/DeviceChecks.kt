package extensions

import android.content.Context
import app.ui.compose2.DeviceUtils
import app.util2.isNightMode
import app.util2.isTablet

/** The device checks the list screens call as functions, read from the app's own flags. */
fun Context.isTabletCompat(): Boolean = isTablet

fun Context.isNightModeCompat(): Boolean = isNightMode

/** A tablet, or an unfolded foldable as large as one, gets the tablet layout. */
fun Context.isTabletLayout(): Boolean = DeviceUtils.isTabletOrFolded(this)
