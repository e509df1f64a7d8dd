/*
 * Wraps a LifecycleView so that a later call hides its progress indicator.
 */
package com.renlelio.android.plp.delegate

import app.view.LifecycleView

internal class HideProgressFunction(private val receiver: LifecycleView): () -> Unit {

    override fun invoke() {
        receiver.hideProgress()
    }


}
