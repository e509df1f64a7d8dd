/*
 * Runs the same receiver-and-index dispatch with ten numbered cases and a fallback for
 * UgcPostViewModel. The cases parse a response's media type, dispatch back and pass TRY_AGAIN to a
 * callback. They also prefix an A/B flag key and read the fragment configuration from arguments.
 * The remaining cases expose privacy data, read dialog arguments, test for an order badge, clear
 * PDP loading, flip a Boolean state and track "show more" clicks.
 */
package app.eldania

import app.abtest.AbFlag
import androidx.compose.runtime.MutableState
import fragment.appbar.AppBarSettingsImpl
import com.renlelio.android.account_mvvm.presentation.rewards.PlaceholderButtonItems
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.fennoTia.presentation.FennoTiaDialogFragment
import com.renlelio.android.pdp.presentation.PDPFragment
import com.renlelio.android.ugc.presentation.post.UgcPostViewModel
import app.navigation.DialogBackDispatcher
import app.order.model.OrderItemUiModel
import privacy.DataPrivacyRepository
import androidx.core.os.BundleCompat.getParcelable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Response as HttpResponse

class SwitchThunkD(val receiver: Any?, val caseIndex: Int) : () -> Any? {
  override fun invoke(): Any? {
    return when (caseIndex) {
      0 -> {
        val receiver = receiver as HttpResponse
        val it = receiver.headers["Content-Type"]

        it?.toMediaTypeOrNull()
      }
      1 -> {
        val receiver = receiver as DialogBackDispatcher
        receiver.dispatchBack()
        Unit
      }
      2 -> {
        // The callback receives TRY_AGAIN, and whatever it returns is dropped.
        val receiver = receiver as Function1<PlaceholderButtonItems, Unit>
        receiver.invoke(PlaceholderButtonItems.TRY_AGAIN)
        Unit
      }
      3 -> {
        // Worked example: the key "promo" yields "contentbff-promo".
        val receiver = receiver as AbFlag
        "contentbff-" + receiver.key
      }
      4 -> {
        val receiver = receiver as AppBarSettingsImpl
        val arguments = receiver.fragment.arguments

        // This reads the entry that SwitchThunkB case 1 stores. Null arguments and a missing entry
        // both fall back to a new default configuration, so the result is never null.
        arguments?.let { getParcelable(it, "fragmentConfiguration", FragmentConfiguration::class.java) } ?: FragmentConfiguration()
      }
      5 -> {
        val receiver = receiver as DataPrivacyRepository
        receiver.observeDataPrivacy()
      }
      6 -> {
        val receiver = receiver as FennoTiaDialogFragment
        receiver.args.buyingGuide
      }
      7 -> {
        val receiver = receiver as OrderItemUiModel
        // The result is true only when the item has no status badge.
        receiver.orderStatusBadge == null
      }
      8 -> {
        val receiver = receiver as PDPFragment
        receiver.viewModel.setLoading(false)
        Unit
      }
      9 -> {
        val receiver = receiver as MutableState<Boolean>
        // Each call inverts the stored value, so false becomes true and true becomes false.
        receiver.value = !receiver.value
        Unit
      }
      else -> {
        val receiver = receiver as UgcPostViewModel
        val postId = receiver.dataModelLazy.value
        // The post id is read from dataModelLazy on every call and passed to the tracker.
        receiver.trackShowMoreClickedUseCase.postTracker.trackShowMoreEvent(postId)
        Unit
      }
    }
  }
}
