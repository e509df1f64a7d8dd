/*
 * Replays one of three composables when Compose restarts a group. The primary constructor keeps
 * the call's arguments in untyped slots, and invoke casts them back to call DataPrivacyComponent,
 * DeliveryItem or PostItem according to variant. The composer comes from the restart, while the
 * changed and defaults masks are the ones captured at construction.
 */
package com.renlelio.android.dataprivacy.presentation

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import com.renlelio.android.core.presentation.fragmentConfiguration.FragmentConfiguration
import com.renlelio.android.core_mvvm.network.model.pdp.row_item.DeliveryItemDTO
import com.renlelio.android.productSectionDetail.presentation.component.DeliveryItem
import com.renlelio.android.ugc.domain.models.UgcComponentItemModel
import com.renlelio.android.ugc.presentation.post.component.PostItem

public class DataPrivacyComponentsLambda(
    public val modifier: Modifier,
    public val subject: Any?,
    public val extra: Any?,
    public val changed: Int,
    public val defaults: Int,
    // Selects which composable this restart lambda re-invokes.
    public val variant: Int
) : Function2<Composer, Int, Unit> {

    /**
     * Maps the DeliveryItem argument order onto the shared slots: item becomes subject, onClick
     * becomes extra, and variant is fixed at 1.
     */
    public constructor(
        item: DeliveryItemDTO,
        modifier: Modifier,
        onClick: Function1<Any?, Unit>,
        changed: Int,
        defaults: Int
    ) : this(modifier, item, onClick, changed, defaults, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The changedFlags argument is ignored, and each branch ORs 1 into the stored changed mask
        // before passing it through updateChangedFlags. Any variant other than 0 or 1 falls
        // through to PostItem, and a subject or extra of the wrong type for its variant fails its
        // cast.
        when (variant) {
            0 -> DataPrivacyComponent(
                modifier,
                subject as DataPrivacyViewModel,
                extra as FragmentConfiguration?,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
            1 -> DeliveryItem(
                subject as DeliveryItemDTO,
                modifier,
                extra as Function1<Any?, Unit>,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
            else -> PostItem(
                modifier,
                subject as UgcComponentItemModel,
                extra as Function0<Unit>,
                composer,
                updateChangedFlags(changed or 1),
                defaults
            )
        }
    }
}
