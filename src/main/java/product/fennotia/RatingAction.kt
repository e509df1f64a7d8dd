/*
 * Packs one of four click handlers into a single no-argument function, so it can go wherever a ()
 * -> Unit is expected. invoke switches on kind and casts target and argument to the types that
 * branch needs.
 */
package product.fennotia

import androidx.compose.runtime.MutableState
import com.renlelio.android.my_john_lewis.presentation.join_my_jl.TeldaRiaViewModel as JoinMembershipViewModel
import com.renlelio.android.review.presentation.WriteReviewViewModel
import app.preferences.AppPreferences
import review.ReviewDialogProductData

/** Click action whose work is chosen by [kind]; [target] and [argument] hold the captured values. */
class RatingAction(
    val kind: Int,
    val target: Any,
    val argument: Any,
) : Function0<Unit> {
    override fun invoke() {
        // A target or argument of the wrong class for its kind throws ClassCastException when
        // invoked, not when constructed.
        when (kind) {
            0 -> {
                val onInformationSheetClicked = target as Function1<String, Unit>
                val informationSheet = argument as String
                onInformationSheetClicked(informationSheet)
            }
            1 -> {
                val joinMembershipViewModel = target as JoinMembershipViewModel
                val appPreferences = argument as AppPreferences
                // The join URL is read from preferences at click time, not captured when the
                // action is built.
                joinMembershipViewModel.openUrl(appPreferences.getExternalLinks().getJoinUrl())
            }
            2 -> {
                val writeReviewViewModel = target as WriteReviewViewModel
                val reviewProductData = argument as ReviewDialogProductData
                writeReviewViewModel.submitReview(reviewProductData)
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here. The state's value is read on each
                // click, so the callback gets the current selection.
                val onItemSelected = target as Function1<Any?, Unit>
                val selectedItem = argument as MutableState<*>
                onItemSelected(selectedItem.value)
            }
        }
    }
}
