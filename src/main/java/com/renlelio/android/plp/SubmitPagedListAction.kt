/*
 * Holds a Pager and an append flag, then hands both to the view's submitPagingData when invoked.
 */
package com.renlelio.android.plp

import androidx.paging.Pager
import app.ui.stub.ViewTypes

class SubmitPagedListAction(val pagedList: Pager<Int, ViewTypes>, val append: Boolean) :
    (PlpView) -> Unit {
    override fun invoke(view: PlpView) {
        view.submitPagingData(pagedList, append)
    }
}
