/*
 * Routes a title by kind: 0 shows it as a PlpView banner, and any other kind sets it as a
 * semantics content description.
 */
package com.renlelio.android.plp

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SetTitleAction(val title:String, val kind: Int) : (Any) -> Unit {

    override fun invoke(view: Any) {
        when (kind) {
            0 -> (view as PlpView).showBanner(title)
            else -> (view as SemanticsPropertyReceiver).contentDescription = title
        }
    }

}
