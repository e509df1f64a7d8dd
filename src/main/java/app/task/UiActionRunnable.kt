/*
 * Dispatches on the constructor's kind to run one UI-related action on target, casting target
 * inside run to the type that kind requires. Kinds 0 to 5 each make a short call, such as
 * collapsing a Toolbar's expanded action view or restarting a presenter. Every other kind starts
 * an animated hide of a FastScroller. Because the cast happens in run, a target of the wrong type
 * fails with ClassCastException only when the runnable executes.
 */
package app.task

import android.content.Context
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.fastscroll.ScrollbarHideListener
import app.measurement.MeasurementStatusCallback
import com.appsflyer.AFLogger
import com.renlelio.android.save_for_later.SaveForLaterPresenter
import com.l4digital.fastscroll.FastScroller
import kotlin.jvm.functions.Function1

class UiActionRunnable(target: Any?, kind: Int) : Runnable {

    val kind:Int
    val target:Any?

    init {
        this.kind =kind
        this.target = target
    }

    override fun run() {
        when (kind) {

            0 -> {
                val view = target as Toolbar
                val drawerToggle = view.mExpandedMenuPresenter
                // Either link may be null; the ?. calls make this branch do nothing when there is
                // no presenter or no expanded item.
                val menuItemActionView = drawerToggle?.mCurrentExpandedItem
                menuItemActionView?.collapseActionView()
                return
            }

            1 -> {
                val view = target as androidx.camera.core.impl.m_2
                view.a()
                return
            }

            2 -> {
                val view = target as Fragment
                Fragment.i2(view)
                return
            }

            3 -> {
                val view = target as Context
                androidx.profileinstaller.c_2.b(view, MeasurementStatusCallback(0),androidx.profileinstaller.c_2.a,false)
                return
            }

            4 -> {
                val view = target as Function1<Any?, Unit>
                AFLogger.c(view)
                return
            }

            5 -> {
                val viewSwapper = target as SaveForLaterPresenter
                viewSwapper.onRestart()
                return
            }

            else -> {
                val view = target as FastScroller
                view.e()
                // Slide the scrollbar out by a dimension resource while fading it.
                val translationX = view.resources.getDimensionPixelSize(2131165500).toFloat()
                // The chain moves the view by the dimension read above while taking alpha to 0
                // over 300 ms. It attaches a ScrollbarHideListener for the same view, and the
                // resulting animator is assigned back onto the view.
                view.v = view.u.animate().translationX(translationX).alpha(0.0f).setDuration(300L)
                    .setListener(ScrollbarHideListener(view))
                return
            }

        }
    }


}
