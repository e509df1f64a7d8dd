/*
 * RxJava Action that, when run, passes MyJLCardViewModel.Event.Done.INSTANCE to the d method of
 * the captured view model's events field.
 */
package com.renlelio.android.account_mvvm.presentation;

public final class MyJLCardViewModelRunnable implements io.reactivex.rxjava3.functions.Action {
    public final MyJLCardViewModel viewModel;

    public MyJLCardViewModelRunnable(MyJLCardViewModel myJLCardViewModel) {
        this.viewModel = myJLCardViewModel;
    }

    @Override
    public final void run() {
        this.viewModel.events.d(MyJLCardViewModel.Event.Done.INSTANCE);
    }
}
