/*
 * Renders the account-management screen from a view model's state flow and turns its one-off
 * events into navigation, dialogs and snackbars. Two coroutines started in init collect the state
 * flow and the event flow only while the fragment is at least STARTED, so collection restarts on
 * each start and stops on each stop. onViewCreated wires click handlers that either navigate
 * directly or ask the view model through navigateIfAllowed. It then starts the scheduled-deletion
 * fetch and the marketing-preferences check, whose results come back through those two flows. All
 * navigation goes through the overridden navigate, which emits a NavigateTo event on
 * navigationViewModel.
 */
package com.renlelio.android.account_mvvm.presentation.manage_account

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.compose.setLambdaContent
import app.ui.compose2.JLAppBar
import app.ui.compose2.hide
import app.ui.compose2.setHiddenIf
import app.ui.compose2.setVisibleIf
import app.ui.compose2.show
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.FragmentManageAccountBinding
import com.renlelio.android.account.delete_account.DeleteAccountFragmentArgs
import com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountViewModel.ManageAccountEvent
import com.renlelio.android.account_mvvm.presentation.manage_account.ManageAccountViewModel.ManageAccountViewState
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import com.renlelio.android.ui.views.dialogs.setNegativeButton2
import javax.inject.Inject
import kotlinx.coroutines.launch
import navigation.findNavigationHost
import ui.spans.SpanFormatter
import app.account2.NavigationViewModel
import app.listeners.PrivacyLinkFormatter

/**
 * Fragment to display the users account options.
 */
