/*
 * Renders a fixed success message block as a RecyclerView row in a ComposeView. Neither the items
 * nor the position are read, so every bind sets the same composable, with its title and message
 * taken from string resources.
 */
package app.oblelix.ui

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.compose.setLambdaContent
import app.adapter.delegate.AdapterDelegate
import app.compose.ui.MessageBlock
import app.ui.stub.ViewTypes
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.renlelio.android.design.components.DsMessageBlockStyle
import com.renlelio.android.order.R

class ReturnSuccessDelegate() : AdapterDelegate<List<ViewTypes>>("RETURN_SUCCESS_BLOCK") {
    override fun onBindViewHolder(items: List<ViewTypes>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        // The cast only works for holders made by onCreateViewHolder below; any other holder
        // throws ClassCastException.
        val hasUi: ReturnSuccessViewHolder = holder as ReturnSuccessViewHolder
        hasUi.composeView.setLambdaContent {
            // The top padding is twice this value and there is no bottom padding: with
            // margin_small at 8dp the block gets start 8dp, top 16dp and end 8dp.
            val horizontalPadding = dimensionResource(R.dimen.margin_small)
            // The Success style fixes the block's look, and the test tag lets Compose UI tests
            // find this block by its tag.
            MessageBlock(
                style = DsMessageBlockStyle.Success,
                modifier = Modifier
                    .padding(start = horizontalPadding, top = horizontalPadding * 2, end = horizontalPadding)
                    .testTag("ReturnSuccessBlock"),
                title = stringResource(R.string.fe_kitchen_drawer_return_confirm_block_header),
                message = stringResource(R.string.fe_kitchen_drawer_return_confirm_block_message)
            )
        }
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
