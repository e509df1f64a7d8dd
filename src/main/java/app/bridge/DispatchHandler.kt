/*
 * Packs several single-method callbacks into one object. Each override casts target to the type it
 * needs, so a handler only serves callbacks whose cast matches; any other target throws
 * ClassCastException. kind is read only by attachCompleter. The longest path builds a push
 * notification: payload fields choose an optional big picture and a deep-link URI, which is
 * wrapped in a PendingIntent and given back to the SDK as the content intent.
 */
package app.bridge

import androidx.camera.core.CameraX
import com.renlelio.android.R
import java.util.function.DoubleUnaryOperator
import androidx.compose.ui.graphics.colorspace.TransferParameters
import androidx.camera.camera2.interop.Camera2CameraControl
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.impl.utils.futures.Futures
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationCompat.BigPictureStyle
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
import installation.ExecutorHolder
import app.deeplink.DeepLinkResolver
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Continuation
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.arch.core.util.Function
import java.io.IOException
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutorService

class DispatchHandler(
    val target: Any,
    val kind: Int,
) : CallbackToFutureAdapter.Resolver<Any?>, Function<Any?, Any?>, DoubleUnaryOperator, Continuation<Any?, Any?>,
    NotificationManager.NotificationBuilder, MarketingCloudSdk.InitializationListener {

    /**
     * The process camera provider keeps the initialised CameraX and its context private; its
     * public entry point initialises it and hands back the shared provider.
     */
    override fun apply(o: Any?): Any? {
        // target must be a Context and o a CameraX. The result is the ListenableFuture from
        // getInstance, not a provider.
        val context = target as Context
        val cameraX = o as CameraX
        return ProcessCameraProvider.getInstance(context)
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // kind 0 expects a Camera2CameraControl target, and every other kind expects a
        // CallbackHolder. The returned string only labels the future for debugging.
        when (kind) {
            0 -> {
                // Camera2CameraControl applies its options on its own executor; the completer
                // follows that future.
                val session = target as Camera2CameraControl
                // propagate forwards the options future's result or failure to the completer. The
                // options are built with no entries.
                @Suppress("UNCHECKED_CAST")
                Futures.propagate(
                    session.addCaptureRequestOptions(CaptureRequestOptions.Builder().build()),
                    completer as CallbackToFutureAdapter.Completer<Void>
                )
                return "addCaptureRequestOptions"
            }
            else -> {
                val holder = target as CallbackHolder
                // The holder keeps the completer so it can be finished later. Nothing completes it
                // here.
                holder.completer = completer
                return "RequestCompleteFuture"
            }
        }
    }

    /**
     * The callback gets a result or an exception, never both. A cancelled task gives the
     * callback a CancellationException. The return value is always null.
     */
    override fun then(task: Task<Any?>): Any? {
        val callback = target as TaskCompletionSource<Any?>
        val executor: ExecutorService = ExecutorHolder.executor
        // Success is checked first, then a stored exception, and cancellation last.
        if (task.isSuccessful) {
            callback.setResult(task.result)
        } else if (task.exception != null) {
            callback.setException(task.exception!!)
        } else if (task.isCanceled) {
            callback.setException(CancellationException())
        }
        return null
    }

    /**
     * Passes the SDK's initialization status unchanged to the listener held in target.
     */
    override fun complete(status: InitializationStatus) {
        (target as ModuleReadyListener).ready(status)
    }

    override fun applyAsDouble(d: Double): Double {
        val converter = target as TransferParameters
        // At or above the threshold d the curve is (a·x + b)^gamma + e, and below it c·x + f. For
        // example, with a=1, b=0, gamma=2, e=0 and d=0.5, an input of 0.8 gives 0.64.
        return if (d >= converter.d) {
            Math.pow(converter.a * d + converter.b, converter.gamma) + converter.e
        } else {
            converter.f + (d * converter.c)
        }
    }

    @Throws(IOException::class)
    override fun setupNotificationBuilder(context: Context, message: NotificationMessage): NotificationCompat.Builder {
        var image: Bitmap? = null
        // A null payload counts as empty, so each lookup below returns null and falls back to its
        // default.
        val payload = message.payload() ?: emptyMap()
        val imageUrl = payload["richPushImage"]
        (payload["contentType"] ?: "").lowercase(Locale.ROOT)
        // R.drawable.builder is the small icon drawable resource
        val builder = NotificationManager.getDefaultNotificationBuilder(context, message, "GENERAL_CHANNEL", R.drawable.builder)
        // Picasso's get() loads synchronously on the calling thread. A failed load throws
        // IOException out of this method, so no builder is returned.
        if (!imageUrl.isNullOrBlank()) {
            image = Picasso.get().load(imageUrl).get()
            val style = BigPictureStyle()
            // The picture is set only when a bitmap was obtained.
            style.bigPicture(image)
            builder.setStyle(style)
        }

        val contentType = payload["contentType"] ?: ""
        val contentValue = payload["contentValue"] ?: ""
        val campaignId = payload["campaignId"] ?: ""
        // A missing or blank contentType routes to home. Lowercasing with Locale.ROOT lets
        // "Product" match the product branch on any device locale.
        val contentType_ = if (!contentType.isNullOrBlank()) {
            contentType.lowercase(Locale.ROOT)
        } else {
            "home"
        }

        // Each type fills contentValue into its link. For example, product with 123 yields
        // .../pdp/p123?from=16&is_need_put_history_db=true. The rewards branch wraps contentValue
        // in single quotes, and unknown types fall back to the home link.
        val uriValue =
            when (contentType_.lowercase(Locale.ROOT)) {
                "home" -> "com.android.openjlapp://www.shop.example/"
                "product" -> "com.android.openjlapp://www.shop.example/pdp/p%s?from=16&is_need_put_history_db=true".format(contentValue)
                "basket" -> DeepLinkResolver.DeepLinkBuilder.buildHomeRedirectUri(BottomNavTabType.BASKET)
                "search" -> "com.android.openjlapp://www.shop.example/search?search-term=%s".format(contentValue)
                "settings" -> DeepLinkResolver.DeepLinkBuilder.buildHomeRedirectUri(
                    BottomNavTabType.ACCOUNT,
                    Uri.parse("com.android.navjlapp://www.shop.example/app_settings"),
                )
                "contentweb" -> "com.android.openjlapp://www.shop.example/content?contentUrl=%s".format(contentValue)
                "rewards", "reward" -> DeepLinkResolver.DeepLinkBuilder.buildHomeRedirectUri(
                    BottomNavTabType.ACCOUNT,
                    Uri.parse(
                        DeepLinkResolver.DeepLinkBuilder.buildAccountMenuUri(
                            AccountTabType.REWARDS.tabPosition,
                            "'$contentValue'",
                            false,
                            false,
                        ),
                    ),
                )
                "sku" -> "com.android.openjlapp://www.shop.example/sku%s".format(contentValue)
                "categorybrowse" -> "com.android.openjlapp://www.shop.example/categories/c%s".format(contentValue)
                "categoryproductlist" -> "com.android.openjlapp://www.shop.example/browse/_/%s".format(contentValue)
                "reviews" -> {
                    val productId = contentValue
                    // Only the part after the last underscore is sent, so abc_x_77 becomes 77. A
                    // campaignId with no underscore is sent whole.
                    val background = campaignId.split("_").last()
                    "com.android.openjlapp://www.shop.example/reviews/write_a_review?productId=%s&uasToken=%s&campaignId=%s&addImageEnabled=true&source=email".format(productId, "", background)
                }
                else -> "com.android.openjlapp://www.shop.example/"
            }

        // The full campaignId, not the trimmed reviews value, travels as an extra on the VIEW
        // intent.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriValue))
        intent.putExtra("campaignId", campaignId)

        // With request code 0 and FLAG_UPDATE_CURRENT, notifications whose intents match by action
        // and URI share one PendingIntent, and the newest campaignId extra replaces older ones.
        val contentPendingIntent =
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        builder.setContentIntent(NotificationManager.redirectIntentForAnalytics(context, contentPendingIntent, message, true))
        return builder
    }
}
