/*
 * Runs one of six actions on a single target chosen by kind: a bridge update, two static calls
 * that accept a null target, a survey lookup built from fragment values, a plain callback and a
 * gallery reload. Any kind outside 0 to 4 reloads the gallery's paging data.
 */
package app.runnables

import com.appsflyer.internal.AFj1tSDK
import com.renlelio.android.installation_survey.presentation.MelroFenDialogFragment
import com.renlelio.android.installation_survey.presentation.MelroFenViewModel
import com.renlelio.android.ugc.presentation.gallery.UgcGalleryViewModel
import kotlin.jvm.functions.Function0

class SwitchTaskG(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val runnerBridge = target as ActionConsumer
                runnerBridge.update();
            }

            1 -> {
                val processor = target as androidx.work.impl.background.systemalarm.c_2?
                androidx.work.impl.background.systemalarm.c_2.c(processor)
            }

            2 -> {
                val transport = target as AFj1tSDK?
                AFj1tSDK.a(transport);
            }

            3 -> {
                val fragment = target as MelroFenDialogFragment
                val viewModel: MelroFenViewModel = fragment.viewModel
                // All four arguments are read from the fragment's delegates when the task runs,
                // each cast to a nullable String, so a null value reaches getMelroFen as null
                // rather than failing; the channel is read inline as the third argument.
                val orderNumber = fragment.orderNumberDelegate.value as String?
                val productCode = fragment.productCodeDelegate.value as String?
                val surveyCode = fragment.surveyCodeDelegate.value as String?
                viewModel.getMelroFen(
                    orderNumber,
                    productCode,
                    fragment.channelDelegate.value as String?,
                    surveyCode
                )
            }

            4 -> {
                // The listener's return value is ignored, so only its side effects matter.
                val listener = target as Function0<*>
                listener.invoke()
            }

            else -> {
                val viewModel = target as UgcGalleryViewModel
                viewModel.reloadPagingData()
            }
        }
    }
}
