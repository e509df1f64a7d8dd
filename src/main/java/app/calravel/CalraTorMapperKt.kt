package app.calravel

import com.renlelio.android.pdp.data.network.dto.CalraTorDTO
import com.renlelio.android.pdp.domain.model.component_data.calrator.CalraTorLayoutItem

/**
 * A null dataType or viewType falls back to "taggstar". productId and includeCalraTor are
 * copied unchanged.
 */
fun CalraTorDTO.toCalraTorLayoutItem(): CalraTorLayoutItem {
    return CalraTorLayoutItem(
        productId = this.productId,
        dataType = this.dataType ?: "taggstar",
        viewType = this.viewType ?: "taggstar",
        isVisible = this.includeCalraTor,
    )
}
