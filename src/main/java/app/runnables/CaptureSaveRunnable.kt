/*
 * Carries six deferred actions selected by kind, from pruning capture-result matchers to reading a
 * value from FirebaseMessaging into a callback and updating views. Each branch casts first and
 * second to the types it requires. The camera branch collects matching entries first and removes
 * them afterwards, so pending is not changed while it is being iterated. Two branches wrap their
 * work in try/catch and report an Exception to a completer or callback instead of letting it
 * escape run().
 */
package app.runnables

import android.hardware.camera2.TotalCaptureResult
import android.widget.TextView
import app.async.TaskCallback
import app.events.SdkComponents
import app.futures.TaskFuture
import app.util.ValueConsumer
import com.google.firebase.messaging.FirebaseMessaging
import com.renlelio.android.save_for_later.SaveForLaterPresenter
import com.renlelio.android.ui.views.JLTextInputComposite
import wishlist.WLItemDetailUiModel
import java.util.HashSet

/**
 * Runs one of several deferred actions on [first] and [second], selected by [kind].
 */
class CaptureSaveRunnable(val kind: Int, val first: Any?, val second: Any?) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val dispatcher = first as ActionConsumer.ResultDispatcher
                val totalCaptureResult = second as TotalCaptureResult
                // Matches go into a separate set because removing from pending inside the for loop
                // could raise a ConcurrentModificationException.
                val hashSet = HashSet<ActionConsumer.ResultMatcher>()
                val pending = dispatcher.pending
                for (matcher in pending) {
                    if (matcher.matches(totalCaptureResult)) {
                        hashSet.add(matcher)
                    }
                }
                // When no matcher accepted the result, pending is left untouched.
                if (!hashSet.isEmpty()) {
                    pending.removeAll(hashSet)
                }
            }

            1 -> (first as ValueConsumer<Any?>).accept(second as SdkComponents)
            2 -> {
                val task = first as Runnable
                val completer2 = second as TaskFuture.Completer
                // This branch only reports failure: a successful run leaves the completer alone,
                // unlike the default branch of PresentationActionRunnable, which completes it with
                // null.
                try {
                    task.run()
                } catch (ex: Exception) {
                    (completer2 as TaskFuture.CompleterImpl).outer.fail(ex)
                }
            }

            3 -> {
                val messaging = first as FirebaseMessaging
                val callback = second as TaskCallback
                // An Exception from either a() or setResult is passed to setError, so a failing
                // setResult is reported as an error too.
                try { callback.setResult(messaging.a()) } catch (ex: Exception) { callback.setError(ex) }
            }

            4 -> {
                val presenter = first as SaveForLaterPresenter
                val detail = second as WLItemDetailUiModel
                presenter.removeItem(detail)
            }

            else -> {
                val composite = first as JLTextInputComposite
                val text = second as String
                // The text is set on the composite's textInputLayout view, not on the composite
                // itself.
                val layout: TextView = composite.textInputLayout
                layout.setText(text)
            }
        }
    }
}
