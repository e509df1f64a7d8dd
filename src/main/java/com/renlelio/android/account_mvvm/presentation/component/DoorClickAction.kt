/*
 * Binds a door pair and its index so that a no-argument click calls $doorClicked with both values.
 */
package com.renlelio.android.account_mvvm.presentation.component

class DoorClickAction(
  val `$doorClicked`: Function2<Pair<*, *>, Int, Unit>,
  val `$doorPair`: Pair<*, *>,
  val `$index`: Int
) : Function0<Unit> {
  override fun invoke() {
    `$doorClicked`(`$doorPair`, `$index`)
  }
}
