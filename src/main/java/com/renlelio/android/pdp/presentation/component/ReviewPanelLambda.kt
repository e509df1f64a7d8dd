/*
 * Packs the arguments of one of two composable calls into four untyped slots plus a callback, and
 * replays that call on the supplied composer. Each secondary constructor fixes the mode and the
 * slot order, and invoke casts the slots back in that same order, so both sides must change
 * together.
 */
package com.renlelio.android.pdp.presentation.component

import androidx.compose.runtime.Composer
import app.review.compose.ReviewComposablesKt
import com.renlelio.android.review.presentation.ReviewScreenState

// mode 0: ship-from-store modal, otherwise: review content
class ReviewPanelLambda private constructor(
    val mode: Int,
    val callback: () -> Unit,
    val changed: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?
    ) : Function2<Composer, Int, Unit> {

        constructor (title: String, body: String, footer: String, checkList: List<*>, onDismissed: () -> Unit, changed: Int) : this(0, onDismissed, changed, title, body, footer, checkList) {
        }

        /**
         * The callback slot holds onEditReviewClicked, which invoke passes after the terms-click
         * lambda and before onEditUsernameClicked.
         */
        constructor (content: ReviewScreenState.Loaded.Preview, onTermsCheckedChanged: (Boolean) -> Unit, onTermsClicked: (String) -> Unit, onEditReviewClicked: () -> Unit, onEditUsernameClicked: () -> Unit, changed: Int) : this(1, onEditReviewClicked, changed, content, onTermsCheckedChanged, onTermsClicked, onEditUsernameClicked) {
        }

        override fun invoke(composer: Composer, changedFlags: Int) {
            when (mode) {
                // Each cast throws ClassCastException if the private constructor was given a slot
                // of another type.
                0 -> ShipFromStoreDialogKt.ShowShipFromStoreModal( first as String,  second as String,  third as String,  fourth as List<*>,  callback, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
                else -> ReviewComposablesKt.ReviewContent( first as ReviewScreenState.Loaded.Preview,  second as (Boolean) -> Unit,  third as (String) -> Unit,  callback,  fourth as () -> Unit, composer, androidx.compose.runtime.updateChangedFlags(changed or 1))
            }
        }
    }
