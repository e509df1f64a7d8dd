package app.bridge

import androidx.camera.core.CameraX
import androidx.compose.ui.graphics.colorspace.i_2
import androidx.compose.ui.graphics.colorspace.q_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.o_2
import androidx.core.graphics.drawable.IconCompat
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.renlelio.android.core.account.AccountTabType
import com.renlelio.android.core.models.enums.BottomNavTabType
import com.salesforce.marketingcloud.InitializationStatus
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleReadyListener
import com.squareup.picasso.Picasso
import app.tasks.CallbackHolder
import app.runnables.AddOptionsTask
import installation.ExecutorHolder
import app.deeplink.DeepLinkResolver
import app.completion.TaskCallback
import app.completion.TaskListener
import app.context.CameraInitializer
import app.camera.CameraXHolder
import app.functions.ValueFunction
import java.io.IOException
import java.util.Locale
import java.util.concurrent.ExecutorService

/**
 * Each entry point casts target to the type it needs, so a mismatched target throws
 * ClassCastException. kind is read only in attachCompleter.
 */
class DispatchHandler(
    val target: Any,
    val kind: Int,
) : CallbackToFutureAdapter.Resolver<Any?>, ValueFunction, i_2, TaskListener,
    NotificationManager.NotificationBuilder, MarketingCloudSdk.InitializationListener {

    /**
     * The CameraX is stored in the shared holder before CameraInitializer.initialize runs, so
     * initialization can read it. The holder is returned.
     */
    override fun apply(o: Any?): Any? {
        val context = target as Context
        val cameraX = o as CameraX
        CameraXHolder.instance.cameraX = cameraX
        CameraInitializer.initialize(context)
        return CameraXHolder.instance
    }

    /**
     * kind 0 hands the completer to a task on the session executor. Any other kind parks the
     * completer on the holder to be completed later. The returned string is only a debug tag for
     * the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                val session = target as CaptureSession
                session.sessionExecutor.execute(AddOptionsTask(2, session, completer))
                return "addCaptureRequestOptions"
            }
            else -> {
                val holder = target as CallbackHolder
                holder.completer = completer
                return "RequestCompleteFuture"
            }
        }
    }

    /**
     * The callback gets a result or an exception, never both. If neither branch matches, the
     * callback is left untouched. The return value is always null.
     */
    override fun then(task: Task<*>): Any? {
        val callback = target as TaskCallback
        val executor: ExecutorService = ExecutorHolder.executor
        if (task.isSuccessful) {
            callback.setResult(task.result)
        } else if (task.exception != null) {
            callback.setException(task.exception)
        }
        return null
    }

    override fun complete(status: InitializationStatus) {
        MarketingCloudConfig.a(target as ModuleReadyListener, status)
    }

    /**
     * This is piecewise. From converter.e upward it follows the power curve (b*d + c)^a + f. Below
     * that it is linear: g + d*d.
     */
    override fun e(d: Double): Double {
        val converter = target as q_2
        return if (d >= converter.e) {
            Math.pow(converter.b * d + converter.c, converter.a) + converter.f
        } else {
            converter.g + (d * converter.d)
        }
    }

    @Throws(IOException::class)
    override fun setupNotificationBuilder(context: Context, message: NotificationMessage): androidx.core.app.q_2 {
        var image: Bitmap? = null
        // A null payload becomes an empty map, so every lookup below yields null instead of
        // throwing.
        val payload = message.payload() ?: emptyMap()
        val imageUrl = payload["richPushImage"]
        (payload["contentType"] ?: "").toLowerCase(Locale.ROOT)
        // 2131231217 is the small icon drawable resource
        val builder = NotificationManager.getDefaultNotificationBuilder(context, message, "GENERAL_CHANNEL", 2131231217)
        // The big-picture style is added only for a non-blank URL. An IOException from loading the
        // image propagates to the caller.
        if (!imageUrl.isNullOrBlank()) {
            image = Picasso.d().e(imageUrl).b()
            val style = o_2()
            // The icon is set only when a bitmap was obtained.
            style.e = if (image == null) null else IconCompat(1).apply { b = image }
            builder.e(style)
        }

        val contentType = payload["contentType"] ?: ""
        val contentValue = payload["contentValue"] ?: ""
        val campaignId = payload["campaignId"] ?: ""
        // A missing or blank contentType falls back to "home". Lowercasing with Locale.ROOT keeps
        // matching independent of the device locale. Unknown types also open the home URI.
        val contentType_ = if (!contentType.isNullOrBlank()) {
            contentType.toLowerCase(Locale.ROOT)
        } else {
            "home"
        }

        val uriValue =
            when (contentType_.toLowerCase(Locale.ROOT)) {
                "home" -> "com.android.openshopapp://www.shop.example/"
                "product" -> "com.android.openshopapp://www.shop.example/pdp/p%s?from=16&is_need_put_history_db=true".format(contentValue)
                "basket" -> DeepLinkResolver.DeepLinkBuilder.buildHomeRedirectUri(BottomNavTabType.BASKET)
                "search" -> "com.android.openshopapp://www.shop.example/search?search-term=%s".format(contentValue)
                "settings" -> DeepLinkResolver.DeepLinkBuilder.buildHomeRedirectUri(
                    BottomNavTabType.ACCOUNT,
                    Uri.parse("com.android.navshopapp://www.shop.example/app_settings"),
                )
                "contentweb" -> "com.android.openshopapp://www.shop.example/content?contentUrl=%s".format(contentValue)
                "rewards", "reward" -> DeepLinkResolver.DeepLinkBuilder.buildHomeRedirectUri(
                    BottomNavTabType.ACCOUNT,
                    Uri.parse(
                        DeepLinkResolver.DeepLinkBuilder.buildAccountTabUri(
                            AccountTabType.REWARDS.tabPosition,
                            "'$contentValue'",
                            false,
                            false,
                        ),
                    ),
                )
                "sku" -> "com.android.openshopapp://www.shop.example/sku%s".format(contentValue)
                "categorybrowse" -> "com.android.openshopapp://www.shop.example/categories/c%s".format(contentValue)
                "categoryproductlist" -> "com.android.openshopapp://www.shop.example/browse/_/%s".format(contentValue)
                "reviews" -> {
                    val productId = contentValue
                    // This keeps the last "_" segment, so "spring_sale_42" gives "42". Without "_"
                    // the whole id is used, and an empty id stays "".
                    val background = campaignId.split("_").last()
                    "com.android.openshopapp://www.shop.example/reviews/write_a_review?productId=%s&uasToken=%s&campaignId=%s&addImageEnabled=true&source=email".format(productId, "", background)
                }
                else -> "com.android.openshopapp://www.shop.example/"
            }

        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriValue))
        // An absent campaignId is sent as "".
        intent.putExtra("campaignId", campaignId)

        // PendingIntent matching ignores extras. With request code 0 and FLAG_UPDATE_CURRENT,
        // notifications that share a URI share one PendingIntent, and the latest campaignId
        // replaces earlier ones. A mutability flag is required from Android 12.
        val contentPendingIntent =
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.g = NotificationManager.redirectIntentForAnalytics(context, contentPendingIntent, message, true)
        return builder
    }
}
