/*
 * Runnable with a single argument e and a selector d. Unlike its siblings, the constructor takes e
 * first and d second. run casts e to the type the branch expects and makes one call: a static
 * helper, a logger hook, a worker's completion check, a bare lambda, an AR toast, or a presenter's
 * content display.
 */
package androidx.camera.camera2.internal.compat

import androidx.work.CoroutineWorker
import androidx.work.impl.utils.futures.AbstractFuture
import arviews.ShowContentViewState
import com.appsflyer.AFLogger
import com.renlelio.android.ar.ARType
import com.renlelio.android.ar.lipstick.LipstickFragment
import com.renlelio.android.ar.view_in_room.ViewInRoomPresenter
import com.renlelio.android.ui.model.ar.ArToastType
import app.mvp.PresenterBase

class G_2(
    @JvmField val e: Any,
    @JvmField val d: Int
) : Runnable {
    override fun run() {
        // d selects which deferred call is made with e
        when (d) {
            0 -> {
                val args = e as H_2.a_2
                f_2.a(args.b)
                return
            }
            1 -> {
                val transitioningViews = e as ArrayList<*>
                // The list is passed on together with the constant 4 as its first argument.
                androidx.fragment.app.E_2.c(4, transitioningViews)
                return
            }
            2 -> {
                val worker = e as CoroutineWorker
                // h receives null only when the state field d of the worker's future i is an
                // AbstractFuture.b_2. Otherwise the branch does nothing.
                if (worker.i.d is AbstractFuture.b_2) {
                    worker.h.b(null)
                }
                return
            }
            3 -> {
                val callback = e as Function1<*, *>
                AFLogger.c(callback)
                return
            }
            4 -> {
                val lambda = e as Function0<*>
                // The lambda's return value is discarded; only its side effects matter.
                lambda()
                return
            }
            5 -> {
                val fragment = e as LipstickFragment
                fragment.binding.toastView.show(ArToastType.BASKET_ADDED, false)
                return
            }
            else -> {
                // The presenter's view is cast to ShowContentViewState, so a presenter whose view
                // is anything else throws ClassCastException before showContent runs.
                val presenter: PresenterBase = e as ViewInRoomPresenter
                val arType: ARType = ViewInRoomPresenter.AR_TYPE
                (presenter.view as ShowContentViewState).showContent()
                return
            }
        }
    }
}
