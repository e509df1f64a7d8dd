/*
 * Runs the same receiver-and-index dispatch with fourteen numbered cases. The cases parse a
 * response's media type and read fragment arguments. They navigate from the rewards and review
 * screens and persist privacy preferences. They also start web sign-in and emit store-details
 * events. Several cases mirror SwitchThunkA. Case 2 calls the lipstick view update with false
 * where SwitchThunkA passes true. The PlpFragment back press and the MutableState reset also
 * appear in both classes. The only state is the two constructor values, so every effect acts on
 * whatever the receiver holds when invoke runs.
 */
package app.eldania

import address.form.AddressRepositoryProvider
import app.analytics.appsflyer.DataPrivacyTrackerHolder
import okhttp3.Response as HttpResponse
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.renlelio.android.R
import com.renlelio.android.account_mvvm.presentation.RewardsFragment
import com.renlelio.android.ar.lipstick.LipstickFragment
import com.renlelio.android.base_activity.BaseActivity
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.dataprivacy.presentation.DataPrivacyViewModel
import com.renlelio.android.fennoTia.presentation.FennoTiaDialogFragment
import com.renlelio.android.pdp.presentation.PDPFragment
import com.renlelio.android.plp.PlpFragment
import com.renlelio.android.review.presentation.ReviewBottomSheetDialogFragment
import com.renlelio.android.review.presentation.WriteReviewViewModel
import com.renlelio.android.sign_in.auth0.SignInAuth0Fragment
import com.renlelio.android.store.presentation.storedetails.StoreDetailsViewModel
import navigation.Navigator
import app.analytics2.AnalyticsTracker
import java.io.Serializable
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/**
 * Same dispatch as the other eldania. A receiver of the wrong type throws ClassCastException, and
 * unmatched indexes run the PagerState case.
 */
class SwitchThunkB(val receiver: Any?, val caseIndex: Int) : () -> Any? {
  override fun invoke(): Any? {
    return when (caseIndex) {
      0 -> {
        val receiver = receiver as HttpResponse
        // OkHttp matches header names without regard to case, and the lookup returns null when the
        // header is absent.
        val it = receiver.headers["Content-Type"]

        // A missing header and a value that cannot be parsed both give null in place of a
        // MediaType.
        it?.toMediaTypeOrNull()
      }
      1 -> {
        val receiver = receiver as RewardsFragment
        // Each call sends a new default configuration, not one taken from the fragment.
        val configuration = FragmentConfiguration()
        val bundle = Bundle()
        // store the configuration the way its type supports
        if (Parcelable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
          bundle.putParcelable("fragmentConfiguration", configuration as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FragmentConfiguration::class.java)) {
          bundle.putSerializable("fragmentConfiguration", configuration as Serializable)
        }

        // The "fragmentConfiguration" key has to match the key the destination reads, and
        // SwitchThunkD case 4 reads it back under that same name.
        Navigator.navigateToDestinationWithDefaults(receiver, R.id.action_rewards_to_genericScanReserveAndCollect, bundle, false, null, 60)
        Unit
      }
      2 -> {
        val receiver = receiver as LipstickFragment
        receiver.presenter.view.update(false)
        Unit
      }
      3 -> {
        val receiver = receiver as BaseActivity
        receiver.navHostFragment.j2()
      }
      4 -> {
        val receiver = receiver as DataPrivacyTrackerHolder<*>
        // The tracker is cast to AnalyticsTracker whatever the holder's type argument is. A null
        // cached referrer becomes an empty string, so this case never returns null.
        val it = (receiver.tracker as AnalyticsTracker).fetchCachedReferrer()

        it ?: ""
      }
      5 -> {
        val receiver = receiver as DataPrivacyViewModel
        receiver.persistPreferences()
        Unit
      }
      6 -> {
        val receiver = receiver as FennoTiaDialogFragment
        receiver.args.ratingLabel
      }
      7 -> {
        val receiver = receiver as AddressRepositoryProvider
        receiver.preferencesManager.currentValue()
      }
      8 -> {
        val receiver = receiver as PDPFragment
        receiver.args.sponsoredProductAdvertId
      }
      9 -> {
        val receiver = receiver as PlpFragment
        receiver.onBackPressed()
        Unit
      }
      10 -> {
        val receiver = receiver as ReviewBottomSheetDialogFragment
        val viewModel = receiver.viewModel
        val screenState = viewModel.state.screenState.value
        // check throws IllegalStateException unless the screen is in the Details state. It also
        // smart-casts screenState, which gives access to reviewProductData.
        check(screenState is WriteReviewViewModel.ReviewScreenState.Details)
        val productData = screenState.reviewProductData
        // The tracking call runs before the navigation, so the event is recorded even if the
        // navigation then throws.
        viewModel.writeAReviewDialogTracker.trackWriteReview(productData)
        receiver.navigator().navigateTo(2131361954, null)
        Unit
      }
      11 -> {
        val receiver = receiver as MutableState<Boolean>
        receiver.value = false
        Unit
      }
      12 -> {
        val receiver = receiver as SignInAuth0Fragment
        receiver.startWebAuth()
        Unit
      }
      13 -> {
        val receiver = receiver as StoreDetailsViewModel
        val branchNumber = receiver.branchNumber
        // The reserve tracker runs only for a non-null branch number.
        if (branchNumber != null) {
          receiver.storeDetailsTracker.onReserve(branchNumber)
        }
        // The event is emitted whether or not branchNumber is null, so it can carry a null branch
        // number.
        receiver.mutableEvents.tryEmit(StoreDetailsViewModel.Event.OpenReservationView(receiver.branchNumber, receiver.store.name, receiver.productDetails, receiver.productInfo, receiver.available))
        Unit
      }
      else -> {
        val receiver = receiver as PagerState
        receiver.j()
      }
    }
  }
}
