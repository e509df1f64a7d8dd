/*
 * Runs one of several actions on a payload, picked by an action number fixed at construction and
 * casting payload to whatever that action needs. Actions 0, 2 and 3 each make a single call on the
 * payload. Every other value, 1 included, clears old ACRA reports once per newer app version and
 * keeps the last seen version in shared preferences.
 */
package app.tasks

import android.content.SharedPreferences
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.preference.PreferenceManager
import android.util.Log
import app.acra.AcraHelper
import app.lipstick.LipstickView
import com.google.ar.sceneform.rendering.ViewRenderable
import com.renlelio.android.ar.lipstick.LipstickPresenter
import org.acra.ACRA

class ActionRunnable(
    @JvmField val payload: Any,
    @JvmField val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                (payload as androidx.camera.core.p_2).b()
            }
            2 -> {
                (payload as ViewRenderable).j()
            }
            3 -> {
                ((payload as LipstickPresenter).viewState as LipstickView).refresh()
            }

            else -> {
                val acraHelper = payload as AcraHelper
                // Nothing happens unless the config asks to delete old unsent reports on start.
                if (acraHelper.config.deleteOldUnsentReportsOnApplicationStart()) {
                    // A null context means ACRA was not initialised, and the run fails here.
                    val app_ = acraHelper.context ?: throw IllegalStateException("Cannot call ACRA.getACRASharedPreferences() before ACRA.init().")

                    // An empty preferences name selects the default shared preferences.
                    val prefs: SharedPreferences = if ("" != acraHelper.config.sharedPreferencesName()) {
                        app_.getSharedPreferences(acraHelper.config.sharedPreferencesName(), 0)
                    } else {
                        PreferenceManager.getDefaultSharedPreferences(app_)
                    }

                    // This is 0 when nothing has been stored yet.
                    val lastVersion = prefs.getInt("acra.lastVersionNr", 0)
                    val packageManager = app_.packageManager

                    var packageInfo: PackageInfo? = null
                    if (packageManager != null) {
                        try {
                            packageInfo = packageManager.getPackageInfo(app_.packageName, 0)
                        } catch (e: PackageManager.NameNotFoundException) {
                            Log.w(ACRA.LOG_TAG, "Failed to find PackageInfo for current App : " + app_.packageName)
                        } catch (ignored: Exception) {
                        }
                    }

                    // Falls back to 0 when package info can't be read, so with a stored value of 0
                    // or more nothing is deleted.
                    val versionCode = if (packageInfo != null) packageInfo.versionCode else 0

                    // Example: with 12 stored and 13 installed, reports are deleted and 13 is
                    // stored; the next run compares 13 with 13 and skips.
                    if (versionCode.toLong() > lastVersion) {
                        // Both calls run before the version is saved, so if either throws the old
                        // version stays and the next run repeats them.
                        acraHelper.reportDeleter.a(true)
                        acraHelper.reportDeleter.a(false)
                        val editor = prefs.edit()
                        editor.putInt("acra.lastVersionNr", versionCode)
                        editor.apply()
                    }
                }
            }
        }
    }
}
