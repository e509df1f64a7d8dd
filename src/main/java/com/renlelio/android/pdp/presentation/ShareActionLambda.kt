package com.renlelio.android.pdp.presentation

import androidx.compose.runtime.Composer

import androidx.compose.runtime.updateChangedFlags

class ShareActionLambda(val fragment: PDPFragment, val shareId: Long, val showShare: Boolean, val onShareClicked: () -> Unit, val changedFlags: Int) : Function2<Composer, Int, Unit> {

    override operator fun invoke(lambdaContent: Composer, slotId: Int) {
        // The lowest bit of changedFlags is set before it goes through updateChangedFlags; slotId is ignored.
        this.fragment.PdpScaffold(
            updateChangedFlags(changedFlags or 1),
            shareId,
            lambdaContent,
            onShareClicked,
            showShare
        )
    }
}
