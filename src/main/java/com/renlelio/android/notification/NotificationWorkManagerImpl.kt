package com.renlelio.android.notification

import android.content.Context
import com.renlelio.android.core.helpers.NotificationWorkManager
import g2.b_2
import g2.c_2
import g2.j
import w1.d_2
import w1.m_2
import x1.g_2
import x1.k_2
import java.util.concurrent.TimeUnit

internal class NotificationWorkManagerImpl(
    private val context: Context
) : NotificationWorkManager {

    override fun schedule() {
        cancelOldNotifications()
        val request =
            m_2.a_2(
                NotificationWorker::class.java,
                12L,
                TimeUnit.HOURS,
                11L,
                TimeUnit.HOURS
            ).run {
                // cancel finds the request by this same tag string.
                c.add("jl_notification_worker_tag")
                b.j = createConstraints()
                a()
            }
        // The tag is also the unique work name. With KEEP, calling schedule again leaves an
        // existing request and its timing in place.
        g_2(k_2.c(context), "jl_notification_worker_tag", d_2.KEEP, listOf(request), null).a()
    }

    override fun cancel() {
        val workManager = k_2.c(context)
        (workManager.d as i2.b_2).a.execute(c_2(workManager, "jl_notification_worker_tag", true))
        // This runs the same cleanup as schedule, so both paths deal with older work the same way.
        cancelOldNotifications()
    }

    private fun cancelOldNotifications() {
        val workManager = k_2.c(context)
        (workManager.d as i2.b_2).a.execute(b_2(workManager, "jl_notification_tag"))
        val workManager1 = k_2.c(context)
        (workManager1.d as i2.b_2).a.execute(j(workManager1))
    }

    private fun createConstraints(): w1.b_2 {
        return w1.b_2.i
    }

}
