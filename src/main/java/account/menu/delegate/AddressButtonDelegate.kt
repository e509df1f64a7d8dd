/*
 * Shows one styled button per list row. Each bind inflates a new JLButton from the layout that the
 * item's style maps to, stretches it across the ConstraintLayout row, and sets the item's label
 * and listener. It then swaps the new button in for the one the holder kept from its previous
 * bind.
 */
package account.menu.delegate

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.text.ButtonItem
import app.adapter.delegate.AdapterDelegate
import app.ui.stub.ViewTypes
import com.renlelio.android.account.R
import com.renlelio.android.ui.views.joyfully_bold.JLButton
import ui.spans.styleToLayoutRes

class AddressButtonDelegate :
    AdapterDelegate<List<ViewTypes>>("ADDRESS_BUTTON_DELEGATE") {

    override fun onBindViewHolder(
        items: List<ViewTypes>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item = items[position] as ButtonItem
        val context = holder.itemView.context
        val inflater = LayoutInflater.from(context)
        val layoutRes = item.style.styleToLayoutRes()

        // Passing the row as root with attachToRoot false makes the inflater create
        // ConstraintLayout.LayoutParams, which the casts below rely on, so the row itself must be
        // a ConstraintLayout.
        val button = inflater.inflate(layoutRes, holder.itemView as androidx.constraintlayout.widget.ConstraintLayout, false) as JLButton
        button.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        (button.layoutParams as ConstraintLayout.LayoutParams).marginEnd = 0
        (button.layoutParams as ConstraintLayout.LayoutParams).marginStart = 0
        button.text = context.getString(item.labelRes)
        button.setOnClickListener(item.clickListener)
        (holder as ButtonViewHolder).button?.let {
            (holder.itemView as androidx.constraintlayout.widget.ConstraintLayout).removeView(it)
        }
        (holder.itemView as androidx.constraintlayout.widget.ConstraintLayout).addView(button)
        // Keeping the button lets the next bind of this recycled holder remove it. On the first
        // bind the field is null and nothing is removed, so a row never stacks two buttons.
        holder.button = button
    }

    override fun onCreateViewHolder(parent: ViewGroup): ButtonViewHolder {
        return ButtonViewHolder(parent.inflate(R.layout.item_account_button))
    }

    class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var button: JLButton? = null
    }
}
