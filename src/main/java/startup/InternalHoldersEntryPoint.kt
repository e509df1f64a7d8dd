package startup

import android.app.Application

/**
 * HomeActivity calls uninstall before its super.onCreate. Nothing in this program installs
 * internal holders on the application, so there is none to remove.
 */
object InternalHoldersEntryPoint {
    fun uninstall(application: Application) {
    }
}
