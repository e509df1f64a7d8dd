/*
 * Persists a member card in a named SharedPreferences file: barcode, membership id, account type,
 * Gson-serialized MemberData and several flags, plus an in-memory loaded flag. saveMemberCard
 * writes member data first. It then either stores the id, barcode and type and marks the member,
 * or clears the card when the id or barcode is empty. clearCard removes those keys and resets the
 * partner discount and member flags. Writes use apply, so later reads see them at once while the
 * disk write finishes asynchronously.
 */
package app.membercard

import android.content.Context
import app.account2.PreferencesBase
import app.util2.fromJson
import com.google.gson.Gson
import com.renlelio.android.core.models.MemberData
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
internal class MemberCardPrefs(context: Context, gson: Gson) : PreferencesBase(context, "my_jl_card_shared_prefs", gson), MemberCardStore {
    /**
     * Kept only in memory, so it is false again in each new instance.
     */
    private var loaded: Boolean = false

    @Synchronized
    override fun isPendingStatus() = preferences.getBoolean("is_pending_status", false)

    @Synchronized
    override fun getBarcode(): String {
        return preferences.getString("my_jl_barcode", "") ?: ""
    }

    override fun getPartnerDiscountBarcode(): String {
        return preferences.getString("partner_discount_barcode_number", "") ?: ""
    }

    override fun isMember() = isPartnership() || isMyJlMember()

    @Synchronized
    override fun getMembershipId(): String {
        return preferences.getString("my_jl_membership", "") ?: ""
    }

    override fun isLoaded() = loaded

    override fun hasValidCard(isPartnerDiscount: Boolean): Boolean {
        return if (isPartnerDiscount) {
            getPartnerDiscountBarcode().isNotEmpty()
        } else {
            // A standard card needs both a barcode and a membership id, and an empty value for
            // either makes it invalid.
            getBarcode().isNotEmpty() && getMembershipId().isNotEmpty()
        }
    }

    @Synchronized
    override fun setPartnerDiscount(value: Boolean) {
        with(preferences.edit()) {
            putBoolean("is_partner_discount", value)
            apply()
        }
    }

    override fun setLoaded(value: Boolean) {
        loaded = value
    }

    override fun setPartnerDiscountBarcode(value: String) {
        with(preferences.edit()) {
            putString("partner_discount_barcode_number", value)
            apply()
        }
    }

    /**
     * A missing account type reads as empty, so this returns false.
     */
    override fun isPartnership() = "My Partnership" == getAccountType()

    override fun getAccountType(): String {
        return preferences.getString("accountType", "") ?: ""
    }
    @Synchronized
    override fun getMemberData(): MemberData? {
        // Returns null when no member data was saved, for example after clearCard(true).
        return if (!preferences.contains("jl_member_data")) null else {
            val json = preferences.getString("jl_member_data", null)
            json?.let { it.fromJson(gson, MemberData::class.java) }
        }
    }

    override fun isMyJlMember(): Boolean {
        return preferences.getBoolean("is_my_jl_member", false)
    }

    override fun clearCard(shouldClearMemberData: Boolean) {
        // The partner discount barcode, pending status and shake settings stay in place, and
        // member data is removed only when requested.
        with(preferences.edit()) {
            remove("my_jl_barcode")
            apply()
            remove("my_jl_membership")
            apply()
            remove("accountType")
            apply()
            if (shouldClearMemberData) {
                remove("jl_member_data")
                apply()
            }
        }
        // These reset the flags after the editor block, each in its own synchronized edit.
        setPartnerDiscount(false)
        setMyJlMember(false)
    }

    // The shake setting is stored per membership id
    @Synchronized
    override fun setShakeEnabled(value: Boolean) {
        with(preferences.edit()) {
            putBoolean("my_jl_by_shake${getMembershipId()}", value)
            apply()
        }
    }

    @Synchronized
    override fun isPartnerDiscount() = preferences.getBoolean("is_partner_discount", false)

    override fun saveMemberCard(membershipId: String, barcode: String, accountType: String, memberData: MemberData) {
        synchronized(this@MemberCardPrefs) {
            with(preferences.edit()) {
                // Member data is saved even when the id or barcode is empty, which is why the else
                // branch calls clearCard(false) and keeps it.
                putString("jl_member_data", gson.toJson(memberData, MemberData::class.java))
                apply()
            }
        }

        // For example, id "123" with an empty barcode takes the else branch: the card keys are
        // removed, but the member data just written stays.
        if (membershipId.isNotEmpty() && barcode.isNotEmpty()) {
            synchronized(this@MemberCardPrefs) {
                with(preferences.edit()) {
                    putString("my_jl_membership", membershipId)
                    apply()
                }
            }

            synchronized(this@MemberCardPrefs) {
                with(preferences.edit()) {
                    putString("my_jl_barcode", barcode)
                    apply()
                }
            }

            with(preferences.edit()) {
                putString("accountType", accountType)
                apply()
            }

            // The member flag is set last, after the id, barcode and type are stored.
            setMyJlMember(true)
        } else {
            clearCard(false)
        }
    }

    @Synchronized
    override fun setMyJlMember(value: Boolean) {
        with(preferences.edit()) {
            putBoolean("is_my_jl_member", value)
            apply()
        }
    }

    @Synchronized
    override fun setPendingStatus(value: Boolean) {
        with(preferences.edit()) {
            putBoolean("is_pending_status", value)
            apply()
        }
    }

    @Synchronized
    override fun isShakeEnabled() = preferences.getBoolean("my_jl_by_shake${getMembershipId()}", true)
}
