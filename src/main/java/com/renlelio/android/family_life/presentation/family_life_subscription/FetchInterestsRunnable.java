/*
 * Runnable that launches the view model's getValriNoInterests coroutine in its viewModelScope, so
 * the job is cancelled along with that scope.
 */
package com.renlelio.android.family_life.presentation.family_life_subscription;

import androidx.lifecycle.ViewModelKt;

public final class FetchInterestsRunnable implements Runnable {
    public final ValriNoSubscriptionViewModel viewModel;

    public FetchInterestsRunnable(ValriNoSubscriptionViewModel vm) {
        this.viewModel = vm;
    }

    @Override
    public final void run() {
        ValriNoSubscriptionViewModel vm = this.viewModel;
        // Dereferences vm so that a null view model throws NullPointerException before anything is
        // launched.
        vm.getClass();
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ValriNoSubscriptionViewModel$getValriNoInterests$1(vm, null));
    }
}
