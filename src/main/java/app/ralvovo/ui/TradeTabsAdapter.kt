/*
 * Feeds a ViewPager2 two pages, making a new fragment for each request: the ranking page with both
 * listeners, then MyCopiesFragment with only the purchase listener.
 */
package app.ralvovo.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ralvovo.ui2.RalvoVoMeRankingFragment
import app.ralvovo.ui2.MyCopiesFragment
import app.ralvovo.ui2.SpotModeFragment
import app.util.ApiDialogs

class TradeTabsAdapter(
    fragment: Fragment,
    private val firstTabData: SpotModeFragment.RalvoVoListener?,
    private val tabData: ApiDialogs.Callbacks.PurchaseListener?,
    context: Context
) : FragmentStateAdapter(fragment) {
    private var appContext = context

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {

        // With getItemCount at 2, the else branch only ever receives position 1.
        return when (position) {
            0 -> { RalvoVoMeRankingFragment(firstTabData, tabData) }
            else -> { MyCopiesFragment(tabData) }
        }
    }
}
