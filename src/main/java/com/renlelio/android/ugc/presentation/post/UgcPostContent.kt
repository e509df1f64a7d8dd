/*
 * Draws the post screen's app bar: the title is the item model's author prefixed with "@", the
 * spoken text joins the action_by string with that author, and the icon comes from loadedDataModel
 * when set.
 */
package com.renlelio.android.ugc.presentation.post

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.ui.compose2.JLAppBar
import com.renlelio.android.ui.components.Title

@Composable
fun UgcPostTopBar(fragment: UgcPostFragment, view: ComposeView) {
    val viewModel = fragment.viewModel
    val contentDescription = view.context.getString(R.string.action_by)

    fragment.JLAppBar(
        title = Title(
            "@${viewModel.componentItemModel.author.orEmpty()}",
            "$contentDescription ${viewModel.componentItemModel.author.orEmpty()}",
            viewModel.loadedDataModel?.icon
        )
    )
}
