/*
 * Single-argument lambda that, for kind 0, builds a VoucherStateView from a Context and shows text
 * in it. For any other kind it sets text as the content description of a semantics receiver.
 */
package com.renlelio.android.golden_ticket.presentation

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import com.renlelio.android.ui.views.VoucherStateView

class VoucherStateViewFactory(val text: String, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                with(value as Context) {
                    return VoucherStateView(this).apply {
                        statusColor = -1
                        // The layout must be inflated into the view before the findViewById calls,
                        // or they find nothing and the casts throw.
                        View.inflate(this@with, 2131558841, this)
                        iconView = findViewById(2131363981) as ImageView
                        textView = findViewById(2131363982) as TextView
                        setStatus(2131099851, text)
                    }
                }
            }
            else -> {
                with(value as SemanticsPropertyReceiver) {
                    contentDescription = text
                }
                return Unit
            }
        }
    }
}
