package account.refresh

import android.os.Build
import app.account.menu.AccountMenuProvider
import appsettings.AccountSettingsLoader
import com.renlelio.android.account.R
import com.renlelio.android.account.menu.ui.LearnMoreItem
import com.renlelio.android.account.menu.ui.LoginItem
import com.renlelio.android.account.menu.ui.VersionInfoItem
import com.renlelio.android.core.models.DigitalPreference
import com.renlelio.android.core.models.more.MenuData
import app.ui.stub.ViewTypes
import java.util.concurrent.Callable

/**
 * Data-loading [Callable] whose work depends on [kind].
 *
 * @param source  The object whose members are used inside [call].
 * @param kind    0 builds the guest menu from an [AccountMenuDependencies];
 *                any other value reads the cached digital preference from an [AccountSettingsLoader].
 */
class MenuAndPreferenceCallable(
    val source: Any,
    val kind: Int,
) : Callable<Any?> {

    /**
     * Casts [source] according to [kind]. A source of the wrong type fails with ClassCastException
     * only when call() runs, not at construction.
     */
    override fun call(): Any? = when (kind) {
        0 -> {
            val deps = source as AccountMenuDependencies
            buildGuestMenu(deps.guestMenuProvider)
        }

        else -> {
            val loader = source as AccountSettingsLoader
            // A missing "digital_preferences" entry reaches fromString as null; the result for
            // that case is whatever fromString returns.
            DigitalPreference.fromString(
                loader.accountPreferencesManager.sharedPreferences.getString("digital_preferences", null),
            )
        }
    }

    /** Assembles the guest-mode menu. */
    private fun buildGuestMenu(menuProvider: AccountMenuProvider): MenuData {
        // Item order is the display order: login, learn more, the editable common items, then
        // version info last.
        val items = buildList<ViewTypes> {
            add(LoginItem())
            add(
                LearnMoreItem(
                    type = "MENU_LEARN_MORE",
                ),
            )
            addAll(menuProvider.commonMenuItemsProvider.buildMenuItems())
            // Format arguments go in this order: the device OS release, then the fixed version
            // string.
            val versionInfo = menuProvider.versionInfoSectionProvider.context.getString(
                R.string.member_menu_builder_string,
                Build.VERSION.RELEASE,
                "9.66.0",
            )
            add(
                VersionInfoItem(
                    versionInfo,
                    "MENU_VERSION_INFO",
                    "MENU_VERSION_INFO",
                ),
            )
        }
        return MenuData(items)
    }
}
