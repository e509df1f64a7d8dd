/*
 * Samples this process's CPU usage every 300 ms and emits it as a percentage per processor. Each
 * pass reads the first line of collector.statFilePath, splits it on spaces and turns its tick
 * counters into seconds. The previous sample is kept in collector.lastCpuTime and
 * collector.lastUptime, so those fields carry state between passes.
 */
package com.solraren.android.sdk

import android.os.SystemClock
import app.events.CpuUsageMonitor
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

internal suspend fun FlowCollector<Float>.cpuDataFlow(collector: CpuUsageMonitor) {
    if (!coroutineContext.isActive) {
        return
    }
    // A cancelled coroutine stops before the first read; otherwise it waits once before sampling.
    delay(300)
    while (true) {
        val path = collector.statFilePath
        var stats = arrayOf<String>()
        try {
            BufferedReader(FileReader(path)).use { reader ->
                val line = reader.readLine()
                // A missing or empty line leaves stats empty, so -1 is emitted.
                if (line != null && line.length > 0) {
                    stats = line.split(" ").toTypedArray()
                }
            }
        } catch (e: IOException) {
            // A read failure is only logged and also yields -1.
            collector.logger.d("failed to read $path => ${e.stackTraceToString()}")
        }
        // CPU time spent since the previous sample, as a percentage per available processor
        val cpuUsage = if (stats.size > 21) {
            val utime = stats[13].toFloat()
            val stime = stats[14].toFloat()
            val cutime = stats[15].toFloat()
            val cstime = stats[16].toFloat()
            val startTime = stats[21].toFloat()
            // Ticks become seconds; for example, 250 ticks at 100 ticks per second is 2.5 s.
            val cpuTime = (utime + stime + cutime + cstime) / collector.clockTicks
            // Seconds since the process started, taken from the start-time field in ticks.
            val uptime = SystemClock.elapsedRealtime().toFloat() / 1000 - startTime / collector.clockTicks
            // Example: CPU time rises 0.3 s while uptime rises 1 s on 4 processors, giving 0.3 / 1
            // * 100 / 4 = 7.5.
            val usage = (cpuTime - collector.lastCpuTime) / (uptime - collector.lastUptime) * 100 /
                Runtime.getRuntime().availableProcessors()
            // These must be stored so that the next pass measures only the new interval.
            collector.lastCpuTime = cpuTime
            collector.lastUptime = uptime
            usage
        } else {
            -1.0f
        }
        emit(cpuUsage)
        if (!coroutineContext.isActive) {
            return
        }
        delay(300)
    }
}
