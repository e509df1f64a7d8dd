package app.oblelix.ui

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.compose.setLambdaContent
import app.adapter.delegate.AdapterDelegate

class ReturnSuccessDelegate() : AdapterDelegate("RETURN_SUCCESS_BLOCK") {
    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The cast assumes the holder came from createViewHolder here; another holder type throws
        // ClassCastException.
        val hasUi: ReturnSuccessViewHolder = holder as ReturnSuccessViewHolder
        // Every bind sets the same shared block, and the item at position is never read.
        hasUi.composeView.setLambdaContent(
            content = ReturnSuccessBlockHolder.returnSuccessBlock
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context: Context = parent.context
        return ReturnSuccessViewHolder(
            composeView = ComposeView(context = context)
        )
    }

    class ReturnSuccessViewHolder(
        val composeView: ComposeView,
    ) : RecyclerView.ViewHolder(composeView)
}
