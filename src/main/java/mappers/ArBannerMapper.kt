/*
 * Maps a nullable banner item to an AR banner view model holding its mobile image, tablet image
 * and content path.
 */
package mappers

import app.transform.ItemTransformer
import app.ui.stub.ViewTypes
import com.renlelio.android.product_common.models.ArBannerModel
import com.renlelio.android.product_common.models.BannerData

/**
 * Maps a BannerData object to ArBannerModel
 */
class ArBannerMapper : ItemTransformer<Any?, ViewTypes>() {
  override fun transform(item: Any?, context: Int, args: List<Any?>): ViewTypes {
    val banner = item as BannerData?
    val mobile = banner?.getMobileImageUrl() ?: ""
    val tablet = banner?.getTabletImageUrl() ?: ""
    val content = banner?.getContentPath() ?: ""
    // A null item arrives here as three empty strings, and the last field is always empty.
    return ArBannerModel(mobile, tablet, content, "")
  }
}
