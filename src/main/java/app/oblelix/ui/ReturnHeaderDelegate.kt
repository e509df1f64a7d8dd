/*
 * Renders a return header row in a RecyclerView through a ComposeView. onCreateViewHolder wraps a
 * new ComposeView and stores the two click callbacks on the holder. onBindViewHolder casts the
 * holder back and passes it whole to ReturnHeaderContent, so the composable gets its callbacks
 * from the holder. The items and position are never read, so every bind sets the same content.
 */
package app.oblelix.ui

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.compose.setLambdaContent
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes

class ReturnHeaderDelegate(
    private val openReadMoreAboutRefunds: () -> Unit,
    private val openReadMoreAboutOurServicePage: () -> Unit,
) : AdapterDelegate<List<ViewTypes>>("RETURN_HEADER_UI_MODEL") {
    override fun onBindViewHolder(items: List<ViewTypes>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The cast throws ClassCastException if the holder was not built by this delegate's
        // onCreateViewHolder.
        val hasUi: ReturnHeaderViewHolder = holder as ReturnHeaderViewHolder
        hasUi.composeView.setLambdaContent(
            content = ReturnHeaderContent(hasUi)
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context: Context = parent.context
        return ReturnHeaderViewHolder(
            composeView = ComposeView(context = context),
            openReadMoreAboutRefunds = openReadMoreAboutRefunds,
            openReadMoreAboutOurServicePage = openReadMoreAboutOurServicePage,
        )
    }

    class ReturnHeaderViewHolder(
        val composeView: ComposeView,
        val openReadMoreAboutRefunds: () -> Unit,
        val openReadMoreAboutOurServicePage: () -> Unit,
    ) : RecyclerView.ViewHolder(composeView)
}
