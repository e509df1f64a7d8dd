/*
 * Packs four deferred actions into one Function0, chosen by kind, each casting the two untyped
 * operands to the types that action expects. Only invoke checks those types, so a wrong pairing
 * throws ClassCastException at call time.
 */
package app.imageloading

import androidx.compose.runtime.MutableState
import com.renlelio.android.core.models.AddressModel
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaViewModel
import kotlin.Unit
import network.interceptor.HttpsUpgradeInterceptor
import okhttp3.OkHttpClient

class DeferredClientAction(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val base = first as OkHttpClient
            val upgrade = second as HttpsUpgradeInterceptor
            // The copy keeps the base client's other settings but drops all of its interceptors,
            // leaving the HTTPS upgrade ahead of ImageInterceptor, as JlImageLoader's lazy client
            // does.
            base.newBuilder().apply {
                networkInterceptors().clear()
                interceptors().clear()
                addInterceptor(upgrade)
                addInterceptor(ImageInterceptor())
            }.build()
        }
        1 -> {
            val viewModel = first as TeldaRiaViewModel
            val address = second as AddressModel
            viewModel.saveAddress(address)
        }
        2 -> {
            val onResult = first as (String) -> Unit
            // A null or non-present string reaches the callback as empty text, so the callback
            // never receives null.
            onResult(second as String? ?: "")
        }
        else -> {
            // Kind 3 and every other unmatched value land here: the dialog is hidden before the
            // back handler runs.
            val showDialog = first as MutableState<Boolean>
            val onBackPressed = second as () -> Unit
            showDialog.value = false
            onBackPressed()
        }
    }
}
