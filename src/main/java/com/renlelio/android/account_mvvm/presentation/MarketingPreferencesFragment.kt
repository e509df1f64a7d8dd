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
import com.renlelio.android.account.address_book.AddressBookActionHandler
import com.renlelio.android.account.address_form.AddressFormActionClickListener
import com.renlelio.android.account.databinding.FragmentMarketingPreferencesBinding
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import app.compose.setLambdaContent
import kotlinx.coroutines.launch
import app.listeners.PrivacyLinkFormatter

class MarketingPreferencesFragment :
    MarketingPreferencesHiltBase<MarketingPreferencesViewModel>(R.layout.fragment_marketing_preferences) {
    val viewModel: MarketingPreferencesViewModel by viewModels()
    /**
     * Must be assigned before onViewCreated runs, or the access below throws
     * UninitializedPropertyAccessException.
     */
    lateinit var addressUtil: PrivacyLinkFormatter

    /**
     * BIND binds the view already inflated from the layout passed to the base constructor, so it
     * is usable only between onViewCreated and view destruction.
     */
    val binding: FragmentMarketingPreferencesBinding by viewBinding(CreateMethod.BIND)

    /**
     * Both collectors start here but run only while the fragment is STARTED. That state comes
     * after onViewCreated, so binding and requireContext() are valid whenever they run. Collection
     * stops on stop and restarts from a fresh collect on the next start.
     */
    init {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { uiState ->
                    when (uiState) {
                        is MarketingPreferencesViewModel.UiState.Content -> {
                            binding.smsPreferenceItem.bindItem(
                                title = resources.getString(R.string.title_sms_preference),
                                subTitle = resources.getString(R.string.title_sms)
                            )
                            binding.postPreferenceItem.bindItem(
                                title = resources.getString(R.string.text_phone_number),
                                subTitle = resources.getString(R.string.title_mobile)
                            )
                            // Unlike the other two items, the title here comes from the state, so
                            // it changes with each Content emission.
                            binding.emailPreferenceItem.bindItem(
                                title = uiState.financeName,
                                subTitle = resources.getString(R.string.title_email)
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
                viewModel.eventFlow.collect { event ->
                    when (event) {
                        MarketingPreferencesViewModel.UiEvent.ShowProgress -> showProgress()
                        MarketingPreferencesViewModel.UiEvent.HideProgress -> hideProgress()
                        MarketingPreferencesViewModel.UiEvent.ShowPreferencesUpdateDialog -> {
                            // Not cancelable, so the dialog can be left only through the positive
                            // button and its listener.
                            ThemedAlertDialogBuilder(requireContext())
                                .setTitle(R.string.title_marketing_preference)
                                .setMessage(R.string.text_marketing_preference_confirmation)
                                .setPositiveButton(
                                    R.string.label_ok,
                                    BackPressClickListener(this@MarketingPreferencesFragment)
                                )
                                .setCancelable(false).show()
                        }
                    }
                }
            }
        }
    }

    override fun getTitle(): String = getString(R.string.title_marketing)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.appBarContainer.setLambdaContent {
            JLAppBar(this)
        }
        addressUtil.applyPrivacyLink(
            getString(R.string.text_marketing),
            getString(R.string.text_privacy_policy),
            binding.tvPrivacyNotice,
            AddressBookActionHandler(this@MarketingPreferencesFragment, 3)
        )

        binding.saveButton.setOnClickListener(AddressFormActionClickListener(this@MarketingPreferencesFragment, 1))
        // The screen starts without progress. Only a later ShowProgress event shows it again.
        hideProgress()
    }
}
