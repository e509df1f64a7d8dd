/*
 * Routes a click to one of five actions chosen by kind, casting target to the type that case
 * expects, so a target of the wrong type throws ClassCastException. Any kind other than 0 to 3
 * falls to the stepper decrement.
 */
package app.events

import android.view.View
import androidx.fragment.app.commit
import com.solraren.android.sdk.f7_2
import com.solraren.android.sdk.n0_2
import com.renlelio.android.store.presentation.storedetails.StoreDetailsViewModel
import com.renlelio.android.ui.views.BasketStepperView

internal class ActionClickListener(val target: Any, val kind: Int) : View.OnClickListener {
		override fun onClick(view: View?) {
			when (kind) {
				// Replacing the fragment and adding to the back stack lets Back return to the
				// current fragment.
				0 -> (target as n0_2).parentFragmentManager.commit {
					replace(2131362274, f7_2())
					addToBackStack(null)
				}
				1 -> (target as DialogConfig).onButtonClick.invoke()
				2 -> (target as (Boolean) -> Unit).invoke(true)
				3 -> (target as StoreDetailsViewModel.StoreDetailsState.ShowStore).onRouteClicked.invoke()
				else -> BasketStepperView.onDecrementClick(target as BasketStepperView)
			}
		}
	}
