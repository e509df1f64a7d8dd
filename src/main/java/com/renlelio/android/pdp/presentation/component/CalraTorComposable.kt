package com.renlelio.android.pdp.presentation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import app.callaza.MessagesState
import com.renlelio.android.calrator.presentation.showTitleAndMessage

/** The product's social proof messages as cards, once loaded; nothing while loading or on error. */
@Composable
fun CalraTorComposable(state: MessagesState?) {
    if (state !is MessagesState.Loaded) return
    Column {
        state.messages.forEach { message ->
            message?.let { showTitleAndMessage(it.title, it.message) }
        }
    }
}
