package com.renlelio.android.basket.presentation.auth0down

import androidx.lifecycle.ViewModel
import app.account2.AccountState
import app.checkout.CheckoutHandoverReporter
import app.core.tracking.CheckoutErrorReporter
import com.renlelio.android.core.exceptions.RenleLioCheckoutError
import validation.EmailValidator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class Auth0DownViewModel(
    private val accountManager: AccountState,
    private val emailValidator: EmailValidator,
    private val diagnosticHelper: CheckoutErrorReporter,
    private val checkoutAnalyticsDelegate: CheckoutHandoverReporter,
) :
    ViewModel() {

    /**
     * Starts as Loading, so collectors see Loading until another state is set; only the read-only
     * state is exposed.
     */
    private val mutableState = MutableStateFlow<UiState>(UiState.Loading)
    val state: StateFlow<UiState> = mutableState.asStateFlow()


    /**
     * InitialiseUi and GoToCheckout carry an email string; Loading and InvalidEmailError carry
     * nothing.
     */
    sealed class UiState {
        data class InitialiseUi(val email: String = "") : UiState()
        data object Loading : UiState()
        data object InvalidEmailError : UiState()

        data class GoToCheckout(val email: String = "") : UiState()
    }

    /**
     * Fills the form with the e-mail of the account on this device, if any.
     */
    fun init() {
        mutableState.value = UiState.InitialiseUi(accountManager.accountEmail.orEmpty())
    }

    /**
     * Records that the sign-in service was down and the guest form was shown instead.
     */
    fun logAnalyticsTag() {
        diagnosticHelper.logCheckoutError(RenleLioCheckoutError("Sign-in service down: guest checkout offered"), HashMap())
    }

    /**
     * A valid e-mail goes on to checkout as a guest; any other shows the invalid e-mail error.
     */
    fun onEmailInputSubmitted(email: String) {
        mutableState.value = if (emailValidator.isValid(email)) UiState.GoToCheckout(email) else UiState.InvalidEmailError
    }
}
