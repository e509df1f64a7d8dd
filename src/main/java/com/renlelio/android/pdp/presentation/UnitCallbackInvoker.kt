/*
 * Another Function0 wrapper that simply runs the held callback on invoke.
 */
package com.renlelio.android.pdp.presentation

public class UnitCallbackInvoker(
  private val `$unitCallbackAlt`: () -> Unit,
) : Function0<Unit> {
  public override fun invoke() {
    `$unitCallbackAlt`()
  }
}
