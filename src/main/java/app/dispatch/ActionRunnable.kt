/*
 * Runnable that uses kind to decide how to cast target and what to call on it. Kind 3 scrolls an
 * address form to its first text input, and any kind outside 0 to 3 refreshes a checkout
 * presenter's view and reloads its URL.
 */
package app.dispatch

import androidx.work.impl.background.systemalarm.c_2
import checkout.presenter.CheckoutPresenter
import com.appsflyer.internal.AFd1dSDK
import com.renlelio.android.account.databinding.FragmentAddressFormBinding

class ActionRunnable(
    @JvmField val target: Any,
    @JvmField val kind: Int,
) : Runnable {
    override fun run() {
        // Casts happen only when run() executes, so a mismatched kind fails there.
        when (kind) {
            0 -> (target as androidx.camera.core.o_2).o()
            1 -> c_2.b(target as c_2)
            2 -> AFd1dSDK.c(target as AFd1dSDK)
            3 -> {
                val binding = target as FragmentAddressFormBinding
                binding.scrollView.smoothScrollTo(0, binding.textInput1.top)
            }
            else -> {
                val presenter = target as CheckoutPresenter
                presenter.viewState.refresh()
                presenter.viewState.loadUrl(presenter.checkoutUrl)
            }
        }
    }
}
