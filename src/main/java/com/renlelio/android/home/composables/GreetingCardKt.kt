/*
 * Renders the home screen top app bar as a clickable row holding a location icon, a one-line
 * greeting or store-finder prompt, and a search button. The Greeting model decides the text:
 * logged-out users see the store-finder string, and logged-in users see a time-of-day salutation,
 * followed by their name when they have one. The same annotated string is both drawn and used as
 * the row's merged accessibility description. Row clicks go to onClick and search clicks go to
 * onIconClick, and both do nothing by default.
 */
package com.renlelio.android.home.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import app.compose.AppTheme
import com.renlelio.android.R
import com.renlelio.android.home.domain.model.Greeting

@OptIn(ExperimentalComposeUiApi::class, ExperimentalMaterial3Api::class)
@Composable
fun GreetingCard(
    greeting: Greeting,
    onClick: () -> Unit = {},
    onIconClick: () -> Unit = {}
) {
    // Focus references for the bar row, the title and the search button. The row names the search
    // button as its next focus target.
    val (appBarFocus, titleFocus, iconFocus) = remember { FocusRequester.createRefs() }
    // This colour is applied to both span styles and both icon tints, so every foreground element
    // shares one colour.
    val contentColor = AppTheme.colors().foreground()

    // MORNING and AFTERNOON each have their own string; any other value of timeOfTheDay falls
    // through to the evening string.
    val greetingText = when (greeting.timeOfTheDay) {
        Greeting.TimeOfTheDay.MORNING -> stringResource(R.string.home_greeting_morning)
        Greeting.TimeOfTheDay.AFTERNOON -> stringResource(R.string.home_greeting_afternoon)
        else -> stringResource(R.string.home_salutation_evening)
    }

    // The typography styles are converted to span styles so that the salutation and the name can
    // carry different styles inside one annotated string.
    val messageStyle = AppTheme.typography().message().toSpanStyle().copy(color = contentColor)
    val salutationStyle = AppTheme.typography().salutation().toSpanStyle().copy(color = contentColor)
    val message = buildAnnotatedString {
        if (!greeting.loggedIn) {
            withStyle(messageStyle) { append( stringResource(R.string.home_store_finder))}
        } else {
            withStyle(salutationStyle) {

                // With a name, the salutation gets a trailing comma and space, giving "<morning
                // greeting>, <name>"; without a name it stands alone.
                append(if (greeting.hasName) "$greetingText, " else greetingText)
            }
            if (greeting.hasName)
                withStyle(messageStyle) {
                    // If hasName is true but name is null, nothing is appended here, so the text
                    // ends after the comma and space.
                    append(greeting.name ?: "")
                }
        }
    }

    // The whole row is merged into one accessibility node whose description is the full message
    // text, so screen readers announce the greeting as a single item.
    TopAppBar(
        title = {
            Row(
                modifier = Modifier
                    .testTag("home_app_bar")
                    .focusRequester(appBarFocus)
                    .focusProperties { next = iconFocus }
                    .semantics(mergeDescendants = true) { contentDescription = message.text }
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(start = AppTheme.spacing().startPadding)
                    .clickable(onClick = onClick),
                verticalAlignment = Alignment.CenterVertically
            ) {

                Icon(
                    painter = painterResource(R.drawable.ic_m_location_outline),
                    contentDescription = "",
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.medium_margin))
                        .semantics { role = Role.Image },
                    tint = contentColor
                )

                Spacer(modifier = Modifier.width(AppTheme.spacing().iconSpacing))

                // Weight 1f gives the text all the width left between the two icons, so a long
                // name is cut to one line with an ellipsis instead of pushing the search button
                // out of view.
                Text(
                    text =message,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .align(Alignment.CenterVertically)
                        .semantics { heading() }
                        .testTag("home_app_bar_title"),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                IconButton(
                    onClick = { onIconClick() },
                    modifier = Modifier.focusRequester(iconFocus)
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_m_search),
                        contentDescription = stringResource(R.string.view_search),
                        tint = contentColor
                    )
                }
            }
        }
    )
}
