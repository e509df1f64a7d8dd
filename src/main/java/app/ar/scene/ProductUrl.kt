/*
 * Builds a product URL by passing a base path, the current SKU id and one extension string to
 * ComposeNodeHelper.concat; the fullscreen flag picks decoratedExtension, otherwise
 * extensionConfig is used.
 */
package app.ar.scene

import com.renlelio.android.product_common.models.NewProductDetails
import util.ComposeNodeHelper

fun NewProductDetails.buildProductUrl(baseUrlPath: String, extensionConfig: String, decoratedExtension: String, shouldRequestFullscreen: Boolean): String {
return if (shouldRequestFullscreen) {
        ComposeNodeHelper.concat(
            baseUrlPath,
            currentSku.id,
            decoratedExtension
        )
    } else {
        ComposeNodeHelper.concat(
            baseUrlPath,
            currentSku.id,
            extensionConfig
        )
    }
}
