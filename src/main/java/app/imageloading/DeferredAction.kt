/*
 * Packs three unrelated deferred actions into one Function0, with kind choosing the action and two
 * untyped operands whose casts must match that kind. A mismatched pairing throws
 * ClassCastException only when invoke runs, not at construction.
 */
package app.imageloading

import android.content.Context
import androidx.compose.runtime.MutableState
import app.products.model.PlpProduct
import coil.ImageLoader
import kotlin.Unit

class DeferredAction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        // Builds a Coil loader the same way CoilImageLoaderProvider's lazy property does, but a
        // new one on every call.
        0 -> {
            val context = first as Context
            val loader = second as CoilImageLoaderProvider
            ImageLoader.Builder(context)
                .callFactory(loader.jlImageLoader.lazyOkHttpLoader.value)
                .callFactory(LazyCallFactory(loader))
                .build()
        }
        1 -> {
            val showDialog = first as MutableState<Boolean>
            val onCloseClick = second as () -> Unit
            // The dialog flag is cleared before the close callback runs, so the callback sees the
            // dialog already hidden.
            showDialog.value = false
            onCloseClick()
        }
        else -> {
            // Any kind other than 0 or 1, such as 2 or -1, ends up here.
            val onSuccess = first as (PlpProduct) -> Unit
            val product = second as PlpProduct
            onSuccess(product)
        }
    }
}
