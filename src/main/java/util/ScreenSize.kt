package util

import android.app.Activity

/** The activity's window size in pixels: width first, height second. */
fun getScreenSize(activity: Activity): Pair<Int, Int> {
    val metrics = activity.resources.displayMetrics
    return metrics.widthPixels to metrics.heightPixels
}
