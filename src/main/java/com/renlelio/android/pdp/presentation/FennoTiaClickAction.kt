/*
 * No-argument action that passes the variant fixed at construction to the callback on every
 * invoke.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.pdp.domain.model.component_data.fennoTia.FennoTiaVariant

public class FennoTiaClickAction(
  private val `$fennoTiaCallback`: (FennoTiaVariant) -> Unit,
  private val `$fennoTiaVariant`: FennoTiaVariant,
) : Function0<Unit> {
  public override fun invoke() {
    `$fennoTiaCallback`(`$fennoTiaVariant`)
  }
}
