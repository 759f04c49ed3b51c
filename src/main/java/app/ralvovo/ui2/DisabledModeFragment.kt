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
import app.ralvovo.ui.RalvoVoPagerAdapter
import app.util.ApiDialogs
import app.util.DialogHelper
import app.util.LoadingOverlay
import app.util.NavDrawerHelper
import app.util.TradingConstants
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout
import com.zalvelio.forbittrex.databinding.FragmentRalvoVoBkBinding
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoBkPresenter
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem
import dagger.hilt.android.AndroidEntryPoint

/**
 * Broker copy (BK) section, page 2 of RalvoVoFragment: a drawer plus a pager with the users
 * (page 0) and orders (page 1) lists. The tab layout and the pager follow each other, and every
 * page change tells the presenter which list is shown so the drawer matches it.
 */
@AndroidEntryPoint
class DisabledModeFragment(
    private val purchaseListener: ApiDialogs.Callbacks.PurchaseListener? = null
) : Hilt_DisabledModeFragment(), RalvoVoBkPresenter.RalvoVoView {

    private lateinit var binding: FragmentRalvoVoBkBinding
    private val presenter: RalvoVoBkPresenter by viewModels()
    private var navInfoItem: KTNavDrawerInfoItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRalvoVoBkBinding.inflate(inflater, container, false)

        binding.viewPager.adapter = RalvoVoPagerAdapter(this, requireContext())
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.ralvoVoBkMainTabLayout.getTabAt(position)?.select()
                currentPage()?.let { presenter.onFragmentSelected(it) }
            }
        })
        binding.ralvoVoBkMainTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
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
            presenter.scheduleSupportDialog()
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

    override fun setTradeSection(selectedSection: TradingConstants.CopyTradeSection) {
        val page = if (selectedSection == TradingConstants.CopyTradeSection.CT_BK_ORDERS) 1 else 0
        binding.viewPager.setCurrentItem(page, false)
        binding.ralvoVoBkMainTabLayout.getTabAt(page)?.select()
    }

    override fun showUnavailable() {
        binding.notAvailableView.visibility = View.VISIBLE
        binding.viewPager.visibility = View.GONE
    }

    override fun refreshLayout() {
        currentPage()?.let { presenter.onFragmentSelected(it) }
    }

    /**
     * A message from the presenter replaces the lists with the not-available text; an empty
     * message shows the lists.
     */
    override fun showMessage(message: String) {
        if (message.isNotEmpty()) {
            binding.notAvailableText.text = message
            binding.notAvailableView.visibility = View.VISIBLE
            binding.viewPager.visibility = View.GONE
        } else {
            binding.notAvailableView.visibility = View.GONE
            binding.viewPager.visibility = View.VISIBLE
        }
    }

    override fun selectNavDrawerItem(infoItem: KTNavDrawerInfoItem) {
        navInfoItem = infoItem
        val activity = activity ?: return
        NavDrawerHelper.bindNavigationMenu(
            binding.navView, binding.drawerLayout, infoItem, requireContext(), activity,
            NavDrawerHelper.accountListener(infoItem, activity))
    }

    override fun removeNavDrawerItem(infoItem: KTNavDrawerInfoItem) {
        NavDrawerHelper.bindAffiliateHeader(binding.navView, binding.drawerLayout, infoItem, requireContext())
    }

    override fun addNavDrawerItem(infoItem: KTNavDrawerInfoItem) {
        NavDrawerHelper.bindTradingPointsHeader(binding.navView, binding.drawerLayout, infoItem, requireContext())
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
