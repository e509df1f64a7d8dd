/*
 * Runs the same receiver-and-index dispatch with seven numbered cases. The cases parse cache
 * headers and open the rewards information sheet. They also dispatch back and release the lipstick
 * presenter's resources. The rest create an activity delegate, pick an A/B test group and look up
 * the install referrer. None of the cases keeps state between calls.
 */
package app.eldania

import app.abtest.AbFlag
import app.analytics.appsflyer.DataPrivacyTrackerHolder
import com.renlelio.android.R
import com.renlelio.android.account_mvvm.presentation.RewardsFragment
import com.renlelio.android.ar.lipstick.LipstickFragment
import com.renlelio.android.base_activity.BaseActivity
import com.renlelio.android.core.appconfig.data.model.AbTestGroup
import com.renlelio.android.fennoTia.presentation.FennoTiaDialogFragment
import common.PresenterUtils
import app.navigation.DialogBackDispatcher
import app.analytics2.AnalyticsTracker
import app.util2.pathWithQuery
import okhttp3.CacheControl
import okhttp3.Response as HttpResponse

/**
 * Each bare cast throws on a receiver of the wrong type, and smart-casts receiver for the rest of
 * that case. Unmatched indexes run the FennoTiaDialogFragment case.
 */
public class SwitchThunkC(
    public val receiver: Any?,
    public val caseIndex: Int
) : () -> Any? {
    override operator fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                receiver as HttpResponse
                CacheControl.parse(receiver.headers)
            }
            1 -> {
                receiver as RewardsFragment
                // The URL comes from the app config and is cut down by pathWithQuery before it is
                // shown.
                val informationSheetUrl = receiver.appPreferencesManager.config().rewardsInformationUrl().pathWithQuery()
                // Fragment.getString needs an attached context, so this case throws if the
                // fragment is detached.
                val titleString = receiver.getString(R.string.account_rewards_loyalty_information_sheet_title)
                receiver.showInfoSheet(informationSheetUrl, titleString, false)
                Unit
            }
            2 -> {
                receiver as DialogBackDispatcher
                receiver.dispatchBack()
                Unit
            }
            3 -> {
                receiver as LipstickFragment
                PresenterUtils.release(receiver.presenter.resources)
                Unit
            }
            4 -> {
                receiver as BaseActivity

                receiver.createDelegate()
            }
            5 -> {
                receiver as AbFlag
                // Worked example: a percentile of 30 with a threshold of 50 goes to the experiment
                // group. A percentile equal to the threshold also goes there. A percentile of 51
                // goes to the control group.
                if (receiver.percentile <= receiver.threshold) {
                    AbTestGroup.EXPERIMENT_GROUP
                }
                else {
                    AbTestGroup.CONTROL_GROUP
                }
            }
            6 -> {
                receiver as DataPrivacyTrackerHolder<*>
                val it = (receiver.tracker as AnalyticsTracker).fetchInstallReferrer()

                // A null install referrer becomes an empty string, as the cached-referrer case in
                // SwitchThunkB does.
                it ?: ""
            }
            else -> {
                receiver as FennoTiaDialogFragment
                receiver.args.informationSheet
            }
        }
    }
}
