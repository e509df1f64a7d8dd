/*
 * Passes each menu list loaded through RxJava to the view model's shared event flow as a ShowMenu
 * event.
 */
package com.renlelio.android.account_mvvm.presentation.help_and_contact

import app.ui.stub.ViewTypes

internal class MenuItemsConsumer(private val viewModel: HelpAndContactViewModel) : io.reactivex.rxjava3.functions.Consumer<List<ViewTypes>> {
    override fun accept(items: List<ViewTypes>) {
        viewModel.mutableEvents.tryEmit(HelpAndContactViewModel.HelpAndContactAction.ShowMenu(items))
    }
}
