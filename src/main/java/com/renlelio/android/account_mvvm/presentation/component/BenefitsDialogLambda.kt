/*
 * Stores the arguments for either BenefitsDialog or ContentWithTitle so that call can be replayed
 * later with a Composer. Both constructors fill the same untyped fields and set key. invoke
 * branches on key and casts those fields back to the types that constructor received.
 */
package com.renlelio.android.account_mvvm.presentation.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.navigation.DialogBackDispatcher
import app.ui.recommended.ContentWithTitle

// key tells which constructor filled the shared fields
class BenefitsDialogLambda : Function2<Composer, Int, Unit> {
  val key: Int
  /**
   * Holds the DialogBackDispatcher when key is 0, and the button title resource when key is 1.
   */
  val `$it`: Any?
  val `$enabled`: Boolean
  val `$onAction`: Function0<Unit>
  /**
   * Holds the benefits list when key is 0, and the button content description when key is 1.
   */
  val `$perk`: Any?
  val `$changed`: Int
  val `$default`: Int

  constructor(
    `$dialogNavigation`: DialogBackDispatcher?, `$enabled`: Boolean, `$openTermsAndConditions`: Function0<Unit>,
    `$benefitsList`: List<*>?, `$$changed`: Int, `$default`: Int
  ) {
    key = 0
    this.`$it` = `$dialogNavigation`
    this.`$enabled` = `$enabled`
    this.`$onAction` = `$openTermsAndConditions`
    this.`$perk` = `$benefitsList`
    `$changed` = `$$changed`
    this.`$default` = `$default`
  }

  constructor(
    `$buttonTitle`: Int?, `$buttonContentDescription`: Int?, `$enabled`: Boolean,
    `$onAction`: Function0<Unit>,
    `$$changed`: Int,
    `$default`: Int
  ) {
    key = 1
    this.`$it` = `$buttonTitle`
    this.`$perk` = `$buttonContentDescription`
    this.`$enabled` = `$enabled`
    this.`$onAction` = `$onAction`
    `$changed` = `$$changed`
    this.`$default` = `$default`
  }

  override fun invoke(composer: Composer, flags: Int) {
    when (key) {
      0 -> {
        // This branch relies on key 0 having been set by the constructor that stored a dispatcher
        // and a list.
        val obj = `$it` as DialogBackDispatcher ;
        val benefitsList = `$perk` as List<*> ;
        // Passes the saved flags with the lowest bit set, not the incoming flags argument, so the
        // restarted dialog is forced to run.
        BenefitsDialog(obj, `$enabled`, this.`$onAction`, benefitsList, composer, updateChangedFlags(`$changed` or 1), `$default`)
      }

      else -> {
        // Any key other than 0 lands here; only the second constructor sets such a key, with 1.
        val obj = `$it` as Int? ; val m1 = `$perk` as Int? ;
        ContentWithTitle(obj, m1, `$enabled`, this.`$onAction`, composer, updateChangedFlags(`$changed` or 1), `$default`)
      }
    }
  }
}
