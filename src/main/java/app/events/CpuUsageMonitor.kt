/*
 * Measures this process's CPU usage as a percentage of all cores. Each collection of usageFlow
 * reads utime and stime from the proc stat file and compares them with elapsed time multiplied by
 * the core count. It keeps the totals in shared fields, so the first collection emits nothing and
 * each later one reports usage since the previous collection.
 */
package app.events

import android.os.Process
import android.os.SystemClock
import android.system.Os
import android.system.OsConstants
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CpuUsageMonitor : MetricSource<Float> {
    private val statFilePath = PROC_STAT_PATH
    private var previousTotal = -1f
    private var previousIdle = -1f
    private val clockTicksPerSecond by lazy { Os.sysconf(OsConstants._SC_CLK_TCK) }
    private val processorCount by lazy { Runtime.getRuntime().availableProcessors() }

    override val name: String
        get() = "cpu"

    override val usageFlow: Flow<Float> = flow {
        // utime and stime are the 12th and 13th fields after the process name
        val fields = File(statFilePath).readText().substringAfterLast(')').trim().split(' ')
        val busy = (fields[11].toFloat() + fields[12].toFloat()) / clockTicksPerSecond
        val total = SystemClock.elapsedRealtime() / 1000f * processorCount
        val idle = total - busy
        if (previousTotal >= 0f && total > previousTotal) {
            // For example, if total rises by 8 s and idle by 6 s, this emits 25.
            emit(100f * (1f - (idle - previousIdle) / (total - previousTotal)))
        }
        previousTotal = total
        previousIdle = idle
    }

    companion object {
        private val PROC_STAT_PATH = "/proc/${Process.myPid()}/stat"
    }
}