class ManageAccountFragment :
  ManageAccountFragmentBase<ManageAccountViewModel>(R.layout.fragment_manage_account) {

  /**
   * Scoped to this fragment and created lazily on first access, which is inside the collectors or
   * onViewCreated.
   */
  val viewModel: ManageAccountViewModel by viewModels()
  /**
   * BIND binds the view already inflated from the layout passed to the superclass, so it is only
   * valid while the view exists; the collectors reach it only after STARTED, which follows
   * onViewCreated.
   */
  private val binding: FragmentManageAccountBinding by viewBinding(CreateMethod.BIND)

  @Inject
  lateinit var addressUtil: PrivacyLinkFormatter

  /**
   * Launched at construction, but repeatOnLifecycle suspends until STARTED, so no view is touched
   * before one exists.
   */
  init {
    // Handle view state using the StateFlow
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.viewStateFlow.collect { viewState ->
          navigationHost?.refresh()
          findNavigationHost()?.closeContentContainer()

          // Loading only clears the selection; states other than Loading and Content change
          // nothing after the refresh and close above.
          if (viewState == ManageAccountViewState.Loading) {
            findNavigationHost()?.clearSelection()
          } else if (viewState is ManageAccountViewState.Content) {
            // A null email leaves the layout as it was; visibility is never set back to false
            // here.
            viewState.showEmailAddress?.let {
              binding.manageAccountLayout.isVisible = true
              binding.firstOptionText.text = it
            }

            // The spinner and the confirm button follow the same flag in opposite ways, so while a
            // cancel request runs the button is hidden and cannot be tapped again.
            binding.cancelDeleteAccountDialog.progressIndicator.setVisibleIf {
              viewState.showCancelRequestLoading
            }

            binding.cancelDeleteAccountDialog.confirmButton.setHiddenIf {
              viewState.showCancelRequestLoading
            }

            // A null value leaves both the dialog and the delete controls as they were.
            viewState.showCancelDeleteAccount?.also {
              binding.run {
                if (it.isVisible) {
                  cancelDeleteAccountDialog.root.show()
                  tvDeleteAccountTitle.hide()
                  tvDeleteAccountText.hide()
                  actionButton.hide()

                  cancelDeleteAccountDialog.run {
                    // The title string is filled with date and time, and that result plus the same
                    // date and time go to formatTemplate.
                    titleText.text = SpanFormatter(requireContext()).formatTemplate(
                      resources.getString(
                        R.string.text_delete_account_dialog_title,
                        it.date, it.time
                      ),
                      it.date,
                      it.time
                    )
                    messageText.text = resources.getString(
                      R.string.text_delete_account_dialog_message
                    )

                    confirmButton.text = resources.getString(
                      R.string.text_cancel_delete_account_button
                    )
                  }
                } else {
                  // Hiding the cancel dialog restores the normal delete-account title, text and
                  // button.
                  cancelDeleteAccountDialog.root.hide()
                  tvDeleteAccountTitle.show()
                  tvDeleteAccountText.show()
                  actionButton.show()
                }
              }
            }
          }
        }
      }
    }

    // Handle events using the EventFlow
    lifecycleScope.launch {
      repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.eventFlowReadOnly.collect { event ->
          if (event is ManageAccountEvent.NavigateWithAuthentication) {
            // Destination and arguments come entirely from the event.
            navigate(
              resId = event.resId,
              args = event.args
            )
          } else if (event is ManageAccountEvent.OpenDeleteAccountPage) {
            // The delete page receives the first name and email carried by the event as its
            // arguments.
            navigate(
              resId = R.id.deleteAccount,
              args = DeleteAccountFragmentArgs(
                event.firstName, event.emailAddress
              ).toBundle()
            )
          } else if (event == ManageAccountEvent.OpenMarketingPreferencesPage) {
            navigate(
              resId = R.id.postTripSurveyList,
              args = null
            )
          } else if (event == ManageAccountEvent.ShowCancelDeleteAccountErrorDialog) {
            // Retry repeats the same cancel request that the confirm button sends; the negative
            // button only dismisses.
            val dialogBuilder = ThemedAlertDialogBuilder(requireContext())
            dialogBuilder.setTitle(R.string.text_cancel_delete_account_error_title)
            dialogBuilder.setMessage(R.string.text_cancel_delete_account_error_message)
            dialogBuilder.setPositiveButton(R.string.text_cancel_delete_account_error_retry) { _, _ ->
              viewModel.requestCancelDeleteAccount()
            }
            dialogBuilder.setNegativeButton2(R.string.text_cancel)
            dialogBuilder.show()
          } else if (event == ManageAccountEvent.ShowCancelDeleteAccountSnackBar) {
            // Success is shown as a snackbar through navigationViewModel, not through this
            // fragment's views.
            navigationViewModel.showSnackbar(
              resources.getString(R.string.text_cancel_delete_account_success)
            )
          }
        }
      }
    }
  }

  override val title: String
    get() = getString(R.string.manage_account_title)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The app bar is drawn in Compose inside the XML layout.
    binding.composeView.setLambdaContent {
      JLAppBar()
    }

    binding.run {
      firstOptionLayout.setOnClickListener {
        navigate(R.id.updateAccountDetails, null)
      }
      thirdOptionLayout.setOnClickListener {
        navigate(
          R.id.updateCommunicationDetails,
          null
        )
      }
      actionButton.setOnClickListener {
        viewModel.navigateIfAllowed(
          R.id.deleteAccount
        )
      }
      // This field always shows a fixed masked string and never gets text from state.
      firstTitleText.text = "* * * * * * * * * *"
      secondOptionLayout.setOnClickListener {
        viewModel.navigateIfAllowed(R.id.changePassword)
      }
      cancelDeleteAccountDialog.confirmButton.setOnClickListener {
        viewModel.requestCancelDeleteAccount()
      }

      // Builds the privacy subheader from the full text and its link text; the lambda navigates to
      // the privacy notice.
      addressUtil.applyPrivacyLink(
        getString(R.string.manage_acc_subheader),
        getString(R.string.manage_acc_subheader_link),
        tvPrivacyMessage
      ) {
        navigate(R.id.privacyNotice, null)
      }
    }

    // Runs after every listener is set, and its results arrive only through the flows collected
    // from init.
    viewModel.fetchDeleteAccountScheduledTime()
    viewModel.navigateToMarketingPreferencesIfRequired()
  }

  /**
   * Every route in this fragment, from click handlers and from view-model events, is emitted as a
   * NavigateTo event with tryEmit instead of being performed here.
   */
  override fun navigate(resId: Int, args: Bundle?) {
    navigationViewModel.events.tryEmit(NavigationViewModel.NavigationEvent.NavigateTo(resId, args))
  }
}
