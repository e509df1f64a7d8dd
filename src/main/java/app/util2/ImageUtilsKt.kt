package app.util2

import android.content.Context
import com.renlelio.android.core.models.images.Image

/**
 * The tablet URL is used only on tablets and only when it is non-empty; otherwise the default is
 * used.
 */
fun Image.deviceImageUrl(context: Context): String =
    tablet.takeIf { context.isTablet && it.isNotEmpty() } ?: default

/** [deviceImageUrl] in the form that takes the image as its first argument. */
fun getDeviceImageUrl(image: Image, context: Context): String = image.deviceImageUrl(context)
