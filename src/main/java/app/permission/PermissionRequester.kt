package app.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.navigation.NavController
import analytics.tracker.TrackerHolder
import androidx.core.content.ContextCompat
import com.renlelio.android.core.permission.AfterPermissionGrantAction
import com.renlelio.android.base_activity.BaseActivity

/**
 * Runs an action now if every permission is held; otherwise it asks the system for them.
 */
class PermissionRequester(
    private val context: Context,
    val permissionTracker: TrackerHolder
) {

    var pendingGrantAction: AfterPermissionGrantAction? = null

    /**
     * Checks if we have the requested permissions and if not requests user to grant or deny them.
     * afterPermissionAction will be performed if the user grants the permission.
     *
     * @param permissions          [Array] of permissions required for performing the action.
     * @param requestCode          Code used when requesting the permissions.
     * @param afterPermissionAction [AfterPermissionGrantAction] to perform after permissions are granted.
     * @param args                 Data needed by afterPermissionAction
     */
    fun requestPermissions(
        activity: BaseActivity,
        navController: NavController,
        permissions: Array<out String>,
        requestCode: Int,
        afterPermissionAction: AfterPermissionGrantAction,
        args: Bundle?
    ) {
        // The first missing permission ends the loop, and then the whole array is requested,
        // including permissions already granted. An empty array runs the action at once.
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                // Kept for after the request returns. A later call replaces any action still
                // waiting.
                pendingGrantAction = afterPermissionAction
                // Request code 4 also logs the shops location overlay event before the dialog
                // appears.
                if (requestCode == 4) {
                    permissionTracker.coreTracker.logEventWithParams(
                        "jl:our shops:enable location service overlay",
                        "our shops",
                        "page overlay"
                    )
                }
                ActivityCompat.requestPermissions(activity, permissions, requestCode)
                return
            }
        }
        // already have the permissions, so do whatever we need to do
        afterPermissionAction.performAfterGrant(navController, args)
    }


    /**
     * True only when this single permission is currently granted.
     */
    fun hasPermission(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }


}
