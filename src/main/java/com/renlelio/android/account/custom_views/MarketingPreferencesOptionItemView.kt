/*
 * Preference row with two radio buttons in one group. The caller binds the texts, checks isValid
 * before reading the choice, and then reads getSelectedOption.
 */
package com.renlelio.android.account.custom_views

import account.views.MarketingOptionCheckListener
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.compose2.show
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.databinding.ItemMarketingPreferencesOptionBinding

class MarketingPreferencesOptionItemView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    val binding by viewBinding<ItemMarketingPreferencesOptionBinding>(CreateMethod.INFLATE)

    fun bindItem(marketingPrefOptionTitle: String, marketingPrefOptionText: String) {
        binding.titleText.text = marketingPrefOptionTitle
        binding.titleText_1.text = marketingPrefOptionText
        // The listener gets the whole binding, so it can change any view in this row.
        binding.optionGroup.setOnCheckedChangeListener(MarketingOptionCheckListener(binding))
    }

    fun isValid(): Boolean {
        // Valid as soon as either radio button is checked.
        return if (binding.secondRadioButton.isChecked || binding.firstRadioButton.isChecked) {
            true
        } else {
            // Invalid input makes these views visible, and nothing in this class hides them again.
            binding.marketingPrefsDummyLayout.show()
            binding.titleText_2.show()
            false
        }
    }

    /**
     * True only for the second button; false means either the first button or no choice, so
     * isValid tells the two apart.
     */
    fun getSelectedOption() = binding.secondRadioButton.isChecked
}
