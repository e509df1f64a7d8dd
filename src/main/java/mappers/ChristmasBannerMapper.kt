/*
 * Builds the Christmas countdown banner model. Its visibility comes from the A/B settings in the
 * basket state checker's repository, and its title is one of two string resources, chosen by
 * sign-in and membership status.
 */
package mappers

import android.content.Context
import app.account2.AccountState
import app.basket.state.BasketStateChecker
import app.preferences.AccountPreferences
import app.transform.ItemTransformer
import com.renlelio.android.R
import com.renlelio.android.core.models.BannerType
import com.renlelio.android.product_common.models.BannerData
import com.renlelio.android.product_common.models.ChristmasBannerModel

/**
 * Maps a BannerData object to a ChristmasBannerModel
 */
class ChristmasBannerMapper(
        private val context: Context,
        private val accountPreferencesManager: AccountPreferences,
        private val accountManager: AccountState,
        private val featureFlags: BasketStateChecker
) : ItemTransformer<Any?, ChristmasBannerModel>() {

  override fun transform(item: Any?, context: Int, args: List<Any?>): ChristmasBannerModel {
    val banner = item as BannerData?
    val features = featureFlags.repo.getAbSettings()
    val message = when {
      // Both conditions must hold for the member text, so a stored member status without an auth
      // token still gets the default message. The code writes this.context because the Int
      // parameter shadows the Android context.
      accountManager.hasAuthToken() && accountPreferencesManager.isMyJlStatus ->
        this.context.resources.getString(R.string.christmas_banner_message_cmb)
      else -> this.context.resources.getString(R.string.christmas_banner_message_default)
    }
    return ChristmasBannerModel(isBannerVisible = features.christmasCountdown, titleBanner = message,
        backgroundColor = R.color.account_animation_item, bannerType = BannerType.CHRISTMAS)
  }
}
