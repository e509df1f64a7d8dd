/*
 * Picks the title, body and style for a message block from two flags. Each later check overrides
 * what the earlier ones set.
 */
package app.message.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renlelio.android.design.components.DsMessageBlockStyle
import app.compose.ui.MessageBlock

@Composable
fun showMessageBlock(
	isError: Boolean,
	isSuccess: Boolean,
	info: String
) {
	var header: String? = null
	var body: String? = null
	var style = DsMessageBlockStyle.Information

	if (isError) {
		header = stringResource(R.string.errors_connection_problem_title)
		body = stringResource(R.string.messageBlock_feedbackError)
		style = DsMessageBlockStyle.Error
	}

	// This runs after the error branch, so when isSuccess is false its strings replace any set for
	// isError.
	if (!isSuccess) {
		header = stringResource(R.string.messages_add_new_message_msg)
		body = stringResource(R.string.message_block_body)
		style = DsMessageBlockStyle.Error
	}

	// Only when isError is false and isSuccess is true does the header become info. The body stays
	// null and shows as an empty string, and the style stays Information.
	if (isError.not() && isSuccess.not().not()) header = info

	MessageBlock(
		style, message = body ?: "", title = header ?: "",
	)
}
