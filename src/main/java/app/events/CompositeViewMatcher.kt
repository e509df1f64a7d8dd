package app.events

import android.view.View
import android.view.ViewGroup
import com.solraren.android.sdk.SdkModule

internal class CompositeViewMatcher() : ViewMatcher {

    /**
     * Order matters: BasicViewMatcher is tried first. matcherSettings is read once here, so later
     * changes to it are not seen by this instance.
     */
    val matchers: List<ViewMatcher> = listOf(
        BasicViewMatcher(),
        ConfiguredViewMatcher(SdkModule.matcherSettings.value)
    )

    /**
     * @param thisView is the view we want to check against the rules
     * @param withThisParent is the parent the view is attached to
     * @return false if no rule matches and true at the first rule that matches
     * If one of the rules returns true we have a match on at least one rule and
     * we can say we found a match
     */
    override fun matches(thisView: View, withThisParent: ViewGroup): Boolean {
        // Stops at the first matcher that returns true, so later matchers are not called.
        return matchers.firstOrNull { rule ->
            rule.matches(
                thisView = thisView,
                withThisParent = withThisParent
            )
        } != null
    }
}
