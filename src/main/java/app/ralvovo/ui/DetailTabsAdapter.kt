/*
 * Feeds a ViewPager2 three fixed pages, making a new fragment for each request: marketplace,
 * channels and signals. The first two receive both listeners. The signals page gets only the
 * purchase listener and is told to hide its header.
 */
package app.ralvovo.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ralvovo.ui2.RalvoVoMyChannelsFragment
import app.ralvovo.ui2.RalvoVoMySignalsFragment
import app.ralvovo.ui2.RalvoVoSGMarketplaceFragment
import app.ralvovo.ui2.FuturesModeFragment
import app.util.ApiDialogs

class DetailTabsAdapter(
    fragment: Fragment,
    private val firstTabData: FuturesModeFragment.RalvoVoListener?,
    private val tabData: ApiDialogs.Callbacks.PurchaseListener?,
    context: Context
) : FragmentStateAdapter(fragment) {
    private var appContext = context

    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {

        // getItemCount returns 3, so position 2 is the only one that reaches the else branch.
        return when (position) {
            0 -> { RalvoVoSGMarketplaceFragment(firstTabData, tabData) }
            1 -> { RalvoVoMyChannelsFragment(firstTabData, tabData) }
            else -> {
                val fragment = RalvoVoMySignalsFragment(tabData)

                val args = Bundle()
                // The flag goes into the arguments Bundle, which the fragment framework keeps when
                // the fragment is recreated, and is also set directly on this instance.
                args.putBoolean("HIDE_HEADER_EXTRA", true)
                fragment.setArguments(args)
                fragment.setHeaderHidden(true)
                return fragment
            }
        }
    }
}
