/*
 * Collects Context, Fragment, NavController, Bundle and Activity extensions for screen metrics,
 * device checks and window settings. The group also covers Parcelable reads that work across API
 * levels, plus passing results between back-stack entries. popBackStackWithResult writes a Bundle
 * under a fixed key on the entry below, and observeBackStackResult attaches an
 * OnResumeResultObserver that reads that key on resume. A DetachOnDestroyObserver removes that
 * observer when the fragment's view is destroyed. Several helpers branch on the SDK level and use
 * the newer API where available.
 */
package app.util2

import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.WindowInsets
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import app.navigation.NavResultArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.ar.core.ArCoreApk
import androidx.core.os.BundleCompat

/**
 * Multiplies by the display density: 16dp at density 2.0 gives 32f px.
 */
fun Context.dpToPx(dp: Float): Float {
    val metrics = resources.displayMetrics
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
}

/**
 * Expanded and half-expanded map to true, and collapsed and hidden map to false; dragging,
 * settling and any other state give null.
 */
fun BottomSheetBehavior<*>.bottomSheetStateFlag(state: Int): Boolean? = when (state) {
    BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED -> true
    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> false
    else -> null
}

/**
 * The edge is chosen by orientation, not by comparing sizes: portrait 1080x2400 gives the width
 * 1080, and landscape 2400x1080 gives the height 1080.
 */
val Context.shortEdgePixels
    get() = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) screenWidth else screenSize.second

fun <T : Parcelable> Bundle.getParcelableCompat(key: String?, clazz: Class<T>): T? =
    BundleCompat.getParcelable(this, key, clazz)

/**
 * On API 33+ the typed lookup is used; below that, the untyped result is cast unchecked to T.
 */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Intent.getParcelableExtraCompat(key: String?, clazz: Class<T>): T? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    getParcelableExtra(
        key,
        clazz
    )
} else
    getParcelableExtra<Parcelable>(key) as T?

val Context.screenWidth: Int
    get() = screenSize.first

/**
 * Returns width to height in pixels. On API 30+ the window bounds lose the nav-bar and cutout
 * insets even while those are hidden: bounds 1080x2400 with a 63px bottom nav bar give 1080x2337.
 * Older APIs use the default display's metrics.
 */
val Context.screenSize: Pair<Int, Int>
    get() {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(
                    WindowInsets.Type.navigationBars() or
                            WindowInsets.Type.displayCutout()
                )

            val width = windowMetrics.bounds.width() -
                    insets.left - insets.right
            val height = windowMetrics.bounds.height() -
                    insets.top - insets.bottom

            Pair(width, height)
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            Pair(displayMetrics.widthPixels, displayMetrics.heightPixels)
        }
    }

/**
 * Does nothing unless the fragment is added and has a context, so operation never runs on a
 * detached fragment.
 */
inline fun Fragment.runIfAttached(operation: Context.() -> Unit) {
    if (isAdded && context != null) {
        requireContext().apply(operation)
    }
}

/**
 * True when either the orientation check or the resource flag holds.
 */
val Context.isTablet: Boolean
    get() = isTabletSystem || isTabletResource

/**
 * Returns true when the screen is in landscape orientation
 * **/
private val Context.isTabletSystem: Boolean
    get() = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

/**
 * Only the night bits of uiMode are compared; a null resources or configuration yields false.
 */
val Context.isNightMode: Boolean
    get() = resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) ==
            Configuration.UI_MODE_NIGHT_YES

val Context.isTabletResource: Boolean
    get() = resources.getBoolean(R.bool.is_tablet)

/**
 * The result is stored on the entry below before popping; after popBackStack,
 * previousBackStackEntry would point elsewhere. The key matches the one OnResumeResultObserver
 * reads.
 */
fun NavController.popBackStackWithResult(backStackResultArgs: NavResultArgs) {
    previousBackStackEntry?.savedStateHandle?.set("back_stack_result_bundle", backStackResultArgs.toBundle())
    popBackStack()
}

/**
 * Without a current back-stack entry nothing is registered. The listener's return value decides
 * whether the result is consumed.
 */
fun Fragment.observeBackStackResult(
    navController: NavController,
    listener: (result: Bundle) -> Boolean
) {
    navController.currentBackStackEntry?.also { backStackEntry ->
        OnResumeResultObserver(backStackEntry, listener).also { observer ->
            backStackEntry.lifecycle.addObserver(observer)
            viewLifecycleOwner.lifecycle.addObserver(DetachOnDestroyObserver(backStackEntry, observer))
        }
    }
}

/**
 * Hands [listener] each result of type [T] stored under [key] on this screen's back-stack entry while the view
 * lives; each listener of the entry (the account tabs' pages share one) handles a result once. A result of another
 * type (another screen's) is not this listener's.
 */
inline fun <reified T> Fragment.observeBackStackResult(key: String, noinline listener: (T) -> Unit) {
    // Returns without observing when there is no current back-stack entry.
    val backStackEntry = findNavController().currentBackStackEntry ?: return
    backStackEntry.savedStateHandle.getLiveData<Any?>(key).observe(viewLifecycleOwner) { result ->
        if (result is T) {
            backStackEntry.savedStateHandle.remove<T>(key)
            listener(result)
        }
    }
}

/**
 * useDefault wins over enabled when choosing the state, and DONT_KILL_APP keeps the app process
 * running. The return value is the enabled argument itself, so enabled=true with useDefault=true
 * sets the default state and returns true. An unknown component class raises
 * IllegalArgumentException and gives false.
 */
fun PackageManager.setComponentEnabled(
    context: Context,
    className: String,
    enabled: Boolean = false,
    useDefault: Boolean = false
) = try {
    val componentName = ComponentName(context, className)

    setComponentEnabledSetting(
        componentName,
        if (useDefault) PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
        else if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
        PackageManager.DONT_KILL_APP
    )
    enabled
} catch (@Suppress("SwallowedException") ignore: IllegalArgumentException) {
    false
}

/**
 * Full brightness is paired with FLAG_SECURE, which blocks screenshots of the window; passing
 * false undoes both.
 */
fun FragmentActivity.setKeepScreenBright(bright: Boolean) {
    if (bright) {
        window.attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    } else {
        window.attributes.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
}

/**
 * Requires the front-camera feature and more than one camera id; a device with a single camera
 * yields false.
 */
fun FragmentActivity.hasFrontCamera(): Boolean {
    return packageManager.hasSystemFeature(
        PackageManager.FEATURE_CAMERA_FRONT
    ) &&
            (getSystemService(
                Context.CAMERA_SERVICE
            ) as CameraManager).cameraIdList.size > 1
}

/**
 * Only "device not capable" is rejected outright; every other availability, including unknown
 * states, falls through to the OpenGL ES check. An unreadable GL version is treated as 3.0 and
 * passes. "3.2" gives true and "2.0" gives false.
 */
fun FragmentActivity.isArCoreSupported() =
    ArCoreApk.getInstance().checkAvailability(this).let {
        if (it == ArCoreApk.Availability.UNSUPPORTED_DEVICE_NOT_CAPABLE) {
            false
        } else {
            (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
                ?.deviceConfigurationInfo
                ?.glEsVersion?.toDouble() ?: 3.0 >= 3.0
        }
    }
