/*
 * Holds the requested image width, height and mode; either size may be null.
 */
package app.ui.image

import com.renlelio.android.core.utilsModels.UrlImageOptionsImageMode

data class UrlImageOptions(
    val width: Int?,
    val height: Int?,
    val mode: UrlImageOptionsImageMode
)
