/*
 * No-argument action that calls the held boolean callback with true.
 */
package com.renlelio.android.pdp.presentation

public class TrueBooleanCallbackAction(
  private val `$booleanCallback`: (Boolean) -> Unit,
) : Function0<Unit> {
  public override fun invoke() {
    `$booleanCallback`(true)
  }
}
