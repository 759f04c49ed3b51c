package app.ralvovo.ui2

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ralvovo.ui.CtmePositionAdapter
import app.ralvovo.ui.OrderListAdapter2
import app.scalping.sessions.HighlightSelectorAdapter
import app.util.ApiDialogs
import app.util.DialogHelper
import app.util.LoadingOverlay
import app.util.MarketFormatUtils
import app.util.StringResolver
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.CtmeRankingUserRowBinding
import com.zalvelio.forbittrex.databinding.FragmentRalvoVoMeRankingBinding
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMELiteUserStatsItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTMEPositionItem
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoMERankingPresenter
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import dagger.hilt.android.AndroidEntryPoint
import ralvovo.state.MasterRankingViewModel
import ralvovo.state.RalvoVoTopTab

/**
 * Copy experts ranking (ME), page 0 of SpotModeFragment: the masters ranked by profit or ROE for
 * the spot or futures market, a search by master label, and per master its positions and last
 * orders. Following a master is told back through [ralvoVoListener] by the presenter.
 */
@AndroidEntryPoint
class RalvoVoMeRankingFragment(
    private val ralvoVoListener: SpotModeFragment.RalvoVoListener? = null,
    private val purchasesListener: ApiDialogs.Callbacks.PurchaseListener? = null
) : Hilt_RalvoVoMeRankingFragment(), RalvoVoMERankingPresenter.RalvoVoView {

    private lateinit var binding: FragmentRalvoVoMeRankingBinding
    private val presenter: RalvoVoMERankingPresenter by viewModels()
    private val rankingAdapter = RankingAdapter()
    private var openDialogs = ArrayList<BottomSheetDialog>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRalvoVoMeRankingBinding.inflate(inflater, container, false)

        binding.rankingRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.rankingRecyclerView.adapter = rankingAdapter

        binding.swipeRefreshLayout.setOnRefreshListener { presenter.onRefresh() }
        binding.rankingTypeButton.setOnClickListener { presenter.showRankingTypePicker() }
        binding.searchContainer.setOnClickListener { showSearchInput() }
        binding.searchIcon.setOnClickListener { showSearchInput() }
        binding.futuresButton.setOnClickListener { presenter.selectFuturesTab() }

        binding.rankingTabLayout.removeAllTabs()
        binding.rankingTabLayout.addTab(binding.rankingTabLayout.newTab().setText(StringResolver.getString(R.string.top_profit)))
        binding.rankingTabLayout.addTab(binding.rankingTabLayout.newTab().setText(StringResolver.getString(R.string.top_roe)))
        binding.rankingTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) presenter.selectTopFiatProfitTab() else presenter.selectTopRoeTab()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        presenter.setRalvoVoListener(ralvoVoListener)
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

    private fun showSearchInput() {
        MaterialDialog.Builder(requireContext())
            .title(StringResolver.getString(R.string.search_master_user))
            .inputType(InputType.TYPE_CLASS_TEXT)
            .input(StringResolver.getString(R.string.search), "") { _, input ->
                if (input.toString().isBlank()) {
                    presenter.clearFilters()
                    presenter.displayViewData()
                } else {
                    presenter.onSearch(input.toString().trim())
                }
            }
            .show()
    }

    /**
     * Spot and futures buttons are styled as one segmented control: the selected side gets the
     * rounded background and the primary text colour.
     */
    private fun bindTradingMode(viewData: MasterRankingViewModel) {
        binding.spotButton.setOnClickListener(CardClickListener(binding.spotButton, this, binding.spotButtonLabel,
            binding.futuresButton, binding.futuresButtonLabel, viewData))
        styleModeButtons(this, binding.spotButton, binding.spotButtonLabel, binding.futuresButton,
            binding.futuresButtonLabel, viewData.isExchangeMode)
    }

    override fun setRefreshing(isForcedSync: Boolean) {
        binding.swipeRefreshLayout.isRefreshing = true
        // A forced sync comes with a full reload from the presenter; otherwise the ranking is
        // fetched again here.
        if (!isForcedSync) {
            presenter.loadMasterOrders()
        }
    }

    override fun renderViewData(viewData: MasterRankingViewModel) {
        bindTradingMode(viewData)
        val tabIndex = if (viewData.rankingTab == RalvoVoTopTab.TAB_TOP_ROE) 1 else 0
        if (binding.rankingTabLayout.selectedTabPosition != tabIndex) {
            binding.rankingTabLayout.getTabAt(tabIndex)?.select()
        }
        binding.rankingTypeTitle.text = viewData.rankingType.label
        showRanking(viewData.topLiteStats)
    }

    override fun renderSummary(viewData: MasterRankingViewModel) {
        binding.rankingTypeTitle.text = viewData.rankingType.label
        bindTradingMode(viewData)
    }

    override fun renderPremiumRanking(viewData: MasterRankingViewModel) {
        binding.rankingTypeTitle.text = viewData.rankingType.label
        showRanking(viewData.topLiteStats)
    }

    private fun showRanking(stats: ArrayList<CTMELiteUserStatsItem>) {
        rankingAdapter.setItems(stats)
        if (stats.isEmpty()) {
            binding.notFoundContainerView.visibility = View.VISIBLE
            binding.notFoundView.notFoundText.text = StringResolver.getString(R.string.user_not_found)
            binding.rankingContainerView.visibility = View.GONE
        } else {
            binding.notFoundContainerView.visibility = View.GONE
            binding.rankingContainerView.visibility = View.VISIBLE
        }
    }

    override fun renderOrders(viewData: MasterRankingViewModel) {
        val orders = viewData.selectedUser?.getLastOrdersByMode(viewData.activeTradingMode) ?: ArrayList()
        val adapter = OrderListAdapter2(requireContext(), false)
        adapter.setOrderClickListener(object : OrderListAdapter2.OnOrderClickListener {
            override fun onOrderClick(orderDetail: KTOrderDetailItem) {
                presenter.onOrderClicked(orderDetail)
            }
        })
        adapter.setItems(orders)
        showListSheet(StringResolver.getString(R.string.orders), adapter, orders.isEmpty(),
            StringResolver.getString(R.string.no_orders_found))
    }

    override fun renderTrades(viewData: MasterRankingViewModel) {
        val user = viewData.selectedUser
        val mode = viewData.activeTradingMode
        val positions = ArrayList<CTMEPositionItem>()
        if (user != null) {
            positions.addAll(user.getActiveOpenPositionsByMode(mode))
            positions.addAll(user.getActiveLastPositionsByMode(mode))
        }
        val adapter = CtmePositionAdapter(requireContext())
        adapter.setListener(object : CtmePositionAdapter.PositionActionListener {
            override fun onPositionClicked(position: CTMEPositionItem) {
                presenter.onPositionClicked(position)
            }

            override fun onPositionIgnored(position: CTMEPositionItem) {}
        })
        adapter.setItems(positions)
        showListSheet(StringResolver.getString(R.string.positions), adapter, positions.isEmpty(),
            StringResolver.getString(R.string.no_trades_found))
    }

    /**
     * One sheet (ctme_positions_list_view) serves both the positions and the orders of a master;
     * the status tabs of the layout are not used here.
     */
    private fun showListSheet(title: String, adapter: RecyclerView.Adapter<*>, empty: Boolean, emptyText: String) {
        val dialog = BottomSheetDialog(requireContext(), R.style.ModalBottomSheetDialog)
        dialog.setContentView(R.layout.ctme_positions_list_view)
        dialog.setOnDismissListener { openDialogs.remove(dialog) }

        dialog.findViewById<TextView>(R.id.titleLabel)?.text = title
        dialog.findViewById<ImageView>(R.id.closeButton)?.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<View>(R.id.positionStatusTabLayout)?.visibility = View.GONE
        val recyclerView = dialog.findViewById<RecyclerView>(R.id.positionsRecyclerView)
        recyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        recyclerView?.adapter = adapter
        dialog.findViewById<TextView>(R.id.notFoundText)?.text = emptyText
        dialog.findViewById<View>(R.id.notFoundContainerView)?.visibility = if (empty) View.VISIBLE else View.GONE
        dialog.findViewById<View>(R.id.positionsContainerView)?.visibility = if (empty) View.GONE else View.VISIBLE
        dialog.show()
        openDialogs.add(dialog)
    }

    override fun renderUserStats(viewData: MasterRankingViewModel) {
        val stats = viewData.selectedLiteStats
        showRanking(if (stats != null) arrayListOf(stats) else ArrayList())
    }

    override fun showRankingTypePicker(title: String, types: ArrayList<String>, selectedIndex: Int, onSelected: (Int) -> Unit) {
        val dialog = BottomSheetDialog(requireContext(), R.style.ModalBottomSheetDialog)
        dialog.setContentView(R.layout.sc_selector_detail_view)
        dialog.setOnDismissListener { openDialogs.remove(dialog) }
        dialog.findViewById<TextView>(R.id.titleLabel)?.text = title
        dialog.findViewById<ImageView>(R.id.closeButton)?.setOnClickListener { dialog.dismiss() }

        val selectorAdapter = HighlightSelectorAdapter(requireContext(), types, selectedIndex)
        selectorAdapter.setListener(object : HighlightSelectorAdapter.SelectorItemListener {
            override fun onItemSelected(index: Int) {
                dialog.dismiss()
                onSelected(index)
            }
        })
        val selectorRecyclerView = dialog.findViewById<RecyclerView>(R.id.selectorRecyclerView)
        selectorRecyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        selectorRecyclerView?.adapter = selectorAdapter
        dialog.show()
        openDialogs.add(dialog)
    }

    override fun onLoadingEnd() {
        binding.swipeRefreshLayout.isRefreshing = false
        hideLoadingView()
    }

    override fun onViewRefreshDone() {
        showLoadingView()
    }

    override fun refreshViewData(viewData: MasterRankingViewModel) {
        binding.swipeRefreshLayout.isRefreshing = false
        renderViewData(viewData)
    }

    override fun resetView() {
        rankingAdapter.setItems(ArrayList())
        binding.notFoundContainerView.visibility = View.GONE
        binding.rankingContainerView.visibility = View.VISIBLE
    }

    override fun displayPurchaseReason(productId: String, showReason: String) {
        purchasesListener?.onPurchaseRequested(productId, showReason)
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
        binding.swipeRefreshLayout.isRefreshing = false
        DialogHelper.showInfoDialog(context, errorMessage, takeClick)
    }

    /**
     * One row per ranked master: rank, alias and label, the ranking figures of the selected
     * market, and the buttons to see the master's positions and orders or to copy the master.
     */
    private inner class RankingAdapter : RecyclerView.Adapter<RankingAdapter.RowHolder>() {
        private val items = ArrayList<CTMELiteUserStatsItem>()

        inner class RowHolder(val row: CtmeRankingUserRowBinding) : RecyclerView.ViewHolder(row.root)

        fun setItems(newItems: ArrayList<CTMELiteUserStatsItem>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder =
            RowHolder(CtmeRankingUserRowBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: RowHolder, position: Int) {
            val item = items[position]
            val row = holder.row
            val context = row.root.context
            row.rankingIndex.text = "#${item.index}"
            row.alias.text = item.alias
            row.k5LabelValue.text = item.k5Label
            row.premiumMasterView.visibility = if (item.isPremium) View.VISIBLE else View.GONE
            row.nProfitValue.text = MarketFormatUtils.formatFullAmountUSD(item.nPF)
            row.nProfitValue.setTextColor(profitColor(context, item.nPF))
            row.nROEValue.text = MarketFormatUtils.formatTwoDecimalsSigned(item.nROE) + "%"
            row.nROEValue.setTextColor(profitColor(context, item.nROE))
            row.openProfitValue.text = MarketFormatUtils.formatFullAmountUSD(item.gOPF)
            row.openProfitValue.setTextColor(profitColor(context, item.gOPF))
            row.winRateValue.text = MarketFormatUtils.formatTwoDecimals(item.wR) + "%"
            row.numPositionsValue.text = item.nPos.toString()

            row.seePositionsButton.setOnClickListener { presenter.onTradesClicked(item) }
            row.seeOrdersButton.setOnClickListener { presenter.onOrdersClicked(item) }
            row.copyUserButton.setOnClickListener { presenter.followUserStats(item) }
            row.cardContainer.setOnClickListener { presenter.onTradesClicked(item) }
        }

        private fun profitColor(context: android.content.Context, value: Double): Int =
            ContextCompat.getColor(context, if (value < 0) R.color.negative_red else R.color.positive_green)
    }

    companion object {
        /**
         * Spot (exchange) side of the trading mode control: restyles both buttons and tells the
         * presenter. CardClickListener forwards the spot button's clicks here.
         */
        @JvmStatic
        fun bindExchangeTab(spotButton: View?, fragment: RalvoVoMeRankingFragment, spotButtonLabel: TextView?,
                futuresButton: View?, futuresButtonLabel: TextView?, viewData: MasterRankingViewModel, view: View?) {
            styleModeButtons(fragment, spotButton, spotButtonLabel, futuresButton, futuresButtonLabel, true)
            fragment.presenter.selectExchangeTab()
        }

        private fun styleModeButtons(fragment: RalvoVoMeRankingFragment, spotButton: View?, spotButtonLabel: TextView?,
                futuresButton: View?, futuresButtonLabel: TextView?, spotSelected: Boolean) {
            val context = fragment.context ?: return
            val selected = MarketFormatUtils.getColorFromAttr(context, R.attr.textPrimaryColor)
            val unselected = MarketFormatUtils.getColorFromAttr(context, R.attr.textSecondaryColor)
            if (spotSelected) {
                spotButton?.background = ContextCompat.getDrawable(context, R.drawable.rounded_selected_left_section_button_2)
                spotButtonLabel?.setTextColor(selected)
                futuresButton?.background = null
                futuresButtonLabel?.setTextColor(unselected)
            } else {
                spotButton?.background = null
                spotButtonLabel?.setTextColor(unselected)
                futuresButton?.background = ContextCompat.getDrawable(context, R.drawable.rounded_selected_right_section_button_2)
                futuresButtonLabel?.setTextColor(selected)
            }
        }
    }
}
