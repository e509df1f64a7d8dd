/*
 * Reads a boolean meta-data entry from the host app's own manifest to decide whether auto-start is
 * on, treating a missing entry, missing bundle or any lookup failure as enabled.
 */
package com.solraren.android.sdk

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import com.solraren.android.core.features.logging.CsLogger

internal object AutoStartHelper {
    val lazyLogger = lazy { CsLogger("AutoStartHelper") }

    fun isAutoStartEnabled(context: Context): Boolean =
        try {
            val applicationInfo: ApplicationInfo =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA.toLong())
                    )
                } else {
                    context.packageManager.getApplicationInfo(
                        context.packageName,
                        PackageManager.GET_META_DATA
                    )
                }
            // The elvis covers an app with no meta-data bundle at all.
            applicationInfo.metaData?.getBoolean(
                "com.solraren.android.autostart",
                true
            ) ?: true
        } catch (e: Exception) {
            lazyLogger.value.formatAndGet("Failed to get autostart flag in manifest: %s", e)

            true
        }
}
