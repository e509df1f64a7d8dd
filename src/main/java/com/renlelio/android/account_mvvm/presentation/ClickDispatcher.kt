/*
 * Routes a click to one of four handlers chosen by kind; the target is typed as Any so one
 * listener can serve a fragment, an activity or a plain lambda. Kind 0 marks the card as clicked
 * on MyJLCardFragment's view model. Kind 1 runs the action handler of CatastrophicPageActivity's
 * view model. Kind 2 asks DepartmentsFragment's view model to open search. Any other kind invokes
 * the target as a no-argument function.
 */
package com.renlelio.android.account_mvvm.presentation

import android.view.View
import com.renlelio.android.catastrophicpage.presentation.CatastrophicPageActivity
import com.renlelio.android.catastrophicpage.presentation.CatastrophicPageViewModel
import com.renlelio.android.category.presentation.departments.DepartmentsFragment
import com.renlelio.android.category.presentation.departments.DepartmentsViewModel

class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = (target as MyJLCardFragment)
                val viewModel = fragment.getViewModel()
                val cardDataSource1 = viewModel.isCardClickEnabled
                // The click state is updated only while the view model reports card clicks as
                // enabled; otherwise the click is ignored.
                if (cardDataSource1) {
                    val disposable = viewModel.cardClickState
                    disposable.update(true)
                }
            }
            1 -> {
                var target = target
                val activity = target as CatastrophicPageActivity
                val lazyValue = activity.viewModel
                val catastrophicPageViewModel = (lazyValue.value as CatastrophicPageViewModel)
                catastrophicPageViewModel.onActionClicked()
            }
            2 -> {
                var target = target
                val fragment = target as DepartmentsFragment
                val departmentsViewModel = fragment.viewModel()
                val eventRelay = departmentsViewModel.eventChannel
                val event = DepartmentsViewModel.Event.OpenSearchFragment(null)
                eventRelay.accept(event)
            }
            else -> {
                var target = target
                val function = target as () -> Unit
                function.invoke()
            }
        }
        return
    }
}
