/*
 * Handles window insets for the checkout activity. It reads the system bar insets, lifts the root
 * view's bottom margin by the bottom inset, and applies the same insets to the progress bar and
 * the no-internet layout.
 */
package checkout.presenter

import kotlin.Function3 as BooleanStringStringCallback
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import app.ui.compose2.InitialMargin
import app.ui.compose2.applySystemBarsMargin
import app.ui.compose2.setVerticalMargins
import com.renlelio.android.checkout.CheckoutActivity

class CheckoutInsetsListener(val activity: CheckoutActivity) :
    BooleanStringStringCallback<View, WindowInsetsCompat, InitialMargin, Unit> {

    override fun invoke(view: View, windowInsetsCompat: WindowInsetsCompat, initialMargin: InitialMargin) {
        val statusNavBarInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
        // Adding initialMargin.bottom keeps the view's starting margin: an initial 16 px and a 48
        // px bottom inset give a 64 px bottom margin.
        activity.binding.root.setVerticalMargins(
            top = null,
            bottom = statusNavBarInsets.bottom + initialMargin.bottom
        )
        activity.binding.layoutStateProgress.progressBar.applySystemBarsMargin(statusNavBarInsets)
        (activity.binding.layoutNoInternet.root as ViewGroup).applySystemBarsMargin(
            statusNavBarInsets
        )
    }
}
