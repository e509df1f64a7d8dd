/*
 * Wraps a section callback as a no-argument action that always requests the delivery section when
 * invoked.
 */
package com.renlelio.android.pdp.presentation

import com.renlelio.android.productSectionDetail.domain.model.ProductSection

public class DeliverySectionClickAction(
  private val `$productSectionCallback`: (ProductSection) -> Unit,
) : Function0<Unit> {
  public override fun invoke() {
    `$productSectionCallback`(ProductSection.DELIVERY)
  }
}
