/*
 * Maps a possibly null search response to ActionData flags and strings, substituting a default for
 * every missing field.
 */
package app.plp.mapping

import app.plp.model.ActionData
import app.transform.ItemTransformer
import com.renlelio.android.core.helpers.DiorBannerType
import com.renlelio.android.plp.response.ApiGeeSearchResponse

class SearchResponseTransformer : ItemTransformer<ApiGeeSearchResponse?, ActionData>() {

    override fun transform(item: ApiGeeSearchResponse?, position: Int, allItems: List<ApiGeeSearchResponse?>): ActionData? {
        val data = item as ApiGeeSearchResponse?
        val success = data?.isSuccess() ?: false
        // A missing response or product list yields false, so only an actually empty list counts
        // as no products.
        val isNoProducts = data?.productResults?.products?.isEmpty() ?: false
        val requestParam = data?.productResults?.requestParam ?: ""
        val categoryTitle = data?.productResults?.categoryTitle ?: ""
        // An absent banner type falls back to NONE.
        val listingAdvert = data?.productResults?.diorBannerType ?: DiorBannerType.NONE

        return ActionData(success, isNoProducts, requestParam, categoryTitle, listingAdvert)
    }
}
