/*
 * Turns each rollout assignment into a b_2 record and, under a lock on userMetadata.f, hands the
 * list to f.b. Only when that returns true is f.a() wrapped in m_2 and passed to userMetadata.b.a.
 */
package app.crashreporting

import android.util.Log
import app.cache.task.b_2
import app.cache.task.m_2
import app.cache.task.o_2
import R6.e_2
import R6.f_2

class RolloutsStateHandler(val userMetadata: o_2) : f_2 {
    override fun a(rolloutsState: e_2) {
        val set = rolloutsState.a()
        val assignmentsToPersist = set.map { assignment ->
            val rolloutId = assignment.c()
            val parameterKey = assignment.a()
            val parameterValue = assignment.b()
            // Values longer than 256 characters keep only their first 256, so a 300-character
            // value is cut to 256.
            b_2(
                assignment.d(),
                rolloutId,
                parameterKey,
                if (parameterValue.length > 256) parameterValue.substring(0, 256)
                else parameterValue,
                assignment.e(),
            )
        }
        synchronized(userMetadata.f) {
            if (userMetadata.f.b(assignmentsToPersist)) {
                val list = userMetadata.f.a()
                userMetadata.b.a(m_2(userMetadata, list))
            }
        }

        // The debug line is written only when that tag allows DEBUG logging.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
