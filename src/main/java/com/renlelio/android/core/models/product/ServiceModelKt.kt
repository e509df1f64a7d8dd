/*
 * Turns service models into a basket add request. toAddBasketItemsRequest builds one product line
 * from skuId and quantity, and attaches child items made by toChildBasketProductRequestBody. It
 * converts ASAF properties only when they are given.
 */
@file:JvmName("ServiceModelKt")

package com.renlelio.android.core.models.product

import com.renlelio.android.core.models.ASAFProperties
import com.renlelio.android.core.models.toASAFPropertiesRequestBody
import com.renlelio.android.core.network.body.AddBasketItemsRequest
import com.renlelio.android.core.network.body.BasketProductRequestBody
import com.renlelio.android.core.network.body.ChildBasketProductRequestBody

fun List<ServiceModel>.toAddBasketItemsRequest(
    skuId: String,
    quantity: Int,
    asafProperties: ASAFProperties? = null
): AddBasketItemsRequest {
    val childBasketProductRequestBody = this.toChildBasketProductRequestBody()
    // The request always holds exactly one product, so an empty list gives a product with no child
    // items.
    return AddBasketItemsRequest(
        listOf(
            BasketProductRequestBody(
                skuId = skuId,
                quantity = quantity,
                childItems = childBasketProductRequestBody,
                asafProperties = asafProperties?.toASAFPropertiesRequestBody()
            )
        )
    )
}

fun List<ServiceModel>.toChildBasketProductRequestBody(): List<ChildBasketProductRequestBody> {
    val mutableList = mutableListOf<ChildBasketProductRequestBody>()
    // Each model becomes one child that carries only its service id, in list order. A null service
    // gives an empty skuId, and duplicates stay as separate children.
    this.forEach { serviceModel ->
        val id = serviceModel.optionalService?.id.orEmpty()
        val childBasketProductRequestBody =
            ChildBasketProductRequestBody(skuId = id)
        mutableList.add(childBasketProductRequestBody)
    }
    return mutableList
}
