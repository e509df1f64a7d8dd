package screen

import android.content.Context

/** The width of the screen in pixels. */
fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels
