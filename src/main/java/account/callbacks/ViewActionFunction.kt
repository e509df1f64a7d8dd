/*
 * Picks one view call by kind and applies it to the argument after casting it. Kind 4 and the
 * fallback do nothing except cast. They return Unit, or throw ClassCastException on a wrong type.
 */
package account.callbacks

import androidx.compose.ui.semantics.u_2
import checkout.presenter.CheckoutView
import com.renlelio.android.plp.PlpView
import com.renlelio.android.ui.model.ChipModel
import app.view.LifecycleView

class ViewActionFunction(
    val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> (p1 as AccountView).showJoinScreen()
        1 -> (p1 as CheckoutView).hideLoading()
        2 -> (p1 as PlpView).hideKeyboard()
        3 -> {
            // The PlpView is held as a LifecycleView, so reset is called through that type.
            val view: LifecycleView = p1 as PlpView
            view.reset()
            Unit
        }
        4 -> (p1 as ChipModel).let { }
        else -> Unit.also { (p1 as u_2) }
    }
}
