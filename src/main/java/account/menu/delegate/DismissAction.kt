/*
 * A zero-argument callable that passes a fixed row position to a dismiss callback.
 */
package account.menu.delegate

class DismissAction(
  private val dismissedPosition: Int,
  private val onDismissClicked: (Int) -> Unit
) : Function0<Unit> {
  override fun invoke() = onDismissClicked(dismissedPosition)
}
