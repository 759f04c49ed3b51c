package app.ralvovo.ui2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ralvovo.ui.SignalDetailAdapter2
import app.scalping.sessions.HighlightSelectorAdapter
import app.util.ApiDialogs
import app.util.DialogHelper
import app.util.LoadingOverlay
import app.util.MarketFormatUtils
import app.util.OrderDetailViews
import app.util.StringResolver
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.FragmentRalvoVoSgMySignalsBinding
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoSGMySignalsPresenter
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTSignalDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTCTSGVirtualType
import dagger.hilt.android.AndroidEntryPoint
import ralvovo.state.SignalCopierViewModel

/**
 * Signals copied from the subscribed channels (SG), page 2 of FuturesModeFragment: open, closed
 * and failed signals with a text and real/virtual filter. A tapped signal opens its options
 * (trade, close, cancel, delete); the header with the channel is hidden when the page is shown
 * inside the section pager (argument HIDE_HEADER_EXTRA).
 */
@AndroidEntryPoint
class RalvoVoMySignalsFragment(
    private val purchasesListener: ApiDialogs.Callbacks.PurchaseListener? = null
) : HiltFragmentHostCompat(), RalvoVoSGMySignalsPresenter.MySignalsView {

    private lateinit var binding: FragmentRalvoVoSgMySignalsBinding
    private val presenter: RalvoVoSGMySignalsPresenter by viewModels()
    private var signalsAdapter: SignalDetailAdapter2? = null
    private var headerHidden = false
    private var optionsDialog: BottomSheetDialog? = null
    private var openDialogs = ArrayList<BottomSheetDialog>()

    fun setHeaderHidden(hidden: Boolean) {
        headerHidden = hidden
        if (::binding.isInitialized) {
            binding.channelConfigHeaderView.visibility = if (hidden) View.GONE else View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // As the section pager's page (added with no container) it is a page, not a sheet of its own
        if (arguments?.getBoolean("HIDE_HEADER_EXTRA", false) == true) showsDialog = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRalvoVoSgMySignalsBinding.inflate(inflater, container, false)
        if (arguments?.getBoolean("HIDE_HEADER_EXTRA", false) == true) {
            headerHidden = true
        }
        setHeaderHidden(headerHidden)
        // Opened for one copier (from the channels page): its label and the tab to start on.
        arguments?.getString(K5_LABEL_EXTRA)?.let { presenter.updateK5Label(it) }
        presenter.updateShowClosedTab(arguments?.getBoolean(SHOW_CLOSED_EXTRA, false) == true)

        val adapter = SignalDetailAdapter2(requireContext())
        adapter.setClickListener(object : SignalDetailAdapter2.OnSignalClickListener {
            override fun onSignalClick(signal: KTSignalDetailItem) {
                presenter.onSignalUpdated(signal)
            }
        })
        signalsAdapter = adapter
        binding.signalsRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        binding.signalsRecyclerView.adapter = adapter

        binding.signalStatusTabLayout.removeAllTabs()
        binding.signalStatusTabLayout.addTab(binding.signalStatusTabLayout.newTab().setText(StringResolver.getString(R.string.open)))
        binding.signalStatusTabLayout.addTab(binding.signalStatusTabLayout.newTab().setText(StringResolver.getString(R.string.closed)))
        binding.signalStatusTabLayout.addTab(binding.signalStatusTabLayout.newTab().setText(StringResolver.getString(R.string.error)))
        binding.signalStatusTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    0 -> presenter.onOpenTabSelected()
                    1 -> presenter.onTabClosed()
                    else -> presenter.onFailureTabSelected()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        binding.swipeRefreshLayout.setOnRefreshListener { presenter.refreshCopierState() }
        binding.filterVirtualView.setOnClickListener { presenter.showTypeFilter() }
        binding.showSearchViewButton.setOnClickListener {
            binding.searchView.visibility = View.VISIBLE
            binding.showSearchViewContainer.visibility = View.GONE
        }
        binding.closeButton.setOnClickListener {
            binding.searchFilter.setText("")
            MarketFormatUtils.hideKeyboard(context, binding.searchFilter)
            binding.searchView.visibility = View.GONE
            binding.showSearchViewContainer.visibility = View.VISIBLE
        }
        binding.searchFilter.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                presenter.applySearchTag(s?.toString() ?: "")
            }
        })

        presenter.attach(this, lifecycle)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (activity != null && !hidden && !headerHidden) {
            (activity as MainRDActivity).hideToolbar()
        }
        if (::binding.isInitialized) {
            presenter.setHidden(hidden)
        }
    }

    override fun showSummary(viewData: SignalCopierViewModel) {
        val channel = viewData.channelItem
        binding.channelTitle.text = channel?.name ?: ""
        binding.numSignals.text = viewData.filteredSignals.size.toString()
    }

    override fun showOrderDetails(order: KTOrderDetailItem, viewData: SignalCopierViewModel) {
        val dialog = BottomSheetDialog(requireContext(), R.style.ModalBottomSheetDialog)
        dialog.setContentView(R.layout.sc_order_detail_view)
        dialog.setOnDismissListener { openDialogs.remove(dialog) }
        dialog.findViewById<ImageView>(R.id.closeButton)?.setOnClickListener { dialog.dismiss() }
        dialog.findViewById<TextView>(R.id.titleLabel)?.text = StringResolver.getString(R.string.order_detail)
        val info = order.infoItem
        dialog.findViewById<TextView>(R.id.marketTitle)?.text = info.marketTitle
        dialog.findViewById<TextView>(R.id.tradingMarketTitle)?.text = if (info.tradingMarketTitle.isNullOrBlank()) "" else " / ${info.tradingMarketTitle}"
        dialog.findViewById<TextView>(R.id.statusLabel)?.text = order.status.label
        dialog.findViewById<TextView>(R.id.typeLabel)?.text = "${order.orderSide.label} ${order.orderType.label}"
        // The order's row goes into the sheet's header container, as OrdersFragment puts it (after the sheet's own typeLabel is set)
        val root = dialog.findViewById<ViewGroup>(R.id.marketHeaderContainer)
        if (root != null) {
            layoutInflater.inflate(R.layout.sc_order_row, root, true)
            OrderDetailViews.showOrderDetails(root, requireContext(), order, viewData.selectedSignal, null, false)
        }
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.show()
        openDialogs.add(dialog)
    }

    override fun showClosedNotice() {
        DialogHelper.showInfoDialog(context, StringResolver.getString(R.string.signals),
            StringResolver.getString(R.string.closed))
    }

    override fun showActionCompleted() {
        dismissOptions()
        showText(StringResolver.getString(R.string.completed_successfully))
    }

    override fun showTypePicker(title: String, types: ArrayList<KTCTSGVirtualType>, currentType: Int, callback: (Int) -> Unit) {
        val dialog = BottomSheetDialog(requireContext(), R.style.ModalBottomSheetDialog)
        dialog.setContentView(R.layout.sc_selector_detail_view)
        dialog.setOnDismissListener { openDialogs.remove(dialog) }
        dialog.findViewById<TextView>(R.id.titleLabel)?.text = title
        dialog.findViewById<ImageView>(R.id.closeButton)?.setOnClickListener { dialog.dismiss() }

        val labels = ArrayList<String>()
        types.forEach { labels.add(it.label) }
        val selectorAdapter = HighlightSelectorAdapter(requireContext(), labels, currentType)
        selectorAdapter.setListener(object : HighlightSelectorAdapter.SelectorItemListener {
            override fun onItemSelected(index: Int) {
                dialog.dismiss()
                callback(index)
            }
        })
        val selectorRecyclerView = dialog.findViewById<RecyclerView>(R.id.selectorRecyclerView)
        selectorRecyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        selectorRecyclerView?.adapter = selectorAdapter
        dialog.show()
        openDialogs.add(dialog)
    }

    override fun showTabs(viewData: SignalCopierViewModel) {
        val index = when {
            viewData.isClosedTabType -> 1
            viewData.isFailureTabType -> 2
            else -> 0
        }
        if (binding.signalStatusTabLayout.selectedTabPosition != index) {
            binding.signalStatusTabLayout.getTabAt(index)?.select()
        }
    }

    override fun displayFilters(viewData: SignalCopierViewModel) {
        binding.virtualTypeTitle.text = viewData.signalFilter.virtualType.label
        if (binding.searchFilter.text.toString() != viewData.signalFilter.textFilter) {
            binding.searchFilter.setText(viewData.signalFilter.textFilter)
        }
    }

    override fun showViewData(viewData: SignalCopierViewModel) {
        binding.swipeRefreshLayout.isRefreshing = false
        showTabs(viewData)
        displayFilters(viewData)
        showSummary(viewData)
        val signals = viewData.filteredSignals
        signalsAdapter?.setItems(signals)
        if (signals.isEmpty()) {
            binding.signalsEmptyView.notFoundContainerView.visibility = View.VISIBLE
            binding.signalsEmptyView.notFoundText.text = StringResolver.getString(R.string.no_signals_found)
            binding.signalsRecyclerView.visibility = View.GONE
        } else {
            binding.signalsEmptyView.notFoundContainerView.visibility = View.GONE
            binding.signalsRecyclerView.visibility = View.VISIBLE
        }
    }

    override fun showInitialView() {
        signalsAdapter?.setItems(ArrayList())
        binding.signalsEmptyView.notFoundContainerView.visibility = View.GONE
        binding.signalsContainerView.visibility = View.VISIBLE
    }

    override fun setListCleared(enabled: Boolean) {
        dismissOptions()
        if (enabled) {
            signalsAdapter?.setItems(ArrayList())
        }
    }

    override fun hideDetailsView() {
        dismissOptions()
    }

    override fun displayDetails() {
        optionsDialog?.show()
    }

    override fun showLoading() {
        showLoadingView()
    }

    override fun hideLoading() {
        hideLoadingView()
    }

    /**
     * The presenter's progress calls share the screen's loading overlay.
     */
    override fun showProgressIndicator() {
        showLoadingView()
    }

    override fun hideProgressIndicator() {
        binding.swipeRefreshLayout.isRefreshing = false
        hideLoadingView()
    }

    override fun onViewDataChanged(viewData: SignalCopierViewModel) {
        showSummary(viewData)
        displayFilters(viewData)
    }

    override fun hideRefresh() {
        binding.swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Shows the options of the selected signal: its row, and the actions the presenter runs on the
     * selected signal.
     */
    override fun renderViewData(viewData: SignalCopierViewModel) {
        val signal = viewData.selectedSignal ?: return
        dismissOptions()
        val dialog = BottomSheetDialog(requireContext(), R.style.ModalBottomSheetDialog)
        dialog.setContentView(R.layout.ctsg_signal_options_view)
        dialog.setOnDismissListener {
            openDialogs.remove(dialog)
            if (optionsDialog == dialog) optionsDialog = null
        }
        dialog.findViewById<TextView>(R.id.signalIdValue)?.text = signal.signalId
        val rowList = dialog.findViewById<RecyclerView>(R.id.signalsRecyclerView)
        val rowAdapter = SignalDetailAdapter2(requireContext(), true)
        rowAdapter.setItems(arrayListOf(signal))
        rowList?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rowList?.adapter = rowAdapter

        dialog.findViewById<View>(R.id.tradeButton)?.setOnClickListener { presenter.onShowSignal() }
        dialog.findViewById<View>(R.id.closeSignalButton)?.setOnClickListener { presenter.closeSelectedSignal() }
        dialog.findViewById<View>(R.id.cancelSignalButton)?.setOnClickListener { presenter.cancelSelectedSignal() }
        dialog.findViewById<View>(R.id.deleteSignalButton)?.setOnClickListener { presenter.deleteSignal() }
        optionsDialog = dialog
        dialog.show()
        openDialogs.add(dialog)
    }

    private fun dismissOptions() {
        optionsDialog?.dismiss()
        optionsDialog = null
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
        DialogHelper.showInfoDialog(context, errorMessage, takeClick)
    }

    companion object {
        const val K5_LABEL_EXTRA = "K5_LABEL_EXTRA"
        const val SHOW_CLOSED_EXTRA = "SHOW_CLOSED_EXTRA"
    }

    private fun showText(text: String) {
        val context = context ?: return
        android.widget.Toast.makeText(context, text, android.widget.Toast.LENGTH_SHORT).show()
    }
}
