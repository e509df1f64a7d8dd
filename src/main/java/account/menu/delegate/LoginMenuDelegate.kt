/*
 * Turns an item_login_menu layout into a menu row whose register and login buttons both report to
 * onSignInClick.
 */
package account.menu.delegate

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.delegate.AdapterDelegate
import by.kirich1409.viewbindingdelegate.viewBinding
import com.renlelio.android.account.R
import com.renlelio.android.account.databinding.ItemLoginMenuBinding

/**
 * The register and login buttons both lead to onSignInClick: register passes false, login true.
 */
internal class LoginMenuDelegate(
    private val onSignInClick: ((Boolean) -> Unit)
) : AdapterDelegate<List<Any>>("MENU_ITEM_LOGIN") {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val loginMenuItemView = parent.inflate(R.layout.item_login_menu)
        return LoginMenuViewHolder(loginMenuItemView)
    }

    class LoginMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The viewBinding delegate binds against itemView the first time binding is read.
         */
        val binding by viewBinding<ItemLoginMenuBinding>()
    }

    override fun onBindViewHolder(
        items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>
    ) {
        // items and position are never read, so every row bound here gets the same two listeners.
        // They are set again on each bind, replacing those from the view's earlier use.
        val loginMenuViewHolder = holder as LoginMenuViewHolder
        loginMenuViewHolder.binding.registerButton.setOnClickListener { onSignInClick(false) }
        loginMenuViewHolder.binding.loginButton.setOnClickListener { onSignInClick(true) }
    }

}
