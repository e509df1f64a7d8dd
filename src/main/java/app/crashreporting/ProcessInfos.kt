/*
 * Builds t_2 process records. getSameUidProcesses converts every running process that shares the
 * application's uid through the t_2.a_2 builder. getCurrentProcessInfo looks for the calling pid
 * in that list and, if it is not found, falls back to createProcessInfo with a process name read
 * from the platform.
 */
package app.crashreporting

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import b6.F_2
import b6.t_2

object ProcessInfos {

    fun createProcessInfo(processName: String, pid: Int, importance: Int = 0): t_2 {
        return t_2.a_2().apply {
            a = processName
            b = pid
            // e is OR-ed with 1, 2 and 4 right after b, c and d are assigned, so it ends with its
            // low three bits set whatever it started with.
            e = (e.toInt() or 1).toByte()
            c = importance
            d = false
            e = (e.toInt() or 2).toByte()
            e = (e.toInt() or 4).toByte()
        }.a()
    }

    @JvmStatic
    fun getSameUidProcesses(context: Context): ArrayList<t_2> {
        val applicationInfo = context.applicationInfo
        val myUid = applicationInfo.uid
        val myProcessName = applicationInfo.processName
        // A missing ActivityManager or a null process list yields an empty result rather than an
        // error.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        val allRunningProcesses =
            activityManager?.runningAppProcesses?.toList() ?: emptyList()
        val matchingProcesses =
            allRunningProcesses.filter { it.uid == myUid }
        val result = ArrayList<t_2>(matchingProcesses.size)
        for (processInfo in matchingProcesses) {
            val p = processInfo.processName
            val pid = processInfo.pid
            val importance = processInfo.importance
            // d is true only for the process whose name equals the application's default process
            // name.
            val isDefaultProcess = p == myProcessName
            result.add(t_2.a_2().apply {
                // A process with a null name throws and aborts the whole listing, not just that
                // entry.
                a = p ?: throw NullPointerException("Null processName")
                b = pid
                e = (e.toInt() or 1).toByte()
                c = importance
                e = (e.toInt() or 2).toByte()
                d = isDefaultProcess
                e = (e.toInt() or 4).toByte()
            }.a())
        }
        return result
    }

    fun getCurrentProcessInfo(context: Context): F_2.e_2.d_2.a_2.c_2 {
        val currentPid = Process.myPid()
        val processes = getSameUidProcesses(context)
        val currentProcess = processes.find { it.b() == currentPid }
        return currentProcess ?: run {
            // The name source depends on API level: myProcessName from 33, getProcessName from 28
            // (null becomes empty), and no name below 28.
            val processName = if (Build.VERSION.SDK_INT >= 33) {
                Process.myProcessName()
            } else if (Build.VERSION.SDK_INT >= 28) {
                Application.getProcessName() ?: ""
            } else {
                ""
            }
            createProcessInfo(processName, currentPid)
        }
    }
}
