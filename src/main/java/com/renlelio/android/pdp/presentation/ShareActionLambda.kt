package com.renlelio.android.pdp.presentation

import androidx.compose.runtime.Composer

import com.google.android.gms.internal.mlkit_common.s_2

class ShareActionLambda(val fragment: PDPFragment, val shareId: Long, val showShare: Boolean, val onShareClicked: () -> Unit, val changedFlags: Int) : Function2<Composer, Int, Unit> {

    override operator fun invoke(lambdaContent: Composer, slotId: Int) {
        // The lowest bit of changedFlags is set before it goes through s_2.r; slotId is ignored.
        this.fragment.PdpScaffold(
            s_2.r(changedFlags or 1),
            shareId,
            lambdaContent,
            onShareClicked,
            showShare
        )
    }
}
