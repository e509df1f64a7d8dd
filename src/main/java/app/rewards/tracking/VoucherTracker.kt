/*
 * Builds analytics events for voucher and reward actions and sends them through the injected
 * CoreTracker, either as logEvent with an event name and a data map or as logEventWithParams with
 * a page name, section, type and sometimes a data map. The class keeps no state of its own. It
 * reads the saved reward filter from AccountPreferences when a voucher is opened, and
 * HttpStatusMessages supplies the wording for error codes. Missing campaign IDs become empty
 * strings, and voucher type names are lowercased, so BOOK_AND_SHOW is sent as "book_and_show".
 */
package app.rewards.tracking

import analytics.tracker.CoreTracker
import analytics.tracker.VoucherAnalytics
import android.annotation.SuppressLint
import android.content.Context
import app.preferences.AccountPreferences
import com.renlelio.android.account_mvvm.presentation.rewards.FilterReward
import com.renlelio.android.account_mvvm.presentation.rewards.getRewardLabel
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.db.entities.VoucherType
import net.dorraro.HttpStatusMessages
import java.net.HttpURLConnection

class VoucherTracker(
    private val context: Context,
    private val coreTracker: CoreTracker,
    private val accountPreferencesManager: AccountPreferences,
    private val httpsMessageProvider: HttpStatusMessages
) : VoucherAnalytics {

    /** The core tracker these events go through, for the callers that send their own. */
    val analytics: CoreTracker get() = coreTracker

    fun trackVoucherRedemption(voucher: Voucher) {
        // The map is mutable so the voucher number can be added below for some types only.
        val data = mutableMapOf(
            "voucher.redemption" to "1",
            "voucher.campaignid" to (voucher.campaignID ?: ""),
            "voucher.type" to (voucher?.type?.name ?: "").lowercase()
        )

        // Only GO, MULTI_CHANNEL and SPEND_REWARD redemptions carry "voucher.number", lowercased,
        // or an empty string when there is no number.
        if (voucher.type == VoucherType.GO ||
            voucher.type == VoucherType.MULTI_CHANNEL ||
            voucher.type == VoucherType.SPEND_REWARD) {
            data["voucher.number"] = (voucher.voucherNumber ?: "").lowercase()
        }

        coreTracker.logEvent("voucher redemption", data)
    }

    /**
     * The page name depends on the voucher type, and any type not listed below passes an empty
     * page name.
     */
    fun trackConfirmRedemption(voucher: Voucher) {
        coreTracker.logEventWithParams(
            when (voucher.type) {
                // For example, campaign "ABC" gives "jl:account:vouchers:ABC:confirm redemption",
                // and a null campaign gives "jl:account:vouchers::confirm redemption".
                VoucherType.BOOK_AND_SHOW, VoucherType.SHOW -> "jl:account:vouchers:" + (voucher.campaignID
                    ?: "") + ":confirm redemption"
                VoucherType.COPY_AND_GO, VoucherType.MULTI_CHANNEL -> "jl:account:voucher"
                else -> ""
            },
            "account", "page overlay"
        )
    }

    /** The book-and-show voucher's "how to book" page, as its overlay. */
    fun trackHowToBook(voucher: Voucher) {
        coreTracker.logEventWithParams("jl:account:vouchers:" + (voucher.campaignID ?: "") + ":how to book", "account", "page overlay")
    }

    /** The book-and-show voucher's "use voucher" button, which opens the activation overlay. */
    fun trackUseVoucher(voucher: Voucher) {
        coreTracker.logEventWithParams("jl:account:vouchers:" + (voucher.campaignID ?: "") + ":use voucher", "account", "page overlay")
    }

    @SuppressLint("SimpleDateFormat")
    fun trackOpenedVoucher(openedVoucher: Voucher) {
        // Uses the stored filter name, or VIEW_ALL when none is stored. valueOf throws
        // IllegalArgumentException if the stored string is not a FilterReward constant name.
        val filterRewardChip: FilterReward = FilterReward.valueOf(
            accountPreferencesManager.getFilterRewards() ?: FilterReward.VIEW_ALL.name
        )
        // The chip label is localised through the context and sent as "chips=<label>" in lower
        // case.
        val pageDetail = filterRewardChip.getRewardLabel(context).lowercase()
        val type = openedVoucher.type
        val campaignID = openedVoucher.campaignID

        val page = when (type) {
            // Book-and-show and show vouchers are reported under the "vouchersinfo" page prefix,
            // and every other type is reported under "vouchers".
            VoucherType.BOOK_AND_SHOW, VoucherType.SHOW -> "jl:account:vouchersinfo:" + (campaignID ?: "")
            else -> "jl:account:vouchers:" + (campaignID ?: "")
        }

        val data = mapOf(
            "pageInfo.pageDetail" to "chips=" + pageDetail,
            "voucher.type" to (type?.name ?: "").lowercase(),
            "voucher.campaignid" to (campaignID ?: "")
        )
        coreTracker.logEventWithParams(page, "account", "voucher", data)
    }

    /**
     * Select, deselect and swap send the same data shape, differing only in the event name and the
     * flag key set to "1".
     */
    fun trackRewardSelect(voucher: Voucher) {
        val data = mapOf(
            "reward.select" to "1",
            "voucher.campaignid" to (voucher.campaignID ?: ""),
            "voucher.type" to (voucher?.type?.name ?: "").lowercase()
        )
        coreTracker.logEvent("reward select", data)

    }

    fun trackRewardDeselect(voucher: Voucher) {
        val data = mapOf(
            "reward.deselect" to "1",
            "voucher.campaignid" to (voucher.campaignID ?: ""),
            "voucher.type" to (voucher?.type?.name ?: "").lowercase()
        )
        coreTracker.logEvent("reward deselect", data)
    }

    fun trackRewardSwap(voucher: Voucher) {
        val data = mapOf(
            "reward.swap" to "1",
            "voucher.campaignid" to (voucher.campaignID ?: ""),
            "voucher.type" to (voucher?.type?.name ?: "").lowercase()
        )
        coreTracker.logEvent("reward swap", data)
    }

    /**
     * Sent as a global interaction, with the interaction name tying it to the rewards shop-now
     * button.
     */
    fun trackShopNowInteraction(voucher : Voucher) {
        val data = mapOf(
                "global.interaction" to "1",
                "global.interactionname" to "rewards - shop now",
                "voucher.campaignid" to (voucher.campaignID ?: ""),
                "voucher.type" to (voucher?.type?.name ?: "").lowercase()
        )

        coreTracker.logEvent("global interaction - rewards - shop now", data)
    }

    fun trackAppError(errorCode: String) {
      // errorCode must be numeric, or toInt throws NumberFormatException. 409 becomes "409
      // conflict", and any other code, such as "500", becomes "500 " followed by the lowercased
      // describeStatus(500) text.
      val message = when (errorCode.toInt()) {
          HttpURLConnection.HTTP_CONFLICT -> "$errorCode conflict"
          else -> {
              val description = httpsMessageProvider.describeStatus(errorCode.toInt())
              "$errorCode ${description.lowercase()}"
          }
      }

        val data = mapOf(
            "error.appError" to "1",
            "error.type" to "app",
            "error.message" to message
        )

        // The error is logged as a page overlay named "jl:app error", with the message built
        // above.
        coreTracker.logEventWithParams("jl:app error", "app error", "page overlay", data)

    }
}
