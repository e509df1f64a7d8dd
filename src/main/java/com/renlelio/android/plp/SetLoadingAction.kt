/*
 * Replays the captured loading flag on a view via setLoading.
 */
package com.renlelio.android.plp

class SetLoadingAction(val loading: Boolean) : (PlpView) -> Unit {
    override fun invoke(view: PlpView) {
        view.setLoading(loading)
    }
}
