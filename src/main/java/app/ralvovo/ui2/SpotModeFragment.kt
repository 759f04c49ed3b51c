package app.ralvovo.ui2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.base4.BaseFragment2
import app.ralvovo.ui.TradeTabsAdapter
import app.util.ApiDialogs
import app.util.DialogHelper
import app.util.LoadingOverlay
import app.util.NavDrawerHelper
import app.util.TradingConstants
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout
import com.zalvelio.forbittrex.databinding.FragmentRalvoVoMeBinding
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoMEPresenter
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem
import dagger.hilt.android.AndroidEntryPoint

/**
 * Copy experts (ME) section, page 0 of RalvoVoFragment: a drawer plus a pager with the master
 * ranking (page 0) and the user's copies (page 1). The tab layout and the pager follow each other,
 * and every page change tells the presenter which list is shown so the drawer matches it.
 */
@AndroidEntryPoint
class SpotModeFragment(
    private val purchaseListener: ApiDialogs.Callbacks.PurchaseListener? = null
) : Hilt_SpotModeFragment(), RalvoVoMEPresenter.View {

    /**
     * Told by the ranking page when the user starts copying a master.
     */
    interface RalvoVoListener {
        fun onCopierFollowed()
    }


    private lateinit var binding: FragmentRalvoVoMeBinding
    private val presenter: RalvoVoMEPresenter by viewModels()
    private var navInfoItem: KTNavDrawerInfoItem? = null

    /**
     * After a master is followed the pager moves to the copies page, where the new copy shows.
     */
    private val ralvoVoListener = object : RalvoVoListener {
        override fun onCopierFollowed() {
            if (::binding.isInitialized) {
                binding.viewPager.setCurrentItem(1, false)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRalvoVoMeBinding.inflate(inflater, container, false)

        binding.viewPager.adapter = TradeTabsAdapter(this, ralvoVoListener, purchaseListener, requireContext())
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.ralvoVoMEMainTabLayout.getTabAt(position)?.select()
                currentPage()?.let { presenter.onFragmentSelected(it) }
            }
        })
        binding.ralvoVoMEMainTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (binding.viewPager.currentItem != tab.position) {
                    binding.viewPager.currentItem = tab.position
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.menuButton.setOnClickListener {
            binding.drawerLayout.openDrawer(Gravity.RIGHT)
        }
        binding.customIconButton.setOnClickListener {
            presenter.scheduleOpenTutorial()
        }
        binding.notAvailableText.setOnClickListener {
            presenter.openFirstLink(binding.notAvailableText.text.toString())
        }

        presenter.attach(this, lifecycle)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (activity != null && !hidden) {
            (activity as MainRDActivity).hideToolbar()
        }
        if (::binding.isInitialized) {
            presenter.setHidden(hidden)
        }
    }

    /**
     * The pager adapter tags its pages "f" + position in the child fragment manager.
     */
    private fun currentPage(): Fragment? =
        childFragmentManager.findFragmentByTag("f" + binding.viewPager.currentItem)

    override fun showSection(section: TradingConstants.CopyTradeSection) {
        val page = if (section == TradingConstants.CopyTradeSection.CTME_MY_COPIES) 1 else 0
        binding.viewPager.setCurrentItem(page, false)
        binding.ralvoVoMEMainTabLayout.getTabAt(page)?.select()
    }

    override fun showUnavailableView() {
        binding.notAvailableView.visibility = View.VISIBLE
        binding.viewPager.visibility = View.GONE
    }

    override fun showToast(message: String) {
        showText(message)
    }

    /**
     * The copy-trading settings are the configuration entries of the drawer.
     */
    override fun showSettings() {
        binding.drawerLayout.openDrawer(Gravity.RIGHT)
    }

    override fun selectNavDrawerItem(navDrawerInfo: KTNavDrawerInfoItem) {
        navInfoItem = navDrawerInfo
        val activity = activity ?: return
        NavDrawerHelper.bindNavigationMenu(
            binding.navView, binding.drawerLayout, navDrawerInfo, requireContext(), activity,
            NavDrawerHelper.accountListener(navDrawerInfo, activity))
    }

    override fun removeNavDrawerItem(infoItem: KTNavDrawerInfoItem) {
        NavDrawerHelper.bindAffiliateHeader(binding.navView, binding.drawerLayout, infoItem, requireContext())
    }

    override fun addNavDrawerItem(info: KTNavDrawerInfoItem) {
        NavDrawerHelper.bindTradingPointsHeader(binding.navView, binding.drawerLayout, info, requireContext())
    }

    override fun showLoadingView(message: String?) {
        LoadingOverlay.show(binding.loadingView.containerView)
    }

    override fun hideLoadingView() {
        LoadingOverlay.hide(binding.loadingView.containerView)
    }

    override fun showDialog(dialogTitle: String, dialogMessage: String, action: MaterialDialog.SingleButtonCallback) {
        DialogHelper.showDialogWithAnyCallback(context, dialogTitle, dialogMessage, action)
    }

    override fun showErrorMessage(errorMessage: String, takeClick: String) {
        DialogHelper.showInfoDialog(context, takeClick, errorMessage)
    }
}
