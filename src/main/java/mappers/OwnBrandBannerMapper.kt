/*
 * Maps a nullable banner item to an own-brand banner view model holding its mobile image, tablet
 * image and content path.
 */
package mappers

import app.transform.ItemTransformer
import app.ui.stub.ViewTypes
import com.renlelio.android.product_common.models.BannerData
import com.renlelio.android.product_common.models.OwnBrandBannerModel

/**
 * Class that maps a [BannerData] to an [OwnBrandBannerModel]
 */
class OwnBrandBannerMapper : ItemTransformer<Any?, ViewTypes>() {

  override fun transform(item: Any?, context: Int, args: List<Any?>): ViewTypes {
    val banner = item as BannerData?
    val mobile = banner?.getMobileImageUrl() ?: ""
    val tablet = banner?.getTabletImageUrl() ?: ""
    val content = banner?.getContentPath() ?: ""
    // Missing banner data becomes empty strings, and the last field is always empty.
    return OwnBrandBannerModel(mobile, tablet, content, "")
  }
}
