/*
 * Bundles small adapters behind several callback interfaces, plus a few static helpers. No member
 * keeps state, so each call stands alone and calls can come in any order. The overrides launch a
 * URI as a trusted web activity, encode a Report as UTF-8 JSON bytes, supply the Firebase
 * performance instance from a container, or hand a value back.
 */
package app.integration

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.text.TextStyle
import app.compose.AppTheme
import com.google.android.gms.tasks.Task
import com.google.firebase.perf.FirebasePerfRegistrar
import components.Container
import components.InstanceFactory
import customtabs.TabIntent
import events.ListenerEvent
import events.Subscription
import json.ReportJsonEncoder
import launcher.LaunchStrategy
import java.nio.charset.Charset
import okio.Path
import reports.Report
import tasks.TaskContinuation
import tasks.TaskResults
import transport.Transport
import trusted.LaunchRequest

class IntegrationHelper : InstanceFactory, DoubleFunction, Transport.Transformer, Subscription.Listener,
        LaunchStrategy, TaskContinuation {

    /**
     * The callback runs on the calling thread only after launchUrl returns, so an exception from
     * the launch skips it. A null providerPackage leaves the intent's package as the builder set
     * it.
     */
    override fun launchTrustedWebActivity(
        context: Context,
        request: LaunchRequest,
        providerPackage: String?,
        completionCallback: Runnable?
    ) {
        val tabIntent: TabIntent = request.intentBuilder.build()
        val intent: Intent = tabIntent.intent
        if (providerPackage != null) {
            intent.setPackage(providerPackage)
        }
        val packageManager: PackageManager = context.packageManager
        // The trusted-web-activity extra is added only on devices that report this system feature.
        if (packageManager.hasSystemFeature("org.chromium.arc")) {
            intent.putExtra("android.support.customtabs.extra.LAUNCH_AS_TRUSTED_WEB_ACTIVITY", true)
        }
        tabIntent.launchUrl(context, request.uri)

        completionCallback?.run()
    }

    /**
     * A null or non-Report argument fails at the cast, before any encoding happens.
     */
    override fun apply(report: Any?): Any {
        val json = ReportJsonEncoder.ENCODER.encode(report as Report)
        return json.toByteArray(Charset.forName("UTF-8"))
    }

    override fun then(result: Any?): Task<*> {
        return TaskResults.completed(null)
    }

    override fun create(container: Container): Any {
        return FirebasePerfRegistrar.providesFirebasePerformance(container)
    }

    override fun onEvent(event: ListenerEvent) {
    }

    /**
     * Identity transfer function: each input comes back unchanged, e.g. 0.5 gives 0.5.
     */
    override fun invoke(n: Double): Double {
        return n
    }

    companion object {
        /**
         * Multiplies before dividing, so integer truncation happens once: value 200, percentage
         * 25, max 100 and offset 3 give 5000 / 100 + 3 = 53. A zero maxPercentage throws
         * ArithmeticException.
         */
        @JvmStatic
        fun scaleWithOffset(value: Int, percentage: Int, maxPercentage: Int, offset: Int): Int {
            return value * percentage / maxPercentage + offset
        }

        @JvmStatic
        fun resolveTextStyle(composer: Composer, name: String): TextStyle {
            return AppTheme.styles(composer).textStyle()
        }

        @JvmStatic
        fun appendPath(s: String, p: Path): String {
            return "$s$p"
        }

        /**
         * Appends with no separators, e.g. 5, "a", "b", "c" adds "5abc" to sb.
         */
        @JvmStatic
        fun appendAll(sb: StringBuilder, time: Int, li: String, si: String, ss: String) {
            sb.append(time)
            sb.append(li)
            sb.append(si)
            sb.append(ss)
        }
    }
}
