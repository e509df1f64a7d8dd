/*
 * Gathers the shared dependencies for one Application: the preferences store and configuration
 * from the SolrarenModule instance, device and version info, a session tracker and an uploader
 * that uses the same preferences store. getSdkKey reads the configuration again on each call, so
 * it reflects later configuration changes.
 */
package com.solraren.android.sdk

import android.app.Application
import android.util.DisplayMetrics
import com.solraren.android.internal.features.initialize.SolrarenModule
import com.solraren.android.sdk.AppVersionInfo
import events.DeviceInfo
import storage.PreferencesStore

internal class ModuleState(application: Application) {
    val preferencesStore: PreferencesStore =
        SolrarenModule.getInstance(application.applicationContext).preferencesStore
    val configuration: ConfigStore =
        SolrarenModule.getInstance(application.applicationContext).configuration
    val deviceInfo: DeviceInfo = DeviceInfo(application, DisplayMetrics())
    val versionInfo: AppVersionInfo = AppVersionInfo(application)
    val sessionTracker: StateHolder = StateHolder()
    val screenState: SessionReplayModule? = SessionReplayModule.instance
    val deviceSettings: AndroidViewProcessMessage = AndroidViewProcessMessage.lazyInstance.value
    val uploader: UploadManager =
        UploadManager(
            application,
            preferencesStore,
        )

    /**
     * Falls back to DefaultValues.sdkKey when the configuration has no entry. With an entry, a
     * device type code of 1 yields the primary key, and any other code, such as 2, yields the
     * alternate key.
     */
    fun getSdkKey(): String =
        configuration.entry?.let {
            val primaryKey = it.settings.defaults.sdkKeys.primary
            // The alternate key is used unless the device type code is 1
            if (deviceInfo.deviceType.code() != 1) {
                it.settings.defaults.sdkKeys.alternate
            } else {
                primaryKey
            }
        } ?: DefaultValues.sdkKey
}
