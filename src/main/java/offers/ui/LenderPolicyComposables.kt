/*
 * Shows a lender's eligibility rules as a column inset by `padding`. It has a divider-topped
 * title, then one block per `Criteria` with a divider and category label. Each block has one row
 * per requirement, pairing an icon with its description.
 */
package offers.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.compose.AppTheme
import com.renlelio.android.payment_plans.data.network.model.Criteria
import com.renlelio.android.ui.views.composables.CasingText

object LenderPolicyComposables {
  @Composable fun LenderPolicySection(lenderPolicy: String, criteria: List<Criteria>, padding: Dp) {
    // The column pads the start, end and top only, so the last requirement row has no extra space
    // below it.
    Column(Modifier.padding(start = padding, top = AppTheme.dimens.medium, end = padding)) {
      PolicyTitle(lenderPolicy)
      // With an empty list only the title and its divider render.
      criteria.forEach { CriteriaItem(it) }
    }
  }

  @Composable fun CriteriaItem(criteria: Criteria) {
    Divider(color = AppTheme.colors.divider)
    CasingText(
      text = criteria.category,
      modifier = Modifier.padding(vertical = AppTheme.dimens.medium),
      style = AppTheme.typography.body
    )

    // Requirements keep their list order. An icon key that is null or not among the four listed
    // keys falls through to `ic_user`.
    criteria.requirements.forEach { requirement ->
      Row(modifier = Modifier.padding(vertical = AppTheme.dimens.medium), verticalAlignment = Alignment.CenterVertically) {
        // Icon chosen by the requirement type, with a generic one as fallback
        val icon = when (requirement.icon) {
          "income" -> R.drawable.ic_pound_restraint
          "option" -> R.drawable.ic_lock_unlock
          "age" -> R.drawable.ic_clock
          "location" -> R.drawable.ic_marker
          else -> R.drawable.ic_user
        }
        // The description is both the image's accessibility label and the visible row text.
        Image(painter = painterResource(icon), contentDescription = requirement.description)
        CasingText(
          text = requirement.description,
          modifier = Modifier.padding(start = AppTheme.dimens.small))
      }
    }
  }

  /**
   * Uses the same divider, padding and body style as the category labels in `CriteriaItem`, so the
   * title and the categories look alike.
   */
  @Composable fun PolicyTitle(title: String) {
    Divider(color = AppTheme.colors.divider)
    CasingText(
      text = title,
      modifier = Modifier.padding(vertical = AppTheme.dimens.medium),
      style = AppTheme.typography.body)
  }
}
