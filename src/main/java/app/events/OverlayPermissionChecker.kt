/*
 * Answers whether the app may draw overlay windows. Above API 27 the system setting decides alone;
 * at 27 or below a denied setting is retested by adding and at once removing a zero-size view
 * through the window manager, and success there still counts as permitted.
 */
package app.events

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.WindowManager

internal class OverlayPermissionChecker {

    val permissionHelper: PermissionHelper? = PermissionHelper()

    fun canDrawOverlays(context: Context): Boolean {
        var canDraw = true
        val helper = permissionHelper
        // A null helper skips every check and leaves the answer true.
        if (helper != null) {
            val sdkInt = Build.VERSION.SDK_INT
            val applicationContext = context.applicationContext
            val logger = helper.logger
            if (sdkInt <= 27) {
                if (!Settings.canDrawOverlays(applicationContext)) {
                    // Probe by attaching and detaching an empty overlay view
                    try {
                        val manager = applicationContext.getSystemService("window") as WindowManager
                        val view = View(applicationContext)
                        val params = WindowManager.LayoutParams(0, 0, 2038, 16, -2)
                        view.layoutParams = params
                        manager.addView(view, params)
                        manager.removeView(view)
                        // Reaching here means the window manager accepted the view, so true is
                        // returned despite the setting.
                        return canDraw
                    } catch (e: WindowManager.BadTokenException) {
                        logger.f(e, "Failed to draw overlay")
                    } catch (e: WindowManager.InvalidDisplayException) {
                        logger.f(e, "Failed to draw overlay")
                    }
                    // Only the two caught window exceptions lead here; any other exception from
                    // the probe reaches the caller.
                    canDraw = false
                }
            } else {
                canDraw = Settings.canDrawOverlays(applicationContext)
            }
        }
        return canDraw
    }
}
