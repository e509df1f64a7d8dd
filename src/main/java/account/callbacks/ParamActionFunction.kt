/*
 * Turns two captured values plus one call-time argument into an action, choosing the action by
 * kind. Every branch casts first, second and p1 to fixed types, so a mismatch throws
 * ClassCastException. The results differ by branch: showTab's result, Unit, or a
 * LifecycleObserverDisposable.
 */
package account.callbacks

import androidx.compose.runtime.D_2
import androidx.compose.runtime.S0_2
import androidx.lifecycle.u_2
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.search.presentation.component.LifecycleEventForwarder
import com.renlelio.android.search.presentation.component.LifecycleObserverDisposable
import com.renlelio.android.review.presentation.WriteReviewViewModel
import review.ReviewDialogProductData
import address.model.AddressSuggestion
import app.actions.RetryAction

class ParamActionFunction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function1<Any?, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> (first as String).let { toasterMessage ->
            (second as AccountTabType?).let { type ->
                (p1 as AccountView).showTab(toasterMessage, type)
            }
        }
        1 -> (first as String).let { privacyMessage ->
            val openLink = second as Function0<*>
            // Offsets at or past the end of the privacy message belong to the link
            if ((p1 as Int) >= privacyMessage.length) {
                openLink()
            }
            Unit
        }
        2 -> (first as Function2<Any?, Any?, Any?>).let { onSearchAddressClick ->
            val searchResults = second as List<*>
            val searchResultPair = p1 as Pair<*, *>
            // first throws NoSuchElementException when no suggestion id equals the pair's first
            // element. The match is passed with the pair's second element.
            val selectedSuggestion = searchResults.first { (it as AddressSuggestion).id == searchResultPair.first }
            onSearchAddressClick(selectedSuggestion, searchResultPair.second)
            Unit
        }
        3 -> (first as WriteReviewViewModel).let { w ->
            val productData = second as ReviewDialogProductData
            p1 as Throwable
            // The error state carries a RetryAction built from kind 2, this view model and the
            // same product data.
            w.screenState.value = WriteReviewViewModel.ReviewScreenState.Error(RetryAction(2, w, productData))
            Unit
        }
        else -> {
            // Reads the current owner out of the first holder and attaches a forwarder for the
            // second holder to its lifecycle. The returned disposable keeps both the lifecycle and
            // that forwarder.
            val lifecycleOwner = first as S0_2<*>
            val eventHandler = second as S0_2<*>
            p1 as D_2
            val lifecycle = (lifecycleOwner.value as u_2).lifecycle
            val forwarder = LifecycleEventForwarder(eventHandler)
            lifecycle.a(forwarder)
            LifecycleObserverDisposable(lifecycle, forwarder)
        }
    }
}
