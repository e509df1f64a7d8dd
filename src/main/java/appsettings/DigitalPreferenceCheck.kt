/*
 * Maps a DigitalPreference to true only for DIGITAL; loadAccountSettings uses this as the
 * paperless flag.
 */
package appsettings

import com.renlelio.android.core.models.DigitalPreference
import io.reactivex.rxjava3.functions.Function

object DigitalPreferenceCheck : Function<DigitalPreference, Boolean> {
    override fun apply(t: DigitalPreference) = t == DigitalPreference.DIGITAL
}
