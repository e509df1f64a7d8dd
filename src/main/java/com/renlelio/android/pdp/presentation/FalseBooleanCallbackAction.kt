/*
 * No-argument action that calls the held boolean callback with false.
 */
package com.renlelio.android.pdp.presentation

public class FalseBooleanCallbackAction(
  private val `$booleanCallbackAlt`: (Boolean) -> Unit,
) : Function0<Unit> {
  public override fun invoke() {
    `$booleanCallbackAlt`(false)
  }
}
