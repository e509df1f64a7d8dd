/*
 * Replays one of three composables on restart. The primary constructor fills generic subject,
 * detail, extra and callback slots plus a variant, and invoke casts the slots back to call
 * DataPrivacyPreferences for 0, FlixMediaSection for 1 and showReturnPolicy for anything else.
 * Each call receives the restart's composer and the captured defaults mask, along with the
 * captured changed mask with 1 ORed in through updateChangedFlags.
 */
package com.renlelio.android.dataprivacy.presentation

import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.pdp.domain.model.component_data.flixMedia.FlixMedia
import com.renlelio.android.pdp.domain.model.component_data.return_policy_fbl.ReturnPolicyFBL
import com.renlelio.android.pdp.presentation.component.FlixMediaComponentStyle
import com.renlelio.android.pdp.presentation.component.FlixMediaSection
import com.renlelio.android.pdp.presentation.component.showReturnPolicy

public class DataPrivacyPreferencesLambda(
    public val subject: Any?,
    public val detail: Any?,
    public val extra: Any?,
    public val callback: Function1<Any?, Unit>,
    public val changed: Int,
    public val defaults: Int,
    // Selects which composable this restart lambda re-invokes.
    public val variant: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Builds the showReturnPolicy variant. data goes to subject, selectedMasterSkuId to detail,
     * onClick to extra and callback to callback, with variant fixed at 2.
     */
    public constructor(
        data: ReturnPolicyFBL,
        selectedMasterSkuId: String,
        callback: Function1<Any?, Unit>,
        onClick: Function0<Unit>,
        changed: Int,
        defaults: Int
    ) : this(data, selectedMasterSkuId, onClick, callback, changed, defaults, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        // In the showReturnPolicy branch, callback is passed before extra. This undoes the slot
        // order chosen by the secondary constructor, so callback and onClick arrive in the same
        // positions they had there. A slot of the wrong type for its variant fails its cast.
        when (variant) {
            0 -> DataPrivacyPreferences(
                subject as n_2,
                detail as DataPrivacyViewModel.UiState.Preferences,
                extra as Function0<Unit>,
                callback,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
            1 -> FlixMediaSection(
                subject as FlixMedia,
                detail as FlixMediaComponentStyle,
                extra as String,
                callback,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
            else -> showReturnPolicy(
                subject as ReturnPolicyFBL,
                detail as String,
                callback,
                extra as Function0<Unit>,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
        }
    }
}
