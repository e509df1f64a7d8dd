/*
 * Compose content for DepartmentsFragment that draws a JLAppBar with default arguments, or skips
 * its group when the changed-flags check passes and the composer is skipping.
 */
package com.renlelio.android.category.presentation.departments

import androidx.compose.runtime.Composer
import app.ui.compose2.JLAppBar

class ComposeContentLambda(val fragment: DepartmentsFragment) :
    Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 11) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        app.ui.compose2.JLAppBar(0L, null, null, null, null, null, null, null, p1, 8, 255)
    }
}
