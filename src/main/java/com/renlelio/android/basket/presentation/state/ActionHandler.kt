/*
 * Runs a one-argument callback whose behavior is picked by the kind code fixed at construction.
 * Most kinds only cast the argument to an expected type. Kind 7 refreshes a ProductListView, and
 * kind 8 sets the "productSpecification" semantics test tag.
 */
package com.renlelio.android.basket.presentation.state

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag
import com.google.android.material.snackbar.Snackbar
import com.renlelio.android.family_life.presentation.model.BenefitType
import com.renlelio.android.pdp.domain.model.component_data.promotional_messages.PromotionalMessageVariant
import com.renlelio.android.plp.ProductListView
import events.UiEvent

class ActionHandler(@JvmField val kind: Int) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    when (kind) {
      0 -> { it as Boolean }
      1 -> { it as Snackbar }
      // The nullable cast lets null through for kind 2 only. For the other kinds, a null or
      // wrongly typed argument makes the cast throw.
      2 -> { it as BenefitType? }
      3 -> { it as SemanticsPropertyReceiver }
      4 -> { it as SemanticsPropertyReceiver }
      5 -> { it as PromotionalMessageVariant }
      6 -> { it as String }
      7 -> { val view = it as ProductListView; view.refresh() }
      8 -> { val s = it as SemanticsPropertyReceiver ; s.testTag = "productSpecification" }
      else -> { it as UiEvent }
    }
  }
}
