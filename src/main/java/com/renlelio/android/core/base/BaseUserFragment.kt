package com.renlelio.android.core.base

import app.shared.common.core.base.user.ContactDetailsPresenterBase
import app.shared.common.core.base.user.ContactDetailsView

/**
 * The Fragment that supports user operation.
 *
 * @see ContactDetailsPresenterBase
 * @see ContactDetailsView
 * @see StateFragment
 */
abstract class BaseUserFragment<out P : ContactDetailsPresenterBase<*, *>, C> : StateFragment<P, C>(), ContactDetailsView {

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, so the view is already torn down when onUserDestroyed is called.
        onUserDestroyed()
    }

    /**
     * Called after the view has been destroyed
     */
    open fun onUserDestroyed() {}
}
