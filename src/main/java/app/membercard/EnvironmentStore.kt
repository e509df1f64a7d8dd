package app.membercard

import android.content.Context
import com.google.gson.Gson
import com.renlelio.android.core.models.Environment
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class EnvironmentStore(
    private val context: Context,
    private val gson: Gson
) {
    /**
     * Nullable, so an unloaded list can be told apart from a loaded empty one.
     */
    private var environments: List<Environment>? = null
}
