/*
 * Each class in this package pairs a receiver, held as Any?, with a case index fixed at
 * construction, and acts as a zero-argument function. When invoked, it casts the receiver to the
 * type that case expects, then either returns a value read from it or changes state and returns
 * Unit. Here the indexes 0 to 14 each have their own case, and every other index falls to a
 * BaseListAdapter case. Nothing is checked when the class is built, so a receiver of the wrong
 * type throws ClassCastException only when invoke runs.
 */
package app.eldania

import app.adapter.BaseListAdapter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import com.renlelio.android.account.menu.ui.MenuItem
import com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountViewModel
import com.renlelio.android.ar.lipstick.LipstickFragment
import com.renlelio.android.dataprivacy.presentation.DataPrivacyViewModel
import com.renlelio.android.dataprivacy.presentation.model.toDataPrivacyList
import com.renlelio.android.fennoTia.presentation.FennoTiaDialogFragment
import com.renlelio.android.payment_plans.presentation.CreditOptionsDetailFragment
import com.renlelio.android.pdp.presentation.PDPFragment
import com.renlelio.android.plp.PlpFragment
import com.renlelio.android.sign_in.auth0.SignInAuth0Fragment
import com.renlelio.android.store.presentation.storedetails.StoreDetailsViewModel
import app.plp.model.FacetDetailsUiModel
import okhttp3.CacheControl
import okhttp3.Response as HttpResponse
import privacy.DataPrivacyRepository

class SwitchThunkA(val receiver: Any?, val caseIndex: Int) : () -> Any? {
  override fun invoke(): Any? {
    // The value of each branch is the result, so the branches that change state end with Unit to
    // give a value.
    return when (caseIndex) {
      0 -> {
        val receiver = receiver as HttpResponse
        CacheControl.parse(receiver.headers)
      }
      1 -> {
        val receiver = receiver as MenuItem
        receiver.label
      }
      2 -> {
        val receiver = receiver as ManageAccountViewModel
        receiver.observable.value = ManageAccountViewModel.ManageAccountViewState.Content(0)
        Unit
      }
      3 -> {
        // At runtime the cast checks only that the receiver is a MutableState. The Boolean type
        // argument is not checked.
        val receiver = receiver as MutableState<Boolean>
        receiver.value = false
        Unit
      }
      4 -> {
        val receiver = receiver as LipstickFragment
        // SwitchThunkB case 2 makes the same call with false.
        receiver.presenter.view.update(true)
        Unit
      }
      5 -> {
        val receiver = receiver as DataPrivacyRepository
        receiver.getCachedDataPrivacy().items
      }
      6 -> {
        val receiver = receiver as DataPrivacyViewModel
        // The list is built from privacySettings before the state is written, and both consent
        // values are read at that moment.
        val dataPrivacyList = receiver.privacySettings.toDataPrivacyList()
        receiver.uiState.value = DataPrivacyViewModel.UiState.Content(dataPrivacyList, receiver.primaryConsent, receiver.secondaryConsent)
        Unit
      }
      7 -> {
        val receiver = receiver as FennoTiaDialogFragment
        receiver.args.rating
      }
      8 -> {
        val receiver = receiver as CreditOptionsDetailFragment
        receiver.args.productId
      }
      9 -> {
        val receiver = receiver as PDPFragment
        receiver.args.cameFrom
      }
      10 -> {
        val receiver = receiver as PlpFragment
        receiver.onBackPressed()
        Unit
      }
      11 -> {
        val receiver = receiver as FacetDetailsUiModel
        // Worked example: isSelected true and isFinalSelection false gives true. If both are true,
        // or isSelected is false, the result is false.
        receiver.isSelected && !receiver.isFinalSelection
      }
      12 -> {
        val receiver = receiver as String
        // Each call creates a new Compose state. Structural equality means that writing an equal
        // string later does not count as a change.
        mutableStateOf(receiver, structuralEqualityPolicy())
      }
      13 -> {
        val receiver = receiver as SignInAuth0Fragment
        receiver.args.authData
      }
      14 -> {
        val receiver = receiver as StoreDetailsViewModel
        val store = receiver.store
        // OpenMap takes the longitude first and the latitude second. The Boolean that tryEmit
        // returns is dropped, and the branch yields Unit.
        receiver.mutableEvents.tryEmit(StoreDetailsViewModel.Event.OpenMap(store.location.longitude, store.location.latitude))
        Unit
      }
      else -> {
        // This branch takes any index outside 0 to 14, including negative ones.
        val receiver = receiver as BaseListAdapter
        receiver.snapshot()
      }
    }
  }
}
