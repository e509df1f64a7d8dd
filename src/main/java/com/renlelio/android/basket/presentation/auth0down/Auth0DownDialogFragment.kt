/*
 * Shows a dialog that asks for an email address and passes it to Auth0DownViewModel, then updates
 * itself from the view model's state. Taps on the action button go through EmailSubmitListener,
 * which submits the field's text. The state stream, collected while the fragment is started,
 * either shows an invalid-email error, fills the field, or closes the dialog and opens checkout
 * without authorisation using that email. The view model is set up only on first creation, and an
 * analytics tag is logged on every resume.
 */
package com.renlelio.android.basket.presentation.auth0down

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.basket.R
import com.renlelio.android.basket.databinding.DialogAuth0DownBinding
import com.renlelio.android.ui.views.dialogs.ThemedAlertDialogBuilder
import kotlinx.coroutines.launch

class Auth0DownDialogFragment : Auth0DownBaseDialogFragment(R.layout.dialog_auth0_down) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = ThemedAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.auth0_down_dialog_fragment_string)
        builder.setView(binding.root)
        return builder.create()
    }

    /**
     * Scoped to this fragment's ViewModelStore, so the same instance is returned until the
     * fragment is finally destroyed, and it is created on the first access to value.
     */
    val viewModelDelegate: Lazy<Auth0DownViewModel> = ViewModelLazy(
        Auth0DownViewModel::class,
        { this.viewModelStore },
        { (this as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: this.defaultViewModelProviderFactory },
        { this.defaultViewModelCreationExtras }
    )

    private val binding: DialogAuth0DownBinding by viewBinding(CreateMethod.INFLATE)

    init {
        lifecycleScope.launch {
            // Collection stops when the fragment drops below STARTED and restarts on the next
            // start, so no state is applied to the views while the fragment is stopped.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModelDelegate.value.state.collect { state ->
                    when (state) {
                        is Auth0DownViewModel.UiState.GoToCheckout -> {
                            val guestEmail = state.email
                            binding.inputComposite.clearError()
                            dismiss()
                            navigationViewModel.openCheckoutActivity(
                                shouldAuthorise = false,
                                email = guestEmail
                            )
                        }
                        is Auth0DownViewModel.UiState.InitialiseUi -> {
                            binding.inputComposite.clearError()
                            binding.inputComposite.setText(state.email)
                        }
                        Auth0DownViewModel.UiState.InvalidEmailError -> binding.inputComposite.setError(
                            resources.getString(R.string.error_invalid_email)
                        )
                        else -> Unit
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the fragment is being recreated, and the retained view model
        // already holds its state, so init runs only once.
        if (savedInstanceState == null) {
            viewModelDelegate.value.init()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModelDelegate.value.logAnalyticsTag()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Caps the typed address at 80 characters.
            inputComposite.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(80)))
            inputComposite.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
            actionButton.setOnClickListener(EmailSubmitListener(this@Auth0DownDialogFragment, this))
            // Closes the dialog without submitting anything.
            textView.setOnClickListener { dismiss() }
        }
    }

}
