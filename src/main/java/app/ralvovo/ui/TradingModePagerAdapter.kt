/*
 * Supplies three ViewPager2 pages for trading modes, and each page is built with the same purchase
 * listener. Position 0 is spot, position 1 is futures, and any higher position is the
 * disabled-mode page.
 */
package app.ralvovo.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ralvovo.ui2.DisabledModeFragment
import app.ralvovo.ui2.FuturesModeFragment
import app.ralvovo.ui2.SpotModeFragment
import app.util.ApiDialogs

class TradingModePagerAdapter(
    fragment: Fragment,
    private var context: Context,
    private var showSecondPage: Boolean,
    private val listener: ApiDialogs.Callbacks.PurchaseListener?
) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> {
                return SpotModeFragment(listener)
            }

            1 -> {
                // When showSecondPage was false at construction, page 1 is an empty plain
                // Fragment, so the page count stays at three either way.
                return if (showSecondPage) {
                    FuturesModeFragment(listener)
                } else {
                    Fragment()
                }
            }

            else -> {
                return DisabledModeFragment(listener)
            }
        }
    }
}
