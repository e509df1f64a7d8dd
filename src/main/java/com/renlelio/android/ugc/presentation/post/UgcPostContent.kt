package com.renlelio.android.ugc.presentation.post

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import app.ui.compose2.JLAppBar as AppBar
import com.renlelio.android.ui.components.Title
import kotlin.jvm.functions.Function2

/**
 * Draws the app bar for the post. The title is the author handle and the icon comes from the
 * loaded data model.
 */
class UgcPostContent(
    private val fragment: UgcPostFragment,
    private val composeView: ComposeView,
) : Function2<Composer, Int, Unit> {

    @Composable
    override operator fun invoke(composer: Composer, changed: Int) {
        // Skips drawing when the composer allows it and the change flags report nothing new.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val viewModel = fragment.getViewModel()
            val contentDescription = composeView.context.getString(R.string.action_by)

            fragment.AppBar(
                title = Title(
                    "@${viewModel.componentItemModel.author.orEmpty()}",
                    "$contentDescription ${viewModel.componentItemModel.author}",
                    viewModel.loadedDataModel?.icon
                )
            )
        }
    }

}
