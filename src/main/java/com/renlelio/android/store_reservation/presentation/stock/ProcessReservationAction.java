/*
 * A no-argument callback that starts a store stock reservation. invoke sets the view model's
 * viewState to Loading, then launches the processReservation coroutine with the stored request
 * details, and returns Unit.
 */
package com.renlelio.android.store_reservation.presentation.stock;

import androidx.lifecycle.ViewModelKt;

import com.renlelio.android.core.network.body.ReservationRequestDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProcessReservationAction implements Function0 {
    public final StoreStockReservationViewModel viewModel;
    /**
     * Captured when the action is built and passed unchanged to every launch, so each invoke sends
     * the same request.
     */
    public final ReservationRequestDetails reservationDetails;

    public ProcessReservationAction(StoreStockReservationViewModel viewModel, ReservationRequestDetails reservationDetails) {
        this.viewModel = viewModel;
        this.reservationDetails = reservationDetails;
    }

    @Override
    public final Object invoke() {
        StoreStockReservationViewModel viewModel = this.viewModel;
        // Loading is set before the launch, so it is in place before the coroutine posts any later
        // state.
        viewModel.viewState.setValue(StoreStockReservationViewModel.ViewState.Loading.INSTANCE);
        // Runs the reservation request in the view model's coroutine scope
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new StoreStockReservationViewModel$processReservation$1(viewModel, this.reservationDetails, null));
        // Returns Unit to satisfy Function0, since the result is carried by viewState.
        return Unit.INSTANCE;
    }
}
