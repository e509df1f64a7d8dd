/*
 * Renders one in-store card whose texts, icon, descriptions and sign-in prompt depend on the card
 * type and on whether the user is a Logged user. updateState stores the given state, picks the
 * texts and icon for the type as a MapCardTitles, and writes them into the bound views. Every
 * click on the card reports the state from the latest updateState call through onCardClick.
 */
package com.renlelio.android.ui.views.in_store.card

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.ui.R
import com.renlelio.android.ui.databinding.ViewCardInStoreBinding
import com.renlelio.android.ui.model.instore.card.CardInStoreType.BARCODE
import com.renlelio.android.ui.model.instore.card.CardInStoreType.MY_JL_CARD
import com.renlelio.android.ui.model.instore.card.CardInStoreType.ORDERS
import com.renlelio.android.ui.model.instore.card.CardInStoreType.PARTNER_DISCOUNT_CARD
import com.renlelio.android.ui.model.instore.card.InStoreState
import com.renlelio.android.ui.model.instore.card.InStoreState.Logged
import app.ui.compose2.getColorInt
import app.ui.compose2.getDrawableCompat
import app.ui.compose2.hide
import app.ui.compose2.setVisibleIf
import app.ui.compose2.show

class CardInStore @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
  defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), View.OnClickListener {

  /**
   * Called with the stored state when the root or any of the four child views is tapped; does
   * nothing until a caller replaces it.
   */
  var onCardClick: (InStoreState) -> Unit = {}
  /**
   * Holds a default InStoreState() until updateState runs, so a click before then reports that
   * default.
   */
  private var storeState: InStoreState = InStoreState()

  private val bindingDelegate = viewBinding(ViewCardInStoreBinding::class.java, true)
  private val binding by bindingDelegate

  init {
    setBackgroundColor(context.getColorInt(R.color.white))
    foreground = context.getDrawableCompat(R.drawable.bg_foreground)

    // The root and all four children forward clicks here, so a tap anywhere on the card takes the
    // same path.
    with(binding) {
      image.setOnClickListener(this@CardInStore)
      firstText.setOnClickListener(this@CardInStore)
      secondText.setOnClickListener(this@CardInStore)
      thirdText.setOnClickListener(this@CardInStore)
      root.setOnClickListener(this@CardInStore)
    }
  }

  fun updateState(storeState: InStoreState) {
    this.storeState = storeState

    // Only the when below changes these two values; firstText shows accountText only if showSignIn
    // ends up true.
    var showSignIn = false
    var accountText = context.resources.getString(R.string.sign_in)

    // Destructured by position, so each MapCardTitles title goes to thirdText and each description
    // to secondText. Most branches also set the whole view's content description as a side effect.
    val (thirdText, secondText, drawable, containerDesc) = with(storeState) {
      val logged = userType as? Logged
      // My JL card and Orders need a signed-in user, so a guest sees the sign-in line. For
      // example, ORDERS with a guest gives showSignIn true and the regular orders texts.
      if (cardInStoreType != BARCODE && cardInStoreType != PARTNER_DISCOUNT_CARD && logged == null) {
        showSignIn = true
      }

      when (cardInStoreType) {
        BARCODE -> MapCardTitles(
          context.getString(R.string.barcode),
          context.getString(R.string.barcode_description),
          context.getDrawableCompat(R.drawable.ic_barcode),
          context.getString(R.string.barcode_card).also { this@CardInStore.contentDescription = it }
        )
        MY_JL_CARD -> {
          // The card title and the content description both switch to the partnership wording when
          // the user holds a partnership card.
          val text = if (logged != null && logged.hasPartnershipCard)
            context.getString(R.string.my_jl_partnership_card)
          else
            context.getString(R.string.my_jl_card)
          // Logged-in users who are not members still get the account prompt
          if (logged != null && !logged.isMyJLMember) {
            accountText = context.getString(R.string.your_account)
            showSignIn = true
          }
          MapCardTitles(
            text,
            context.getString(R.string.my_account),
            context.getDrawableCompat(R.drawable.ic_my_jl_card),
            if (logged != null && logged.hasPartnershipCard)
              context.getString(R.string.my_jl_partnership_card).also { this@CardInStore.contentDescription = it }
            else
              context.getString(R.string.my_jl_card).also { this@CardInStore.contentDescription = it }
          )
        }
        ORDERS -> {
          // Guests and members get the regular orders texts. Only signed-in non-members get the
          // not_member texts, and they never see the sign-in line.
          if (logged == null || logged.isMyJLMember) {
            val text = context.getString(R.string.in_store_card_orders_title)
            MapCardTitles(
              text,
              context.getString(R.string.in_store_card_orders_description),
              context.getDrawableCompat(R.drawable.ic_orders),
              text.also { this@CardInStore.contentDescription = it }
            )
          } else {
            val text = context.getString(R.string.in_store_card_orders_title_not_member)
            MapCardTitles(
              text,
              context.getString(R.string.in_store_card_orders_description_not_member),
              context.getDrawableCompat(R.drawable.ic_orders),
              context.getString(R.string.in_store_card_orders_title_not_member).also { this@CardInStore.contentDescription = it }
            )
          }
        }
        // Only this branch changes the visibility of the whole card; the other types leave it as
        // it was.
        PARTNER_DISCOUNT_CARD -> {
          // This card is only shown in the UI if the user is a Partner Discount card holder
          if (logged != null && logged.isPartnerDiscount) this@CardInStore.show() else this@CardInStore.hide()

          MapCardTitles(
            context.getString(R.string.partner_discount_card),
            context.getString(R.string.partner_discount_card_desc),
            context.getDrawableCompat(R.drawable.ic_partner_discount_card),
            context.getString(R.string.partner_discount_card)
          )
        }
      }
    }

    binding.thirdText.text = thirdText
    binding.secondText.text = secondText
    with(binding.image) {
      setImageDrawable(drawable)
      contentDescription = containerDesc
    }
    binding.firstText.text = accountText
    // Hides firstText unless a branch asked for the sign-in or account prompt.
    binding.firstText.setVisibleIf { showSignIn }
  }

  override fun onClick(view: View?) {
    // A null view skips the callback; otherwise the stored state is passed whichever view was
    // tapped.
    view?.run { onCardClick(storeState) }
  }
}

/**
 * Field order matters, because updateState destructures it into thirdText, secondText, the image
 * drawable and the image content description.
 */
private data class MapCardTitles(
  val title: String,
  val description: String,
  val drawable: Drawable?,
  val contentDescription: String
)
