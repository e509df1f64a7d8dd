/*
 * Carries the update decision, the version recorded as already shown (empty unless an update is
 * available), the update texts read from preferences, and the latest-versus-shown comparison.
 */
package app.startup

import com.renlelio.android.UpdateCheckResult
import com.renlelio.android.VersionCompareResult
import com.renlelio.android.core.appconfig.data.model.UpdateInfo

data class VersionCompareResults(
        val result: UpdateCheckResult,
        val checkedVersion: String,
        val info: UpdateInfo,
        val compareStatus: VersionCompareResult
)
