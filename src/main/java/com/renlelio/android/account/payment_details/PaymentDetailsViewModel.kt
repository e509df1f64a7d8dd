/*
 * Drives the payment details screen. State moves from Loading to Content, which holds the cards
 * mapped to list items with addressUtil, or to Error, which carries a retry action. Deleting a
 * card shows Loading, then reloads the whole list through getPaymentCards on success. Every Rx
 * subscription goes into one CompositeDisposable that is disposed in onCleared, and menu-open
 * requests travel as one-shot events on eventFlow.
 */
package com.renlelio.android.account.payment_details

import android.view.View
import androidx.lifecycle.ViewModel
import com.renlelio.android.core.models.payment.PaymentDetailsUiModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import app.ui.stub.ViewTypes
import usecase.DeletePaymentCardUseCase
import usecase.GetPaymentCardsUseCase
import app.listeners.PrivacyLinkFormatter

class PaymentDetailsViewModel(
        val addressUtil: PrivacyLinkFormatter,
        private val getPaymentCardsUseCase: GetPaymentCardsUseCase,
        private val deletePaymentCardUseCase: DeletePaymentCardUseCase,
) : ViewModel() {

    /**
     * Nothing loads on creation, so the state stays Loading until getPaymentCards is called.
     */
    private val _state = MutableStateFlow<UiState>(UiState.Loading)
    val state = _state.asStateFlow()

    /**
     * With no replay, events emitted while nobody collects are lost. The one-slot buffer lets
     * tryEmit hand a single event to a slow collector without suspending.
     */
    private val _event = MutableSharedFlow<ViewEvent>(extraBufferCapacity = 1)
    val eventFlow = _event.asSharedFlow()

    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.dispose()
    }

    fun deletePaymentCard(cardId: String) {
        _state.value = UiState.Loading
        val disposable = deletePaymentCardUseCase.execute(cardId).subscribeBy(
                onSuccess = { getPaymentCards() },
                onError = { throwable ->
                    _state.value = UiState.Error(throwable) { deletePaymentCard(cardId) }
                }
        )
        disposables.add(disposable)
    }

    fun getPaymentCards() {
        val disposable = getPaymentCardsUseCase.execute().subscribeBy(
                onSuccess = { items ->
                    _state.update {
                        UiState.Content(
                                items.map { paymentMethodItem ->
                                    paymentMethodItem.toViewModel(
                                        addressUtil
                                    )
                                }

                        )
                    }
                },
                onError = { throwable ->
                    _state.update {
                        // Retry reloads the list without first setting Loading, unlike
                        // deletePaymentCard.
                        UiState.Error(throwable, ::getPaymentCards)
                    }
                }
        )
        disposables.add(disposable)
    }

    /** A card's menu opens below the card's row, [itemView]. */
    fun openCardDialog(paymentDetailsUiModel: PaymentDetailsUiModel, itemView: View) {
        // The tryEmit result is not checked, so an event is dropped when the buffer is already
        // full.
        _event.tryEmit(ViewEvent.OpenMenuDialog(paymentDetailsUiModel, itemView))
    }

    sealed class UiState {
        object Loading : UiState()
        data class Content(val list: List<ViewTypes>) : UiState()
        data class Error(val throwable: Throwable, val runnable: () -> Unit) : UiState()
    }

    sealed class ViewEvent {
        data class OpenMenuDialog(val paymentDetailsUiModel: PaymentDetailsUiModel, val itemView: View) : ViewEvent()
    }
}
