/*
 * Wraps one Gson instance so that it can be passed around as a single dependency.
 */
package app.productformat

import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
class GsonHolder(val gson: Gson)
