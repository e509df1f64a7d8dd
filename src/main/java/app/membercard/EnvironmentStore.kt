/*
 * Holds a Context, a Gson instance and a nullable environment list that starts as null until a
 * caller sets it.
 */
package app.membercard

import android.content.Context
import com.google.gson.Gson
import com.renlelio.android.core.models.Environment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class EnvironmentStore(
    val context: Context,
    val gson: Gson
) {
    var environments: List<Environment>? = null
}
