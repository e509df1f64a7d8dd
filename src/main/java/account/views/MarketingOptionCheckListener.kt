/*
 * Whenever any radio option becomes checked, hides the placeholder layout and the second title in
 * the bound item. The group and checkedId arguments are ignored.
 */
package account.views

import android.widget.RadioGroup
import com.renlelio.android.account.databinding.ItemMarketingPreferencesOptionBinding
import app.ui.compose2.hide

public class MarketingOptionCheckListener(public val binding: ItemMarketingPreferencesOptionBinding) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) = with(binding) {
        marketingPrefsDummyLayout.hide()
        titleText_2.hide()
    }
}
