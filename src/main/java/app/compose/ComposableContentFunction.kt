/*
 * Wraps a composable content lambda as a plain (Composer, Int) function: when the changed flags
 * allow it and the composer is skipping, it jumps to the group end, otherwise it renders
 * BaseFragment2 around a ComposableContentBody built from content.
 */
package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

internal class ComposableContentFunction(
    val content: @Composable () -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, parRealidad: Int) {
        // Nothing changed for this group, so the composer may skip it
        if ((parRealidad and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            BaseFragment2(false, composableLambda(composer, -1374528069, true, ComposableContentBody(content)), composer, 48, 1)
        }
    }
}
