/*
 * One-argument action that forwards the given url string unchanged to the callback.
 */
package com.renlelio.android.pdp.presentation

public class UrlClickAction(
  private val `$urlCallback`: (String) -> Unit,
) : Function1<String, Unit> {
  public override fun invoke(url: String) {
    `$urlCallback`(url)
  }
}
