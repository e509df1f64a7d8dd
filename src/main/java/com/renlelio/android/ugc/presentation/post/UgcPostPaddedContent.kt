/*
 * Composable callback that takes padding values and draws the post screen inside them, wiring the
 * fragment's view model and action objects into UgcPostScreen. It follows Compose's
 * change-tracking convention: whether paddingValues changed is recorded in a dirty bitmask, and
 * the whole group is skipped when nothing changed and the composer allows skipping.
 */
package com.renlelio.android.ugc.presentation.post

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import callbacks.BooleanStringStringCallback
import com.renlelio.android.ugc.presentation.post.component.UgcPostScreen
import account.callbacks.SwitchedFunction0

class UgcPostPaddedContent(
    private val fragment: UgcPostFragment
) : BooleanStringStringCallback {

    @Composable
    override operator fun invoke(paddingValues: PaddingValues, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller's flags say nothing about paddingValues, the composer is asked directly:
        // 4 records it as changed, 2 as unchanged.
        if ((changed and 14) == 0) {
            dirty = dirty or if (composer.changed(paddingValues)) 4 else 2
        }
        // Skipping keeps the previous output, so the fragment's actions are rebuilt only when this
        // group actually recomposes.
        if ((dirty and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier: Modifier =
                Modifier.padding(paddingValues)
            UgcPostScreen(
                modifier,
                fragment.getViewModel(),
                OnCreateViewAction1(fragment),
                OnCreateViewAction2(
                    fragment
                ),
                OnCreateViewAction3(fragment),
                OnCreateViewAction4(
                    fragment
                ),
                OnCreateViewAction5(
                    fragment
                ),
                SwitchedFunction0(fragment, 9),
                composer,
                64,
                0
            )
        }
    }
}
