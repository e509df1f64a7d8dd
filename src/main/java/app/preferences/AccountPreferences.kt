package app.preferences

import android.content.Context
import androidx.core.content.edit
import app.account2.PreferencesBase
import address.form2.AddressFormValidationRules
import logging.AppLogger
import app.util2.fromJson2
import app.util2.toJson2
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.renlelio.android.core.appconfig.data.model.MembersWeekSettings
import com.renlelio.android.core.models.ValriNoData
import com.renlelio.android.core.models.MinoMexModel
import com.renlelio.android.account_mvvm.presentation.rewards.FilterReward
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class AccountPreferences(
    context: Context,
    gson: Gson
) : PreferencesBase(context, "account_pref", gson) {

    val accountEmail: String
        get() = preferences.getString("account_email", "").orEmpty()

    val addressTitles: List<String>
        get() = buildList {
            // The placeholder always comes first, so a stored size of 2 gives 3 entries.
            add("Select title")
            preferences.run {
                val size = getInt("address_details_titles_size", 0)
                repeat(size) {
                    // Titles are stored one per indexed key; a missing index yields "".
                    add(getString("address_details_titles$it", "").orEmpty())
                }
            }
        }

    val addressValidationRules: AddressFormValidationRules
        get() {
            val json = preferences.getString("address_form_validation_rules", "").orEmpty()
            var rules = AddressFormValidationRules()
            try {
                // A missing or empty value keeps the default rules without parsing.
                if (json.isNotEmpty()) {
                    rules = gson.fromJson(json, AddressFormValidationRules::class.java)
                }
            } catch (e: JsonSyntaxException) {
                // Malformed JSON is logged and the default rules are returned.
                AppLogger.d(e, "Error parsing: " + AddressFormValidationRules::class.java.simpleName)
            }
            return rules
        }

    val membersWeekSettings: MembersWeekSettings
        get() {
            val json = preferences.getString("members_week_settings", "").orEmpty()
            var settings = MembersWeekSettings()
            try {
                if (json.isNotEmpty()) {
                    settings = gson.fromJson(json, MembersWeekSettings::class.java)
                }
            } catch (e: JsonSyntaxException) {
                // Malformed JSON is logged and the default settings are returned.
                AppLogger.d(e, "Error parsing: MembersWeekSettings")
            }
            return settings
        }

    val newRewardsIds: Set<String>
        get() {
            // The key is prefixed with the account email, so each account keeps its own set.
            return preferences.getStringSet(accountEmail + "_new_rewards_ids", emptySet()).orEmpty()
        }

    val christmasOpenedDoorIds: Set<String>
        get() {
            // The key is prefixed with the account email, with no separator.
            return preferences.getStringSet(accountEmail + "christmas_opened_door_ids", emptySet()).orEmpty()
        }

    /** Remembers that the Christmas countdown door of this voucher has been opened. */
    fun addChristmasOpenedDoorId(id: String) {
        preferences.edit { putStringSet(accountEmail + "christmas_opened_door_ids", christmasOpenedDoorIds + id) }
    }

    /**
     * Stores the member's first-to-buy products; those not stored before join the new rewards,
     * and ids no longer offered leave them.
     */
    fun setFirstToBuyIdsFromSet(ids: Set<String>) {
        val known = preferences.getStringSet(accountEmail + "_first_to_buy_ids", emptySet()).orEmpty()
        val newIds = (newRewardsIds + (ids - known)).intersect(ids)
        preferences.edit {
            putStringSet(accountEmail + "_first_to_buy_ids", ids)
            putStringSet(accountEmail + "_new_rewards_ids", newIds)
        }
    }

    fun removeNewRewardId(id: String) {
        preferences.edit {
            putStringSet(accountEmail + "_new_rewards_ids", newRewardsIds - id)
        }
    }

    fun clearNewRewardsIds() {
        preferences.edit {
            // Only the current account's set is removed; other accounts keep theirs.
            remove(accountEmail + "_new_rewards_ids")
        }
    }

    val shopperId get() : String = preferences.getString("shopper_id", "").orEmpty()

    fun setShopperId(shopperId: String) = preferences.edit().putString("shopper_id", shopperId).apply()

    fun setShopperIdFromDeeplink(shopperId: String) = saveShopperIdFromDeepLink(shopperId)

    fun setAccountValue(accountValue: String) = preferences.edit().putString("account", accountValue).apply()

    fun setAccountEmailValue(email: String) = preferences.edit().putString("account_email", email).apply()

    fun setAuthToken(authToken: String) = preferences.edit().putString("auth_token", authToken).apply()

    fun setFullName(fullName: String) = preferences.edit().putString("full_name", fullName).apply()

    fun setSaveForLaterGuestId(guestId: String) = preferences.edit().putString("save_for_later_guest_id", guestId).apply()

    /** The shopper id that an opened link carried (its s_emuid query). */
    fun saveShopperIdFromDeepLink(shopperId: String) = preferences.edit().putString("shopper_id_from_deeplink", shopperId).apply()

    val valriNoBanner: ValriNoData?
        get() {
            val fLifeBanner = preferences.getString("family_life_banner_visible", null)
            // Returns null when nothing is stored, so callers must handle a missing banner.
            val valriNo = if (fLifeBanner != null) gson.fromJson2(fLifeBanner, ValriNoData::class.java) else null
            return valriNo
        }

    val minoMex: MinoMexModel?
        get() =
            preferences.getString("golden_ticket_data", null)?.let {
                gson.fromJson2(it, MinoMexModel::class.java)
            }

    fun setValriNoBannerDismissed(dismiss: Boolean) {
        preferences.edit {
            // The dismissed flag is per account, while the banner data itself is shared.
            putBoolean(accountEmail + "family_life_banner_dismiss", dismiss)
        }
    }

    fun setValriNoBanner(valriNoData: ValriNoData?) {
        preferences.edit {
            // Passing null removes the stored banner, so the getter returns null.
            if (valriNoData != null) {
                putString("family_life_banner_visible", gson.toJson2(valriNoData))
            } else {
                remove("family_life_banner_visible")
            }
        }
    }

    fun getMyJlSince() : Long {
        // Returns -1 when no date has been stored for this account.
        return preferences.getLong("${accountEmail}_when_user_become_my_jl", -1L)
    }

    /** The campaign ids of this account's Christmas vouchers; empty when none were stored. */
    fun getChristmasCampaignIds(): Set<String> =
        preferences.getStringSet(accountEmail + "christmas_campaign_ids", emptySet()).orEmpty()

    /** When this account's vouchers were issued, in ms; -1 when no date has been stored. */
    fun getVouchersIssuedDate(): Long = preferences.getLong(accountEmail + "vouchers_issued_date", -1L)

    /** The rewards filter chip last chosen, by its FilterReward name; null when none was stored. */
    fun getFilterRewards(): String? = preferences.getString("filter_rewards", null)

    /** The stored chip as a FilterReward; VIEW_ALL when none was stored. */
    fun getSelectedFilterRewardsChip(): FilterReward = FilterReward.valueOf(getFilterRewards() ?: FilterReward.VIEW_ALL.name)

    fun setFilterRewards(filterReward: String) {
        preferences.edit { putString("filter_rewards", filterReward) }
    }

    fun isFilterRewardTooltipSeen(): Boolean = preferences.getBoolean("filter_reward_tooltip_seen", false)

    fun setFilterRewardTooltipSeen(seen: Boolean) {
        preferences.edit { putBoolean("filter_reward_tooltip_seen", seen) }
    }

    // True while there are new rewards, otherwise the stored flag
    var newFirstToBuy: Boolean
        get() = !newRewardsIds.isEmpty() || preferences.getBoolean(accountEmail + NEW_FIRST_TO_BUY, false)
        set(checked) {
            preferences.edit {
                putBoolean(accountEmail + NEW_FIRST_TO_BUY, checked)
            }
        }

    fun setRewardBadgingRemoved(isRemoved: Boolean) {
        preferences.edit {
            // Stored per account, keyed by the account email.
            putBoolean(accountEmail + "rewards_badging_was_removed", isRemoved)
        }
    }

    val isMyJlStatus : Boolean
        get() = preferences.getBoolean("my_jl_status", false)

    /** The e-mail the account screens show; the stored account e-mail. */
    val userEmail: String get() = accountEmail

    /** Per-account keys start with the account e-mail. */
    fun getNamespaceKey(): String = accountEmail

    fun userKeyPrefix(): String = getNamespaceKey()

    /** The rewards tab shows its badge while there are new rewards or the flag is set ([newFirstToBuy]). */
    fun shouldShowRewardsBadge(): Boolean = newFirstToBuy

    fun showRewardsBadge(): Boolean = shouldShowRewardsBadge()

    fun setShouldShowRewardsBadge(show: Boolean) {
        newFirstToBuy = show
    }

    /** Records that the badge was taken away by visiting the rewards tab. */
    fun markRewardsTabAsVisited(visited: Boolean) = setRewardBadgingRemoved(visited)

    fun clearRewardBadging() = clearNewRewardsIds()

    /** Members of the loyalty scheme ([isMyJlStatus]) get the member banners. */
    fun isLoyaltyMember(): Boolean = isMyJlStatus

    /** The Christmas banner stays away for the account once dismissed. */
    fun isChristmasBannerDismissed(): Boolean = preferences.getBoolean(accountEmail + "christmas_banner_dismiss", false)

    fun setChristmasBannerDismissed(dismiss: Boolean) {
        preferences.edit { putBoolean(accountEmail + "christmas_banner_dismiss", dismiss) }
    }

    companion object {
        private const val NEW_FIRST_TO_BUY: String = "NEW_FIRST_TO_BUY"
    }
}
