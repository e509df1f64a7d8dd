/*
 * Shows the push-notification settings screen and acts as the view its presenter talks to.
 * onViewCreated finds the switches, the settings link and the banner, and forwards each switch
 * change and the link click to the presenter. The presenter calls back through the AppSettingsView
 * methods to set switch states and visibility, show snackbars or open system settings. The view
 * fields are lateinit, so any callback that touches them must come after onViewCreated.
 */
package com.renlelio.android.app_settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.renlelio.android.R
import com.renlelio.android.ui.views.JLSwitch
import com.renlelio.android.ui.views.JLTextView
import de.ToolbarColorProvider
import je.AppComponentContract
import kb.AppSettingsPresenter
import kb.AppSettingsView
import kb.DiagnosticHelper
import kb.SharedPreferencesManager
import mb.AppSettingsComponent
import or.SnackbarView
import q6.ToastUtils
import rd.NovaTypefaceStyle
import s1.LayoutBinding
import sp.SnackbarBehavior
import fonts.TypefaceManager
import zd.BaseFragment
import zd.DataProvider

class AppSettingsFragment :
    BaseFragment<SharedPreferencesManager, AppSettingsView, AppSettingsPresenter, AppSettingsComponent, LayoutBinding>(),
    AppSettingsView {

    lateinit var goToSettings: JLTextView
    lateinit var generalSwitch: JLSwitch
    lateinit var rewardsNotifications: JLSwitch
    lateinit var itemsInBasketSwitch: JLSwitch
    lateinit var notificationBanner: ConstraintLayout
    /**
     * Not assigned anywhere in this class, so getToolbarColor depends on it being set from
     * outside, for example by the component's inject call in bindPresenter.
     */
    lateinit var toolbarColorProvider: ToolbarColorProvider

    override fun setRewardsSwitchChecked(isChecked: Boolean) {
        rewardsNotifications.setIsOnSilent(isChecked)
    }

    /**
     * Builds the component from the app contract and the data provider and returns it untyped as
     * Any.
     */
    override fun createPresenter(dataProvider: DataProvider, appComponentContract: AppComponentContract): Any =
        AppSettingsComponent.create(appComponentContract, dataProvider)

    /**
     * A null component skips injection, which leaves injected fields such as toolbarColorProvider
     * unset.
     */
    override fun bindPresenter(component: AppSettingsComponent?) {
        component?.inject(this)
    }

    override fun getToolbarColor(): Int = toolbarColorProvider.getColor()

    override fun getTitle(): String = getString(R.string.push_notifications)

    /**
     * Example: system notifications on but app notifications off gives false, so all three
     * switches are disabled and the banner becomes VISIBLE; with both on, the switches are enabled
     * and the banner is GONE. The items-in-basket state is applied whatever that flag is.
     */
    override fun updateModel(appSettingsModel: DiagnosticHelper) {
        generalSwitch.isEnabled = appSettingsModel.systemNotificationsEnabled && appSettingsModel.appNotificationsEnabled
        rewardsNotifications.isEnabled = appSettingsModel.systemNotificationsEnabled && appSettingsModel.appNotificationsEnabled
        itemsInBasketSwitch.isEnabled = appSettingsModel.systemNotificationsEnabled && appSettingsModel.appNotificationsEnabled
        notificationBanner.visibility =
            if (appSettingsModel.systemNotificationsEnabled && appSettingsModel.appNotificationsEnabled) View.GONE else View.VISIBLE
        itemsInBasketSwitch.setIsOnSilent(appSettingsModel.itemsInBasketEnabled)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        goToSettings = view.findViewById(R.id.goToSettings)
        generalSwitch = view.findViewById(R.id.generalSwitch)
        rewardsNotifications = view.findViewById(R.id.rewardsNotifications)
        itemsInBasketSwitch = view.findViewById(R.id.itemsInBasketSwitch)
        notificationBanner = view.findViewById(R.id.notificationBanner)

        // The listeners only forward to the presenter; the fragment keeps no switch state of its
        // own.
        goToSettings.setOnClickListener({ getPresenter().onGoToSettingsClicked() })
        generalSwitch.setOnCheckedChangeListener { _, isChecked ->
            getPresenter().onChangeGeneralNotification(isChecked)
        }
        rewardsNotifications.setOnCheckedChangeListener { _, isChecked ->
            getPresenter().onChangeRewardsNotification(isChecked)
        }
        itemsInBasketSwitch.setOnCheckedChangeListener { _, isChecked ->
            getPresenter().onChangeItemsInBasketNotification(isChecked)
        }
    }

    override fun getLayoutId(): Int = R.layout.app_settings_layout
    override fun runWhenReady(runnable: Runnable) {
    }

    /**
     * GONE rather than INVISIBLE, so the row also gives up its layout space.
     */
    override fun setRewardsVisible(isVisible: Boolean) {
        rewardsNotifications.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setGeneralSwitchChecked(isChecked: Boolean) {
        generalSwitch.setIsOnSilent(isChecked)
    }

    /**
     * Does nothing when the fragment has no activity. The snackbar is placed inside the activity's
     * snackbar_container view and stays for 3500 ms.
     */
    override fun showNotificationsOnSnackbar() {
        activity?.let { activity ->
            val message = getString(R.string.your_notifications_are_switched_on)
            val snackbar = SnackbarView(activity)
            snackbar.behavior = SnackbarBehavior(activity)
            snackbar.messageTypeface =
                TypefaceManager.getInstance(activity).getTypeface(NovaTypefaceStyle.NOVA_MEDIUM)
            snackbar.messageTextColor = snackbar.resources.getColor(R.color.black_button_pressed)
            snackbar.displayDurationMs = 3500L
            snackbar.messageText = message
            snackbar.setBackgroundResource(R.color.green_1)
            ToastUtils.show(
                snackbar,
                activity.findViewById<ViewGroup>(R.id.snackbar_container),
                true
            )
        }
    }

    /**
     * Does nothing without a context. The package name goes under both the "app_package" key and
     * android.provider.extra.APP_PACKAGE, with the uid under "app_uid". The Android system
     * settings screen reads these keys on older and newer releases respectively.
     */
    override fun openNotificationSettings() {
        context?.let { context ->
            val intent = Intent()
            intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            intent.putExtra("app_package", context.packageName)
            intent.putExtra(
                "app_uid",
                context.applicationInfo?.uid
            )
            intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
            startActivity(intent)
        }
    }

    /**
     * Built the same way as the switched-on snackbar; only the message string differs.
     */
    override fun showNotificationsOffSnackbar() {
        activity?.let { activity ->
            val message = getString(R.string.your_notifications_are_switched_off)
            val snackbar = SnackbarView(activity)
            snackbar.behavior = SnackbarBehavior(activity)
            snackbar.messageTypeface =
                TypefaceManager.getInstance(activity).getTypeface(NovaTypefaceStyle.NOVA_MEDIUM)
            snackbar.messageTextColor = snackbar.resources.getColor(R.color.black_button_pressed)
            snackbar.displayDurationMs = 3500L
            snackbar.messageText = message
            snackbar.setBackgroundResource(R.color.green_1)
            ToastUtils.show(
                snackbar,
                activity.findViewById<ViewGroup>(R.id.snackbar_container),
                true
            )
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
