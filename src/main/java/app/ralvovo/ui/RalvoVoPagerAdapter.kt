/*
 * Supplies the two pages of a ViewPager2: position 0 gets a new RalvoVoBkUsersFragment and every
 * other position a new RalvoVoBkOrdersFragment, created whenever the pager asks for that page.
 */
package app.ralvovo.ui

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ralvovo.ui2.RalvoVoBkOrdersFragment
import app.ralvovo.ui2.RalvoVoBkUsersFragment

class RalvoVoPagerAdapter(fragment: Fragment, private var context: Context) :
    FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            RalvoVoBkUsersFragment()
        } else {
            RalvoVoBkOrdersFragment()
        }
    }
}
