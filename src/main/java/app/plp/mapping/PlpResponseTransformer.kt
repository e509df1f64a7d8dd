/*
 * Turns a possibly-null search response into product data. Product results go through the wishlist
 * mapper, and null entries are dropped afterwards. Action data comes from the second mapper, and
 * both parts are combined only when action data exists.
 */
package app.plp.mapping

import app.plp.model.ActionData
import app.plp.model.PlpProductsData
import app.transform.ItemTransformer
import com.renlelio.android.plp.response.ApiGeeSearchResponse

/**
 * Transforms API response model into the domain model + action data
 */
class PlpResponseTransformer(
    private val plpMapper: WishListPlpProductMapper,
    private val actionDataMapper: SearchResponseTransformer
) : ItemTransformer<ApiGeeSearchResponse?, PlpProductsData>() {

    override fun transform(item: ApiGeeSearchResponse?, location: Int, data: List<ApiGeeSearchResponse?>): PlpProductsData? {
        val apiResponse = item as ApiGeeSearchResponse?
        val products = plpMapper.transformAllToOutput(apiResponse?.productResults?.products).filterNotNull()
        // If the action mapper returns null, the whole result is null. The products already mapped
        // are then discarded.
        val actionData = actionDataMapper.transform(apiResponse) as ActionData?

        return actionData?.let {
            PlpProductsData(products, it)
        }
    }
}
