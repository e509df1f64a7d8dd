/*
 * Holds a titled list of specification entries as an InformationItem.
 */
package app.productinfo

import com.renlelio.android.core_mvvm.network.model.pdp.row_item.SpecificationDTO

data class ProductSpecification(
    override val viewTitle: String,
    val value: List<SpecificationDTO>,
) : InformationItem
