package images

import com.renlelio.android.core.utilsModels.UrlImageOptionsImageMode

/**
 * The size and fit an image url asks the image server for; a missing size leaves the url as given.
 */
data class ImageOptions(
    val width: Int? = null,
    val height: Int? = null,
    val mode: UrlImageOptionsImageMode = UrlImageOptionsImageMode.FIT
)
