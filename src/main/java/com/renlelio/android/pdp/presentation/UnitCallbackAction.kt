/*
 * Adapts a no-argument callback to Function0 by calling it on invoke.
 */
package com.renlelio.android.pdp.presentation

public class UnitCallbackAction(
  private val `$unitCallback`: () -> Unit,
) : Function0<Unit> {
  public override fun invoke() {
    `$unitCallback`()
  }
}
