/*
 * Holds an image uri, product name, product id and AR type, and passes all four to the given
 * view's shareProductImage call.
 */
package app.lipstick

import android.net.Uri
import com.renlelio.android.ar.ARType

internal class ShareProductImageAction(
    private val path: Uri,
    private val productName: String,
    private val productId: String,
    private val arType: ARType
) : Function1<LipstickView, Unit> {
    override fun invoke(view: LipstickView) {
        view.shareProductImage(path, productName, productId, arType)
    }
}
