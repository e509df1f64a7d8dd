package chanel

import com.renlelio.android.brands.chanel.presentation.ChanelFragment

/** What the fragment component does for [ChanelFragment]; [ChanelBaseFragment] calls it once, on attach. */
interface ChanelFragmentInjector {
    fun injectChanelFragment(instance: ChanelFragment)
}
