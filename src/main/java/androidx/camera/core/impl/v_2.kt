/*
 * A Runnable that uses d to pick one of seven jobs on the object in e, and each branch casts e to
 * its own type. The jobs include a camera callback, a Room client step, attaching a view,
 * recording an app-start timing, and starting a load in one of three screens. Any d above 5 falls
 * through to the last branch, so e must then be a ProductSectionDetailDialogFragment.
 */
package androidx.camera.core.impl

import android.os.RemoteException
import android.util.Log
import androidx.camera.camera2.internal.Camera2CameraImpl
import androidx.room.m_2
import com.google.ar.sceneform.rendering.E_2
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.util.Timer
import com.renlelio.android.category.presentation.departments.DepartmentsViewModel
import com.renlelio.android.order.presentation.OrderReceiptViewModel
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailDialogFragment
import com.renlelio.android.productSectionDetail.presentation.ProductSectionDetailViewModel

class v_2(@JvmField val e: Any, @JvmField val d: Int) : Runnable {
    override fun run() {
        when(d) {
            0 -> {
                e as Camera2CameraImpl.c_2
                e.a()
            }

            1 -> {
                val multiInstanceInvalidationClient = e as m_2
                try {
                    multiInstanceInvalidationClient.javaClass
                } catch (ex: RemoteException) {
                    Log.w("ROOM", "Cannot register multi-instance invalidation callback", ex)
                }
            }

            2 -> {
                e as E_2
                // The view is added only when it has no parent yet and the host view is attached
                // to a window. Otherwise nothing happens, so a repeated run does not add the view
                // a second time.
                if (e.d.parent == null) {
                    if (e.a.isAttachedToWindow) {
                        e.b.addView(e.d, e.c)
                    }
                }
            }
            3 -> {
                e as AppStartTrace
                // A timer already in r means this point was recorded before, so the trace records
                // it at most once even if the runnable is posted again.
                if (e.r != null) {
                    return
                }

                e.f.javaClass

                // The timer is stored in r before builder h reads it through e.b().b, and then h
                // is handed to e.f.
                e.r = Timer()

                val build = e.b().d

                val v1Builder = e.h
                v1Builder.p(build)
                v1Builder.q(e.b().b(e.r))

                e.f(v1Builder)
            }
            4 -> {
                e as DepartmentsViewModel
                e.loadDepartments()
            }

            5 -> {
                e as OrderReceiptViewModel
                e.requestReceipt()
            }

            else -> {
                // Reading viewModelLazy.value creates the view model on first access, so the
                // fragment must be able to provide it when this runs.
                e as ProductSectionDetailDialogFragment
                (e.viewModelLazy.value as ProductSectionDetailViewModel).load()
            }
        }
    }
}
