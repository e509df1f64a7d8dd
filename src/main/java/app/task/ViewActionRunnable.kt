/*
 * Runs one of six actions on target, selected by kind and cast inside run. The actions cover a
 * toolbar call, an executor relay, a logging callback, an orders reload, a product fetch and
 * scrolling a list. Any kind outside 0 to 4 scrolls a PlpFragment's list, so an unknown kind fails
 * with ClassCastException unless the target is that fragment.
 */
package app.task

import androidx.appcompat.widget.Toolbar
import app.common.ExecutorRelay
import app.common.RelayRunnable
import app.executors.ExecutorProvider
import com.appsflyer.AFLogger
import com.renlelio.android.order.presentation.ObleLixTabOrdersViewModel
import com.renlelio.android.pdp.presentation.PDPFragment
import com.renlelio.android.plp.PlpFragment
import kotlin.jvm.functions.Function1

class ViewActionRunnable(target: Any?, kind: Int) : Runnable {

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
                view.n()
                return
            }

            1 -> {
                val chain = target as ExecutorRelay

                // The relay is not run here; it is wrapped in RelayRunnable with kind 0 and handed
                // to ExecutorProvider's executor, so the work can run off the current thread.
                ExecutorProvider.executor().execute(RelayRunnable(chain, 0))
                return
            }


            2 -> {
                val action = target as Function1<Any?, Unit>
                AFLogger.c(action)
                return
            }

            3 -> {
                val PlpViewModel = target as ObleLixTabOrdersViewModel
                // The state is set to HideNoInternet as soon as loadOrders returns, not when any
                // asynchronous loading it starts has finished.
                PlpViewModel.loadOrders()
                PlpViewModel._uiState.value = ObleLixTabOrdersViewModel.UiState.HideNoInternet
                return
            }

            4 -> {
                val view = target as PDPFragment
                view.fetchProduct()
                return
            }

            else -> {
                val view = target as PlpFragment
                // Scroll the product list back to the top.
                view.binding.recyclerView.layoutManager?.w0(0)

                return
            }

        }
    }


}
