/*
 * Lets the user ask for their account to be deleted: it shows a description built from view-model
 * state, and it answers one-shot view-model events by navigating to a processing screen or showing
 * an error dialog. Both flows are collected from coroutines started at construction. They run only
 * while the fragment is at least STARTED. The delete button disables itself and calls
 * DeleteAccountDialogListener directly, and only the two error events turn it back on.
 */
package com.renlelio.android.account.delete_account

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.compose.setLambdaContent
import app.ui.compose2.JLAppBar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.FragmentDeleteAccountBinding
import com.renlelio.android.account.delete_account.DeleteAccountViewModel.UiEvent
import com.renlelio.android.account.delete_account.DeleteAccountViewModel.UiState
import com.renlelio.android.account_mvvm.presentation.ProcessingRequestFragmentArgs
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import com.renlelio.android.ui.views.dialogs.setNegativeButton2
import com.renlelio.android.ui.views.dialogs.setPositiveButton2
import app.listeners.PrivacyLinkFormatter
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Screen that allows the user to request the deletion of their account.
 */
class DeleteAccountFragment : BaseDeleteAccountFragment<DeleteAccountViewModel>(R.layout.fragment_delete_account) {

    val viewModel by viewModels<DeleteAccountViewModel>()
    private val binding by viewBinding<FragmentDeleteAccountBinding>(CreateMethod.BIND)

    @Inject
    lateinit var addressUtil: PrivacyLinkFormatter

    init {

        // Both collectors are launched at construction, before any view exists. repeatOnLifecycle
        // holds each block until STARTED, which comes after onViewCreated, so binding is usable
        // inside. Each block is cancelled on STOPPED and restarted on the next STARTED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state) {
                        is UiState.Initial -> {
                            // With firstName "Ana", the formatted string gets "Ana" as its
                            // argument; with an empty name, the generic text without a name is
                            // shown.
                            binding.textView1.text = if (state.firstName.isNotEmpty()) getString(
                                    R.string.delete_account_activity_description_text_with_name,
                                    state.firstName
                            ) else getString(R.string.delete_account_activity_description_text)
                        }
                        is UiState.ShowProgress -> navigationHost?.clearSelection()
                    }
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { event ->
                    when (event) {
                        is UiEvent.OpenProcessingDelete -> {
                            ProcessingRequestFragmentArgs(event.emailAddress)
                            val bundle = Bundle()
                            // The destination reads the email from this bundle key, so the key
                            // must match what ProcessingRequestFragment expects.
                            bundle.putString("extras_email_address", event.emailAddress)
                            navigate(R.id.action_deleteAccountFragment_to_processingRequestFragment, bundle)
                            navigationHost?.refresh()
                        }
                        UiEvent.OpenDialogError -> {
                            // The OK button runs the same listener the delete button uses, so
                            // confirming retries the deletion request.
                            ThemedAlertDialogBuilder(requireContext()).apply {
                                setTitle(R.string.error_dialog_title_text)
                                setMessage(R.string.delete_account_request_body_error_text)
                                setPositiveButton(
                                        R.string.label_ok_dialogFragment,
                                        DeleteAccountDialogListener(this@DeleteAccountFragment)
                                )
                                setNegativeButton2(R.string.label_cancel)
                            }.show()
                            // The click handler disabled this button, so it is enabled again here
                            // to allow another attempt after the failure.
                            binding.button2.isEnabled = true
                            navigationHost?.refresh()
                        }
                        UiEvent.OpenDialogErrorForDeleteAfterCancel -> {
                            // Unlike the dialog above, this one has no listener that retries, so
                            // dismissing it leaves the user to press delete again.
                            ThemedAlertDialogBuilder(requireContext()).apply {
                                setTitle(R.string.error_dialog_title_text)
                                setMessage(R.string.error_dialog_body_text)
                                setPositiveButton2()
                            }.show()
                            binding.button2.isEnabled = true
                            navigationHost?.refresh()
                        }
                    }
                }
            }
        }
    }

    /**
     * The title is resolved with getString on every read, so it needs the fragment to be attached
     * to a context.
     */
    override val title: String get() = getString(R.string.delete_account_activity_action_bar_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBarContainer.setLambdaContent {
            this@DeleteAccountFragment.JLAppBar()
        }

        binding.button1.setOnClickListener { onBackPressed() }

        // The delete button starts the same delete flow as the error dialog's OK.
        binding.button2.setOnClickListener {
            // The button is disabled before the request starts, so repeated taps cannot send
            // several deletion requests while one is pending.
            it.isEnabled = false
            // The listener is invoked as if from a dialog click, with a null dialog and button
            // index 0.
            DeleteAccountDialogListener(this).onClick(null, 0)
        }

        val uri = getString(R.string.annotation_privacy_policy)
        val link = getString(R.string.annotation_privacy_policy_link)
        // The privacy notice text becomes a link from the annotation and link strings, and a tap
        // opens the chosen url through browserLauncher.
        addressUtil.applyPrivacyLink(uri, link, binding.tvPrivacyNotice) { url ->
            browserLauncher.openUrl(requireActivity(), url, true)
        }
    }
}
