/*
 * Bundles six unrelated deferred actions keyed by kind: surface cleanup, an Auth0 request, trace
 * logging and three UI entry points. The authentication branch does not call the callback itself.
 * It posts a success or a failure runnable through the provider's executor, so the callback runs
 * wherever that executor runs its work. The other branches call straight through on the current
 * thread.
 */
package app.runnables

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.Surface
import app.auth.callbacks.AuthCallback
import app.handlers.ResultDispatchRunnable
import app.login.AuthRequestFactory
import app.tracing.TraceConfig
import app.tracing.TraceEvent
import com.auth0.android.Auth0Exception
import com.renlelio.android.checkout.presentation.AuthCallback as CheckoutAuthCallback
import com.renlelio.android.checkout.presentation.CheckoutSignInViewModel
import com.renlelio.android.pdp.presentation.PDPFragment
import com.renlelio.android.pdp.presentation.PDPViewModel

/**
 * Runs one of several deferred actions on [first] and [second], selected by [kind].
 */
class MixedActionRunnable(val kind: Int, val first: Any?, val second: Any?) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                (first as Surface).release()
                (second as SurfaceTexture).release()
            }

            1 -> {
                val producer = first as androidx.camera.core.p_2
                // second may be null, so b() is guaranteed only on first; the listener is notified
                // after the producer when present.
                val listener = second as androidx.camera.core.p_2?
                producer.b()
                if (listener != null) {
                    listener.b()
                }
            }

            2 -> {
                val provider = first as com.auth0.android.request.internal.a_2
                val checkoutCallback = second as AuthCallback
                try {
                    // If c() throws Auth0Exception, the same executor delivers the error through
                    // CameraAuthRunnable kind 2, which calls onFailure; exceptions of other types
                    // escape run().
                    val authService = provider.c()
                    val mainExecutor = provider.e
                    // On success, the callback and the result of c() are posted together as
                    // ResultDispatchRunnable kind 2.
                    mainExecutor.a(ResultDispatchRunnable(2, checkoutCallback, authService))
                } catch (ex: Auth0Exception) {
                    val mainExecutor = provider.e
                    mainExecutor.a(CameraAuthRunnable(2, checkoutCallback, ex))
                }
            }

            3 -> {
                val config = first as TraceConfig
                val event = second as TraceEvent
                // Only the event's payload and state are passed to the log call.
                config.log(event.payload, event.state)
            }

            4 -> {
                val viewModel = first as CheckoutSignInViewModel
                val context = second as Context
                val factory = viewModel.webAuthStarter as AuthRequestFactory
                val request = factory.createAuthRequest(2131099688, "checkout_native")
                // The sign-in request is started with a CheckoutAuthCallback that is given both
                // the view model and the context.
                request.start(context, CheckoutAuthCallback(viewModel, context))
            }
            else -> {
                val fragment = first as PDPFragment
                val state = second as PDPViewModel.ViewEffect.ExpressCheckoutError
                // Only the isShipFromStore flag of the error effect is passed on to
                // onExpressCheckoutClick.
                fragment.onExpressCheckoutClick(state.isShipFromStore)
            }
        }
    }
}
