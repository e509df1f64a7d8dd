/*
 * Runnable selecting by d among four deferred calls on e and f: a capture-session activation,
 * delivery of an event to a map entry's listener, a wish-list detail display, and teardown of a
 * lifecycle component followed by a callback.
 */
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCaptureSession
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsPresenter
import events.EventListener
import events.EventPayload
import lifecycle.LifecycleComponent
import mvp.LifecycleView
import wishlist.WLItemDetailUiModel

class n_2(
    @JvmField val d: Int,
    @JvmField val e: Any,
    @JvmField val f: Any,
) : Runnable {
    override fun run() {
        // d selects which deferred call is made with e and f
        when (this.d) {
            0 -> {
                val cameraCaptureSession = this.e as g_2.c_2
                val session = this.f as CameraCaptureSession
                cameraCaptureSession.a.onActive(session)
                return
            }
            1 -> {
                // The listener is the entry's key, not its value. The value is ignored, and a key
                // that is not an EventListener fails the cast.
                val entry = this.e as Map.Entry<*, *>
                val event = this.f as EventPayload
                (entry.key as EventListener).onEvent(event)
                return
            }
            2 -> {
                val wishListDetailsPresenter = this.e as WishListDetailsPresenter
                val liveData = this.f as WLItemDetailUiModel
                wishListDetailsPresenter.showBravaZo(liveData)
                return
            }
            else -> {
                // Order matters: disposables are cleared, then onDestroy runs, and only after both
                // is the function in f invoked.
                val lifecycleView: LifecycleView = this.e as LifecycleComponent
                val lifecycleKt = this.f as Function0<*>
                lifecycleView.clearDisposables()
                lifecycleView.onDestroy()
                lifecycleKt.invoke()
                return
            }
        }
    }
}
