/*
 * Shows a screen of three marketing preference items and saves the user's choices. Two coroutines
 * started at construction collect the view model's state and event flows only while the fragment
 * is at least STARTED, and they start collecting again each time it returns to that state. Content
 * states fill the item labels, and Error states are passed to showError. Events show or hide
 * progress, or open a confirmation dialog after an update. onViewCreated sets up the app bar, a
 * privacy link that opens a web page, and the save button that sends the selections to the view
 * model.
 */
package com.renlelio.android.account_mvvm.presentation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.ui.compose2.JLAppBar
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.content.WebViewContentFragmentArgs
import com.renlelio.android.core.network.body.MarketingPreferences
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.account.databinding.FragmentMarketingPreferencesBinding
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import app.compose.setLambdaContent
import kotlinx.coroutines.launch
import app.listeners.PrivacyLinkFormatter

class MarketingPreferencesFragment :
    MarketingPreferencesHiltBase<MarketingPreferencesViewModel>(R.layout.fragment_marketing_preferences) {
    val viewModel: MarketingPreferencesViewModel by viewModels()
    /**
     * Must be assigned before onViewCreated runs, because it is read there. Reading it unset
     * throws UninitializedPropertyAccessException.
     */
    lateinit var addressUtil: PrivacyLinkFormatter

    val binding: FragmentMarketingPreferencesBinding by viewBinding(CreateMethod.BIND)

    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each Content emission binds all three items again. The email item's title comes
                // from the state's financeName, and the other labels come from string resources.
                viewModel.state.collect { uiState ->
                    when (uiState) {
                        is MarketingPreferencesViewModel.UiState.Content -> {
                            binding.smsPreferenceItem.bindItem(
                                marketingPrefOptionTitle = resources.getString(R.string.title_sms_preference),
                                marketingPrefOptionText = resources.getString(R.string.title_sms)
                            )
                            binding.postPreferenceItem.bindItem(
                                marketingPrefOptionTitle = resources.getString(R.string.text_phone_number),
                                marketingPrefOptionText = resources.getString(R.string.title_mobile)
                            )
                            binding.emailPreferenceItem.bindItem(
                                marketingPrefOptionTitle = uiState.financeName,
                                marketingPrefOptionText = resources.getString(R.string.title_email)
                            )
                        }

                        is MarketingPreferencesViewModel.UiState.Error -> showError(
                            uiState.runnable,
                            uiState.throwable
                        )
                    }
                }
            }
        }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // These are separate from the state flow, so progress and dialog events do not
                // replace the bound content.
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        MarketingPreferencesViewModel.UiEvent.ShowProgress -> showProgress()
                        MarketingPreferencesViewModel.UiEvent.HideProgress -> hideProgress()
                        MarketingPreferencesViewModel.UiEvent.ShowPreferencesUpdateDialog -> {
                            // The dialog cannot be cancelled, so OK is the only way to close it.
                            // OK then leaves the screen through onBackPressed.
                            ThemedAlertDialogBuilder(requireContext())
                                .setTitle(R.string.title_marketing_preference)
                                .setMessage(R.string.text_marketing_preference_confirmation)
                                // The button press goes through the fragment's back handling.
                                .setPositiveButton(R.string.label_ok) { _, _ -> onBackPressed() }
                                .setCancelable(false).show()
                        }
                    }
                }
            }
        }
    }

    override val title: String
        get() = getString(R.string.title_marketing)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setLambdaContent {
            JLAppBar()
        }
        // The formatter gets the marketing text, the privacy policy text and the target TextView.
        // It calls the lambda with a URL, and the lambda opens the static page destination to show
        // that URL as a web page with a close icon.
        addressUtil.applyPrivacyLink(
            getString(R.string.text_marketing),
            getString(R.string.text_privacy_policy),
            binding.tvPrivacyNotice,
        ) { url ->
            navigateToDestinationWithDefaults(
                destinationId = R.id.nav_static_page_fragment,
                args = WebViewContentFragmentArgs(
                    contentUrl = url,
                    showWebPage = true,
                    fragmentConfiguration = FragmentConfiguration(
                        title = getString(R.string.title_customer_privacy_notice),
                        showCloseAppBarIcon = true,
                    ),
                ).toBundle(),
            )
        }

        binding.saveButton.setOnClickListener {
            // All three items must be valid. If any is not, nothing is sent and the click has no
            // effect.
            if (binding.smsPreferenceItem.isValid() &&
                binding.postPreferenceItem.isValid() &&
                binding.emailPreferenceItem.isValid()
            ) {
                // The arguments are positional, so the order is sms, post, email. If the SMS item
                // returns option A, the post item B and the email item C, the body is built as
                // MarketingPreferences(A, B, C). Swapping two lines would send one channel's
                // choice under another.
                viewModel.updateMarketingPreferences(
                    MarketingPreferences(
                        binding.smsPreferenceItem.getSelectedOption(),
                        binding.postPreferenceItem.getSelectedOption(),
                        binding.emailPreferenceItem.getSelectedOption()
                    )
                )
            }
        }
        // This runs after the app bar, link and click listener are set up. It clears any progress
        // indicator still shown when the view is created.
        hideProgress()
    }
}
