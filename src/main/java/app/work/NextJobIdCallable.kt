/*
 * Hands out the next job id from a stored counter, advancing the counter and resetting it when the
 * stored value falls outside 0..maxId.
 */
package app.work

import androidx.work.impl.model.Preference
import java.util.concurrent.Callable

class NextJobIdCallable(
    val owner: AnalyticsPipeline,
    val maxId: Int,
) : Callable<Int> {
    val minId = 0

    override fun call(): Int {
        val workDatabase = this.owner.workDatabase
        val id = workDatabase.preferenceDao().getLongValue("next_job_scheduler_id")?.toInt() ?: 0
        val next = if (id == Int.MAX_VALUE) 0 else id + 1
        workDatabase.preferenceDao().insertPreference(Preference("next_job_scheduler_id", next.toLong()))
        // With maxId 100, a stored 101 stores 1 and returns 0, and a missing value also returns 0.
        if (minId > id || id > maxId) {
            this.owner.workDatabase.preferenceDao()
                .insertPreference(Preference("next_job_scheduler_id", (minId + 1).toLong()))
            return minId
        }
        return id
    }
}
