package com.renlelio.android.account_mvvm.presentation

import app.presenter.base.ViewPresenter

/**
 * One callback class shared by several owners. kind picks the branch, and target must be the
 * matching type or the cast throws ClassCastException.
 */
class TaggedCallback(val target: Any, val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            3 -> {
                // A view action runs at once on the attached view; without a view it waits until
                // the presenter attaches one.
                val presenter = target as ViewPresenter<Any?>
                val action = arg as (Any?) -> Unit
                val view = presenter.view
                if (view != null) action(view) else presenter.pendingActions.add(action)
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
