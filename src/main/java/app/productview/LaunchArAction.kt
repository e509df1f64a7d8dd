/*
 * Callback casting its argument to ProductView and calling launchAr with the stored Uri, name, id
 * and AR type.
 */
package app.productview

import android.net.Uri
import com.renlelio.android.ar.ARType

class LaunchArAction(
    val bitmap: Uri,
    val productName: String,
    val productId: String,
    val arType: ARType
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val view = p1 as ProductView
        view.launchAr(bitmap, productName, productId, arType)
    }
}
