/*
 * Bundles one of two click behaviours into a no-argument callback using a type tag and three
 * untyped slots. Constructors fill the slots in a fixed order and invoke casts them back by tag,
 * so both sides must keep the same slot order.
 */
package com.renlelio.android.account_mvvm.presentation.rewards

import android.os.Parcelable
import com.renlelio.android.core.db.entities.Voucher
import com.renlelio.android.core.models.destination.ContentType
import com.renlelio.android.core.models.destination.Destination
import com.renlelio.android.home.model.ui.UiHeroClickableBannerCardModel
import kotlin.jvm.functions.Function0

// Shared click action: type 0 handles a voucher click, type 1 opens a video destination.
internal class VoucherClickAction private constructor(
    private val type: Int,
    private val arg0: Any?,
    private val arg1: Any?,
    private val arg2: Parcelable?
) : Function0<Unit> {

    /**
     * Stores check, callback and voucher in that order; the voucher fills the Parcelable slot.
     */
    constructor(
        isLiveVoucher: (Voucher) -> Boolean,
        voucher: Voucher,
        onVoucherClicked: (Voucher) -> Unit
    ) : this(0, isLiveVoucher, onVoucherClicked, voucher)

    constructor(
        onDestinationClicked: (Destination, Any?) -> Unit,
        videoEventName: String,
        model: UiHeroClickableBannerCardModel
    ) : this(1, onDestinationClicked, videoEventName, model)

    override fun invoke() {
        // Only the constructors set the tag, so it is always 0 or 1.
        when (type) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val check = arg0 as (Voucher) -> Boolean
                val voucher = arg2 as Voucher
                @Suppress("UNCHECKED_CAST")
                val callback = arg1 as (Voucher) -> Unit

                // The click reaches onVoucherClicked only if isLiveVoucher approves the voucher;
                // otherwise nothing happens.
                if (check(voucher)) {
                    callback(voucher)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = arg0 as (Destination, Any?) -> Unit
                val eventName = arg1 as String
                val model = arg2 as UiHeroClickableBannerCardModel
                // Builds a VIDEO destination from the event name and the model's tracking and
                // custom event ids; clickOrigin goes to the callback separately.
                val destination = Destination(
                    ContentType.VIDEO,
                    eventName,
                    model.videoTrackingId,
                    model.customEventID,
                )
                callback(destination, model.clickOrigin)
            }
        }
    }
}
