/*
 * Shows the confirmation screen after a request is sent. It has an app bar drawn with Compose, a
 * message built from the email address in the navigation arguments, and a button that clears every
 * back stack through the shared navigation view model. The close callback emits the same
 * ClearAllBackStacks event, so both exits leave the whole flow. The address-added event is tracked
 * once, and not again when the view is recreated from saved state.
 */
package com.renlelio.android.account_mvvm.presentation

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.account2.NavigationViewModel
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.databinding.FragmentProcessingRequestBinding
import com.renlelio.android.core.analytics.AccountTracker
import app.compose.setLambdaContent
import javax.inject.Inject
import app.ui.compose2.JLAppBar

class ProcessingRequestFragment : ProcessingRequestHiltBase(R.layout.fragment_processing_request) {

    /**
     * Binding support for fragment
     */
    private val binding: FragmentProcessingRequestBinding by viewBinding(CreateMethod.BIND)

    /**
     * Navigation arguments passed to the fragment
     */
    val args: ProcessingRequestFragmentArgs by navArgs()

    /**
     * Email address from the navigation arguments, shown in the confirmation message
     */
    private val emailLazy by lazy { args.extrasEmailAddress }

    @Inject
    lateinit var accountTracker: AccountTracker

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            composeView.setLambdaContent {
                this@ProcessingRequestFragment.JLAppBar()
            }
            button.setOnClickListener {
                navigationViewModel.events.tryEmit(NavigationViewModel.NavigationEvent.ClearAllBackStacks)
            }
            messageText.text = resources.getString(R.string.request_pending_confirmation_with_email, emailLazy)
        }
        initOnBackPress(true)

        // Only a first creation has no saved state, so configuration changes and process restores
        // do not record a second address-added event.
        if (savedInstanceState == null)
            accountTracker.trackAddressAdded()
    }

    val showsBackButton: Boolean
        get() = true

    override val title: String
        get() = getString(R.string.account_addresses_delivery_request_send_title)

    fun hasCustomToolbar(): Boolean = true

    override fun onCloseRequested() {
        navigationViewModel.events.tryEmit(NavigationViewModel.NavigationEvent.ClearAllBackStacks)
    }
}
