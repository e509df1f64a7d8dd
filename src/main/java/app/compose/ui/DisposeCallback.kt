package app.compose.ui

import androidx.compose.runtime.DisposableEffectResult

/**
 * A [DisposableEffectResult] implementation that calls the provided [onDispose] callback.
 *
 * @param onDispose The function to execute when the Composable is removed from the composition.
 */
class DisposeCallback(
    private val onDispose: () -> Unit
) : DisposableEffectResult {
    /**
     * Executes the [onDispose] callback to perform cleanup logic.
     */
    override fun dispose() {
        // Runs on every disposal, including when a key change restarts the effect.
        onDispose()
    }
}
