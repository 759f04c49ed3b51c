package app.ralvovo.ui2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import app.base4.BaseFragment2
import app.ralvovo.ui.DetailTabsAdapter
import app.util.ApiDialogs
import app.util.DialogHelper
import app.util.LoadingOverlay
import app.util.NavDrawerHelper
import app.util.TradingConstants
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.tabs.TabLayout
import com.zalvelio.forbittrex.databinding.FragmentRalvoVoSgBinding
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoSGPresenter
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTNavDrawerInfoItem
import dagger.hilt.android.AndroidEntryPoint

/**
 * Signals (SG) section, page 1 of RalvoVoFragment: a drawer plus a pager with the channel
 * marketplace (page 0), the user's channels (page 1) and the copied signals (page 2). The tab
 * layout and the pager follow each other, and every page change tells the presenter which list is
 * shown so the drawer matches it.
 */
@AndroidEntryPoint
class FuturesModeFragment(
    private val purchaseListener: ApiDialogs.Callbacks.PurchaseListener? = null
) : Hilt_FuturesModeFragment(), RalvoVoSGPresenter.RalvoVoView {

    /**
     * Told by the marketplace and my-channels pages when a channel subscription changes.
     */
    interface RalvoVoListener {
        fun onRalvoVoChanged()
        fun onCopied()
    }


    private lateinit var binding: FragmentRalvoVoSgBinding
    private val presenter: RalvoVoSGPresenter by viewModels()
    private var navInfoItem: KTNavDrawerInfoItem? = null

    /**
     * A new subscription moves the pager to the user's channels, where it shows; any other
     * change reloads this section.
     */
    private val ralvoVoListener = object : RalvoVoListener {
        override fun onRalvoVoChanged() {
            presenter.reloadView()
        }

        override fun onCopied() {
            if (::binding.isInitialized) {
                binding.viewPager.setCurrentItem(1, false)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRalvoVoSgBinding.inflate(inflater, container, false)

        binding.viewPager.adapter = DetailTabsAdapter(this, ralvoVoListener, purchaseListener, requireContext())
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.ralvoVoSGMainTabLayout.getTabAt(position)?.select()
                presenter.selectNavItem(position)
            }
        })
        binding.ralvoVoSGMainTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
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
            presenter.scheduleRatingDialog()
        }
        binding.notAvailableText.setOnClickListener {
            presenter.openLink(binding.notAvailableText.text.toString())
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
     * Called by RalvoVoFragment after a purchase or trial changed the subscriptions.
     */
    fun refreshSubscriptions() {
        presenter.reloadView()
    }

    override fun showMode(section: TradingConstants.CopyTradeSection) {
        val page = when (section) {
            TradingConstants.CopyTradeSection.CTSG_MY_CHANNELS -> 1
            TradingConstants.CopyTradeSection.CTSG_MY_SIGNALS -> 2
            else -> 0
        }
        binding.viewPager.setCurrentItem(page, false)
        binding.ralvoVoSGMainTabLayout.getTabAt(page)?.select()
    }

    override fun showEmptyState() {
        binding.notAvailableView.visibility = View.VISIBLE
        binding.viewPager.visibility = View.GONE
    }

    override fun refreshContent() {
        if (::binding.isInitialized) {
            presenter.selectNavItem(binding.viewPager.currentItem)
        }
    }

    /**
     * A message from the presenter replaces the lists with the not-available text; an empty
     * or missing message shows the lists.
     */
    override fun showError(message: String?) {
        if (!message.isNullOrEmpty()) {
            binding.notAvailableText.text = message
            binding.notAvailableView.visibility = View.VISIBLE
            binding.viewPager.visibility = View.GONE
        } else {
            binding.notAvailableView.visibility = View.GONE
            binding.viewPager.visibility = View.VISIBLE
        }
    }

    override fun showNavItem(navItem: KTNavDrawerInfoItem?) {
        navInfoItem = navItem
        val infoItem = navItem ?: return
        val activity = activity ?: return
        NavDrawerHelper.bindNavigationMenu(
            binding.navView, binding.drawerLayout, infoItem, requireContext(), activity,
            NavDrawerHelper.accountListener(infoItem, activity))
        NavDrawerHelper.bindAffiliateHeader(binding.navView, binding.drawerLayout, infoItem, requireContext())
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
