/*
 * Runs one of several unrelated callbacks, chosen by the kind number given at construction. Each
 * branch casts the stored payload and the invoked argument to the types it expects. Kinds 0, 4 and
 * 5 set accessibility semantics, 1 forwards a back press, 2 opens a date picker, 3 reacts to
 * Salesforce SDK initialisation, 6 publishes a post screen state, and any other kind opens a wish
 * list. A payload or input of the wrong type for its kind makes the cast throw a
 * ClassCastException.
 */
package com.renlelio.android.category.presentation.category.composables

import androidx.activity.OnBackPressedCallback
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import app.callbacks.TaskAdapter
import app.category.model.Element
import com.renlelio.android.core.models.wishlist.WishList
import com.renlelio.android.family_life.presentation.family_life_subscription.ValriNoSubscriptionViewModel
import com.renlelio.android.fcm.model.SalesforceException
import com.renlelio.android.ugc.domain.models.UgcComponentDataModel
import com.renlelio.android.ugc.presentation.post.UgcPostViewModel
import com.renlelio.android.ui.model.SideTitleUiModel
import com.renlelio.android.wishlist.wish_list_details.WishListDetailsView2
import com.salesforce.marketingcloud.sfmcsdk.InitializationStatus
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import logging.AppLogger
import app.marketing.SalesforceNotifier
import app.navigation.BottomSheetBackController

class CategoriesCallbackDispatcher(
    private val payload: Any?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val element = payload as Element
                val semantics = input as SemanticsPropertyReceiver
                semantics.contentDescription = element.accessibleTitle
            }
            1 -> {
                val controller = payload as BottomSheetBackController
                // The input is only cast to OnBackPressedCallback, and the back press itself is
                // handled by the controller.
                input as OnBackPressedCallback
                controller.dispatchBackPress()
            }
            2 -> {
                val viewModel = payload as ValriNoSubscriptionViewModel
                val datePickerTitle = input as String
                viewModel.showDatePicker(datePickerTitle, true, initialDate = null)
            }
            3 -> {
                val notifier = payload as SalesforceNotifier
                val initializationStatus = input as InitializationStatus
                // status 1 means the SDK initialised successfully
                if (initializationStatus.status == 1) {
                    SFMCSdk.requestSdk(TaskAdapter(notifier))
                } else {
                    // On any other status, the failure is both logged and recorded as a
                    // SalesforceException through the notifier's diagnostic helper.
                    AppLogger.log("Salesforce SDK initialisation has failed.")
                    val diagnosticHelper = notifier.diagnosticHelper
                    diagnosticHelper.recordException(SalesforceException())
                }
            }
            4 -> {
                val annotatedString = payload as androidx.compose.ui.text.a_2
                val semantics = input as SemanticsPropertyReceiver
                semantics.contentDescription = annotatedString.d
            }
            5 -> {
                val dataModel = payload as UgcComponentDataModel
                val semantics = input as SemanticsPropertyReceiver
                semantics.heading()
                // heading() marks the node as a heading, and a null accessibility title falls back
                // to an empty description.
                semantics.contentDescription = dataModel.accessibilityTitle ?: ""
            }
            6 -> {
                val viewModel = payload as UgcPostViewModel
                val recommendations = input as SideTitleUiModel
                // Builds a new DisplayView from the view model's current component item, loaded
                // data and crumbs, with the received recommendations as its widgetModel.
                val componentItemModel = viewModel.getComponentItemModel()
                val fullCrumbs = viewModel.fragmentArgs.fullCrumbs
                viewModel.mutableUiState.value =
                    UgcPostViewModel.ViewState.DisplayView(
                        largeViewType = componentItemModel,
                        loadedDataModel = viewModel.loadedDataModel,
                        fullCrumbs = fullCrumbs,
                        widgetModel = recommendations
                    )
            }
            else -> {
                // Every kind other than 0 to 6 lands here, so an unexpected kind is treated as the
                // wish-list case.
                val wishList = payload as WishList
                val view = input as WishListDetailsView2
                view.navigateToWishList(wishList)
            }
        }
    }
}
