/*
 * Builds image request URLs by cutting off any existing query and appending size parameters. It
 * also builds text strings from an image URL plus a resource suffix. Instance methods read the
 * Context for font scale, screen size and strings. URL building is delegated to the companion
 * ImageUrlHelper, which takes the Context as an argument and needs no instance. Schemeless URLs
 * starting with // get https: put in front of them throughout.
 */
package app.support2

import android.content.Context
import android.content.res.Configuration
import com.renlelio.android.R

import images.ImageOptions
import app.preferences.AppPreferences
import app.util2.dpToPx

import com.renlelio.android.core.models.Environment
import com.renlelio.android.core.utilsModels.UrlImageOptionsImageMode

/**
 * Builds image urls.
 */
class ImageUrlBuilder(
    private val environment: Environment,
    appPreferencesManager: AppPreferences,
    val context: Context
) {
    /**
     * Only getBaseUrl reads this.
     */
    private val appPreferences: AppPreferences = appPreferencesManager

    /**
     * Builds an image url sized for the current font scale
     */
    fun buildResizedImageUrl(
        dimensionDp: Float,
        imageUrl: String,
        mode: UrlImageOptionsImageMode
    ): String {
        val scale = context.resources.configuration.fontScale
        // Font scale adds dp to the requested size: nothing below 1, a flat 10 at 2 or more,
        // otherwise the first decimal digit, truncated; e.g. scale 1.5 turns 40dp into 45dp.
        val scaledDimensionDp = when {
            scale < 1 -> dimensionDp // 0.85, 0.93
            scale >= 2f -> dimensionDp + 10f
            else -> { // 1.23 => .23
                val scaledValue =
                    ((scale % 1) * 10).toInt().toFloat() // forces 0.23 => 2, 0.7 => 7
                dimensionDp + scaledValue
            }
        }
        // The pixel value is truncated to a whole number before it becomes the image width.
        val imageSize = context.dpToPx(scaledDimensionDp).toInt()
        return buildImageUrl(
            url = imageUrl,
            ImageOptions(
                width = imageSize,
                mode = mode
            )
        )
    }

    /**
     * Takes a [url] and adds the options based on the [ImageOptions] to the url
     */
    fun buildImageUrl(url: String?, option: ImageOptions = ImageOptions()): String {
        return ImageUrlHelper.buildImageUrl(context, url, option)
    }

    fun getBaseUrl(): String {
        // Large and extra-large screens read the stored preference; smaller ones use the environment's
        // base url.
        val screenLayoutSize = context.resources.configuration.screenLayout and
                Configuration.SCREENLAYOUT_SIZE_MASK

        val baseUrl = when {
            screenLayoutSize >= Configuration.SCREENLAYOUT_SIZE_LARGE -> {
                appPreferences.preferences.getString("john_lewis_base_url", null)
            }
            else -> {
                environment.baseUrl
            }
        }

        return when {
            baseUrl != null -> {
                if (baseUrl.endsWith("/")) baseUrl.substring(0, baseUrl.lastIndexOf("/")) else baseUrl
            }
            else -> ""
        }
    }

    /**
     * Appends a resource string to the cleaned [url].
     */
    fun buildAltText(url: String?): String {
        if (url == null || url.isEmpty()) return ""

        return ImageUrlHelper.stripQuery(ImageUrlHelper.withHttpsScheme(url)) +
            context.getString(R.string.image_url_builder_get_string_2)
    }

    /**
     * There is no empty check here, so a null or empty url returns the resource string on its own.
     */
    fun buildTitleText(url: String?): String {
        return ImageUrlHelper.stripQuery(ImageUrlHelper.withHttpsScheme(url)) +
            context.getString(R.string.image_url_builder_get_string_3)
    }

    fun buildQuestionText(url: String?): String {
        if (url == null || url.isEmpty()) return ""

        val secureUrl = ImageUrlHelper.withHttpsScheme(url)
        val label = context.resources.getString(R.string.image_url_builder_label)

        // Only a bare trailing ? is dropped; a query with parameters stays in front of the label.
        return if (secureUrl.endsWith("?")) {
            val urlPathWithoutQueryString = secureUrl.substring(0, secureUrl.length - 1)

            urlPathWithoutQueryString + label
        } else {
            secureUrl + label
        }
    }

    /**
     * Helps with setting image options for a given [url]
     */
    companion object ImageUrlHelper {
        /**
         * Takes a [url] and adds the options based on the [ImageOptions] to the url
         */
        @Suppress("NAME_SHADOWING")
        fun buildImageUrl(context: Context, url: String?, option: ImageOptions): String {
            // Null or empty URLs return at once, so parameters are never appended to nothing.
            if (url == null || url.isEmpty()) return ""
            val url = if (url.startsWith("//")) {
                // Is schemaless Url => prepend https
                "https:$url"
            } else {
                // Otherwise leave it as it is
                url
            }

            // Everything from the last ? on is removed, so the size parameters replace any
            // existing query instead of adding to it.
            var builtUrl = if (url.isNotEmpty() && url.contains("?"))
                url.substring(0, url.lastIndexOf("?"))
            else
                url

            val mode = option.mode
            val width = option.width
            val height = option.height

            // The mode must match and the sizes it needs must be non-null, or the URL is returned
            // with no query; e.g. FILL with width 300 and height 200 gives
            // ?wid=300&hei=200&fit=crop,1, while FILL with only a width gives the bare URL.
            builtUrl = if (mode === UrlImageOptionsImageMode.FIT && width != null) {
                "$builtUrl?wid=$width"
            } else if (mode === UrlImageOptionsImageMode.FILL && width != null && height != null) {
                "$builtUrl?wid=$width&hei=$height&fit=crop,1"
            } else if (mode === UrlImageOptionsImageMode.FILL_WIDTH && width != null) {
                "$builtUrl?wid=$width&fit=crop,1"
            } else if (mode === UrlImageOptionsImageMode.FILL_HEIGHT && height != null) {
                // The part after the & comes from a string resource, not a literal.
                builtUrl + "?hei=$height&" + context.getString(R.string.image_url_builder_get_string)
            } else {
                builtUrl
            }

            return builtUrl
        }

        fun withHttpsScheme(url: String?): String {
            if (url == null) return ""

            return if (url.startsWith("//"))
                "https:$url"
            else
                url
        }

        fun stripQuery(url: String?): String {
            if (url == null) return ""

            return if (url.isNotEmpty() && url.contains("?"))
                // The cut is made at the last ?, so a?b?c becomes a?b.
                url.substring(0, url.lastIndexOf("?"))
            else
                url
        }
    }
}
