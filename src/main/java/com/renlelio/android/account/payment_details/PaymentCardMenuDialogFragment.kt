/*
 * Shows a compact menu dialog for one payment card, pinned to the window's top-right corner and
 * pushed down by the marginTop navigation argument. While it is open, the card model's
 * editMenuOpened flag is true, and both buttons clear it before leaving. The remove button hands
 * the model back to the previous screen as a MenuResultArgs result, while the card icon only
 * dismisses the dialog.
 */
package com.renlelio.android.account.payment_details

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.DialogPaymentCardMenuBinding
import com.renlelio.android.core.models.payment.PaymentDetailsUiModel
import app.navigation.NavResultArgs

class PaymentCardMenuDialogFragment :
        BasePaymentCardMenuDialogFragment(R.layout.dialog_payment_card_menu) {

    private val navArgs by navArgs<PaymentCardMenuDialogFragmentArgs>()

    private val paymentDetailsUiModel: PaymentDetailsUiModel by lazy {
        navArgs.uiPaymentDetailsModel
    }

    private val marginTop: Int by lazy {
        navArgs.marginTop
    }

    private val binding by viewBinding<DialogPaymentCardMenuBinding>(CreateMethod.BIND)

    @StyleRes
    override fun getTheme(): Int = R.style.PaymentCardMenuDialogFragmentTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.run {
            val topMargin = marginTop
            setLayout(
                    resources.getDimensionPixelOffset(R.dimen.payment_card_dialog_width),
                    ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // With TOP|RIGHT gravity, the window's x and y count inward from the right and top
            // edges. So x = keyline3 insets the menu from the right edge, and y = marginTop of,
            // say, 200 px places its top 200 px below the window's top.
            setGravity(Gravity.TOP or Gravity.RIGHT)

            elevation = resources.getDimension(R.dimen.elevation_small)
            setBackgroundDrawableResource(R.drawable.ic_pay_with_card_menu_payment_plans)
            attributes?.run {
                x = resources.getDimensionPixelOffset(R.dimen.keyline3)
            }
            attributes?.run {
                y = topMargin
            }
        }

        paymentDetailsUiModel.editMenuOpened = true
        binding.removeButton.setOnClickListener {
            paymentDetailsUiModel.editMenuOpened = false
            navigateBackWithResult(MenuResultArgs(paymentDetailsUiModel))
        }
        binding.cardIcon.setOnClickListener {
            paymentDetailsUiModel.editMenuOpened = false
            dismiss()
        }
    }

    /**
     * Writes the model under the same key the arguments class uses, so the receiver can read it
     * back as uiPaymentDetailsModel.
     */
    class MenuResultArgs(
        val paymentDetailsUiModel: PaymentDetailsUiModel,
    ) : NavResultArgs() {
        override fun toBundle(): Bundle {
            return Bundle().apply {
                putParcelable("uiPaymentDetailsModel", paymentDetailsUiModel)
            }
        }
    }
}
