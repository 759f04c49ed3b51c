/*
 * Shows a trader's orders under three tabs (closed, open and canceled) and opens a bottom-sheet
 * with details for a tapped order. The presenter is attached in onCreateView and then calls back
 * into the View2 methods here. hideProgress wires the tabs and pull-to-refresh to the presenter.
 * The render methods fill the shared list from the CopierOrdersViewModel the presenter passes in.
 * renderOrderDetails builds a new sheet, keeps it in orderDialog and pushes it onto openDialogs;
 * renderOrderItemUpdate later updates that sheet in place, and setRefreshing dismisses sheets from
 * the stack.
 */
package app.ralvovo.ui2

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.FragmentRalvoVoBkOrdersBinding
import com.zalvelio.forbittrex.modules.ralvovo.presentation.presenter.RalvoVoBkOrdersPresenter
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import ralvovo.state.CopierOrdersViewModel
import app.ralvovo.ui.CopierOrderAdapter
import app.ralvovo.ui.OrderListAdapter
import app.util.LoadingOverlay
import app.util.MarketFormatUtils
import app.util.StringResolver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RalvoVoBkOrdersFragment : BaseOrdersFragment(), RalvoVoBkOrdersPresenter.View2 {
    /**
     * Scoped to this fragment through viewModels, so the same instance outlives configuration
     * changes; it is typed nullable, so every call goes through a safe call.
     */
    private val presenter: RalvoVoBkOrdersPresenter? by viewModels<RalvoVoBkOrdersPresenter>()

    /**
     * Stack of detail sheets currently shown. renderOrderDetails pushes after show(); the dismiss
     * listener and setRefreshing take entries from the end.
     */
    private val openDialogs = mutableListOf<Dialog>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Binding is assigned before the presenter is attached, so any render callback made during
        // attach already finds it set.
        binding = FragmentRalvoVoBkOrdersBinding.inflate(inflater, container, false)
        val view = binding.root

        // Passes the fragment's own lifecycle, not the view lifecycle, so the presenter follows
        // the fragment rather than each view instance.
        presenter?.attach(this, lifecycle)

        return view
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // The host is assumed to be MainRDActivity; any other host would throw at the cast. The
        // toolbar is hidden only when the fragment becomes visible and is left alone when it is
        // hidden.
        if (activity != null) {
            if (!hidden) {
                (activity as MainRDActivity).hideToolbar()
            }
        }

        // onHiddenChanged can run before onCreateView, so the presenter is told only once the
        // binding exists.
        if (this::binding.isInitialized) presenter?.onHiddenChanged(hidden)
    }

    /**
     * Every render method reads this, so the presenter must not call them before onCreateView has
     * run.
     */
    private lateinit var binding: FragmentRalvoVoBkOrdersBinding

    /**
     * The most recently built detail sheet. Its dismiss listener resets it to null, and
     * renderOrderItemUpdate acts only while it is set.
     */
    private var orderDialog: BottomSheetDialog? = null

    /**
     * loadingText is ignored; only the overlay inside the loading container is shown.
     */
    override fun showLoadingView(loadingText: String?) {
        LoadingOverlay.helper.show(binding.loadingView.containerView)
    }

    override fun hideLoadingView() {
        LoadingOverlay.helper.hide(binding.loadingView.containerView)
    }

    override fun hideProgress() {
        // Tab and refresh input reaches the presenter only after this method has run. Position 0
        // maps to closed, 1 to open, and any other position to canceled.
        binding.orderStatusTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) presenter?.selectClosedTab()
                else if (tab.position == 1) presenter?.selectOpenTab()
                else presenter?.selectCanceledTab()
            }

            // Unselect and reselect are ignored, so tapping the active tab does not reload it.
            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })

        // The same primary colour is passed three times, so the refresh spinner does not change
        // colour as it animates.
        binding.swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(appContext, R.color.colorPrimary),
            ContextCompat.getColor(appContext, R.color.colorPrimary),
            ContextCompat.getColor(appContext, R.color.colorPrimary),
        )
        binding.swipeRefreshLayout.setProgressBackgroundColorSchemeColor(ContextCompat.getColor(appContext, R.color.background_a2))
        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is stopped at once instead of waiting for the reload; any further
            // progress display is left to the presenter.
            binding.swipeRefreshLayout.isRefreshing = false
            presenter?.onRefreshOrders()
        }
    }

    /**
     * A new adapter is built on each call. Its primary action does nothing, and its secondary
     * action forwards the order to presenter.onOrderClicked.
     */
    override fun renderOpenOrders(item: CopierOrdersViewModel) {
        val orderListAdapter = OrderListAdapter(appContext)
        orderListAdapter.setOrderActionListener(object : OrderListAdapter.OrderActionListener {
            override fun onPrimaryAction(order: KTOrderDetailItem) {

            }

            override fun onSecondaryAction(order: KTOrderDetailItem) {
                presenter?.onOrderClicked(order)
            }
        })

        // With pending master orders, the list shows masterOrders.openOrders; otherwise the list
        // is hidden and the empty view shows the no-open-orders text.
        if (item.masterHasPendingOrders()) {
            binding.ordersContainerView.visibility = View.VISIBLE
            binding.notFoundContainerView.visibility = View.GONE

            // Adapter and layout manager are replaced on every render, so the previous scroll
            // position is not kept.
            binding.ordersRecyclerView.setHasFixedSize(true)
            binding.ordersRecyclerView.adapter = orderListAdapter
            binding.ordersRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            orderListAdapter.submitItems(item.masterOrders.openOrders)
        } else {
            binding.ordersContainerView.visibility = View.GONE
            binding.notFoundContainerView.visibility = View.VISIBLE
            binding.notFoundView.notFoundText.text = StringResolver.resolveString(R.string.no_open_orders)
        }
    }

    /**
     * Same flow as renderOpenOrders, but masterHasFilledOrders gates the list and it shows
     * masterOrders.closedOrders.
     */
    override fun renderClosedOrders(item: CopierOrdersViewModel) {
        val orderListAdapter = OrderListAdapter(appContext)
        orderListAdapter.setOrderActionListener(object : OrderListAdapter.OrderActionListener {
            override fun onPrimaryAction(order: KTOrderDetailItem) {

            }

            override fun onSecondaryAction(order: KTOrderDetailItem) {
                presenter?.onOrderClicked(order)
            }
        })

        if (item.masterHasFilledOrders()) {
            binding.ordersContainerView.visibility = View.VISIBLE
            binding.notFoundContainerView.visibility = View.GONE

            binding.ordersRecyclerView.setHasFixedSize(true)
            binding.ordersRecyclerView.adapter = orderListAdapter
            binding.ordersRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            orderListAdapter.submitItems(item.masterOrders.closedOrders)
        } else {
            binding.ordersContainerView.visibility = View.GONE
            binding.notFoundContainerView.visibility = View.VISIBLE
            // The closed tab's empty text is the no-filled-orders string, matching the
            // filled-orders check above.
            binding.notFoundView.notFoundText.text = StringResolver.resolveString(R.string.no_filled_orders)
        }
    }

    /**
     * Same flow again, gated by masterHasCanceledOrders and showing masterOrders.canceledOrders.
     */
    override fun renderCanceledOrders(item: CopierOrdersViewModel) {
        val orderListAdapter = OrderListAdapter(appContext)
        orderListAdapter.setOrderActionListener(object : OrderListAdapter.OrderActionListener {
            override fun onPrimaryAction(order: KTOrderDetailItem) {

            }

            override fun onSecondaryAction(order: KTOrderDetailItem) {
                presenter?.onOrderClicked(order)
            }
        })

        if (item.masterHasCanceledOrders()) {
            binding.ordersContainerView.visibility = View.VISIBLE
            binding.notFoundContainerView.visibility = View.GONE

            binding.ordersRecyclerView.setHasFixedSize(true)
            binding.ordersRecyclerView.adapter = orderListAdapter
            binding.ordersRecyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            orderListAdapter.submitItems(item.masterOrders.canceledOrders)
        } else {
            binding.ordersContainerView.visibility = View.GONE
            binding.notFoundContainerView.visibility = View.VISIBLE
            binding.notFoundView.notFoundText.text = StringResolver.resolveString(R.string.no_canceled_orders)
        }
    }

    /**
     * Builds a fresh sheet on each call and overwrites orderDialog. The header, type, date, hedge
     * and leverage come from order; the copier section comes from item.
     */
    override fun renderOrderDetails(item: CopierOrdersViewModel, order: KTOrderDetailItem) {
        orderDialog = BottomSheetDialog(appContext, R.style.ModalBottomSheetDialog)

        // The content view must be set before the findViewById calls below. Each lookup is
        // nullable, so views missing from the layout are skipped.
        orderDialog!!.setContentView(R.layout.ct_copier_orders_list_view)
        // Remove the topmost entry of the dialog stack once this sheet goes away
        orderDialog!!.setOnDismissListener {
            if (openDialogs.isNotEmpty()) openDialogs.removeAt(openDialogs.lastIndex)
            orderDialog = null
        }

        val titleLabel: TextView? = orderDialog!!.findViewById(R.id.titleLabel)
        val auxButton: ImageView? = orderDialog!!.findViewById(R.id.auxButton)
        val closeButton: ImageView? = orderDialog!!.findViewById(R.id.closeButton)

        val currencyIcon: ImageView? = orderDialog!!.findViewById(R.id.currencyIcon)
        val marketTitle: TextView? = orderDialog!!.findViewById(R.id.marketTitle)
        val tradingMarketTitle: TextView? = orderDialog!!.findViewById(R.id.tradingMarketTitle)
        val tradingMode: TextView? = orderDialog!!.findViewById(R.id.tradingMode)

        val typeLabel: TextView? = orderDialog!!.findViewById(R.id.typeLabel)
        val orderDateLabel: TextView? = orderDialog!!.findViewById(R.id.orderDateLabel)
        val hedgeView: View? = orderDialog!!.findViewById(R.id.hedgeView)
        val hedgeTypeLabel: TextView? = orderDialog!!.findViewById(R.id.hedgeTypeLabel)
        val leverageLabel: TextView? = orderDialog!!.findViewById(R.id.leverageLabel)

        val ordersContainerView: View? = orderDialog!!.findViewById(R.id.ordersContainerView)
        val ordersRecyclerView: RecyclerView? = orderDialog!!.findViewById(R.id.ordersRecyclerView)
        val refreshingView: ViewGroup? = orderDialog!!.findViewById(R.id.refreshingView)
        val balancePercentageLabel: TextView? = orderDialog!!.findViewById(R.id.balancePercentageLabel)
        val additionalValuesView: ViewGroup? = orderDialog!!.findViewById(R.id.additionalValuesView)

        // The close button does not dismiss the sheet itself; it asks the presenter to refresh
        // orders.
        closeButton?.setOnClickListener { presenter?.refreshOrders() }
        titleLabel?.text = StringResolver.resolveString(R.string.copier_orders)

        val infoItem = order.infoItem
        val tickerIcon = infoItem.baseCurrency
        val iconUrl = MarketFormatUtils.buildCoinIconPath(tickerIcon, appContext)
        // A null or empty icon path hides the icon. Otherwise Glide loads it cropped to a circle,
        // with the logo as placeholder and as error image. currencyIcon must exist in the layout
        // on that path, or the !! throws.
        if (iconUrl.isNullOrEmpty()) {
            currencyIcon?.visibility = View.GONE
        } else {
            Glide.with(appContext)
                .applyDefaultRequestOptions(
                    RequestOptions()
                        .placeholder(R.drawable.logo_transparent_120)
                        .error(R.drawable.logo_transparent_120)
                        .circleCrop()
                )
                .load(iconUrl)
                .into(currencyIcon!!)
            currencyIcon.visibility = View.VISIBLE
        }

        val modeDescription = MarketFormatUtils.marketTypeLabel(infoItem.marketType, false)
        tradingMode?.text = modeDescription
        tradingMode?.visibility = View.VISIBLE
        val marketText = infoItem.marketName
        marketTitle?.text = marketText
        val subtitle = infoItem.secondaryName
        // A subtitle of "USDT" becomes " / USDT" after the market name; a null or blank subtitle
        // leaves the text empty.
        val subtitlePrefix = if (!subtitle.isNullOrBlank()) " / $subtitle" else ""
        tradingMarketTitle?.text = subtitlePrefix

        // Flagged items use sideTitle, others the side enum's label. If the side label is "Buy",
        // the type label is "Limit" and the OCO title is "OCO", the result is "Buy Limit (oco)".
        val sideLabel = if (order.isInfoItemFlagged) {
            order.sideTitle
        } else {
            order.orderSide.label
        }
        var orderTypeText = sideLabel + " " + order.orderType.label
        if (order.isOco) {
            val oco = StringResolver.resolveString(R.string.order_type_oco_title).lowercase()
            orderTypeText += " ($oco)"
        }

        typeLabel?.text = orderTypeText
        // Buy orders get the positive colour and light positive background; every other order gets
        // the negative pair.
        if (order.isBuy) {
            typeLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.positiveGreen))
            typeLabel?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_positive_light_button)
        } else {
            typeLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.negativeRed))
            typeLabel?.background = ContextCompat.getDrawable(appContext, R.drawable.rounded_negative_light_button)
        }

        // Filled orders show the finish date. Canceled orders show the finish date, or the start
        // date if the finish date is empty. All other orders show the start date.
        val orderDate = when {
            order.isFilled -> order.formattedFinishDate
            order.isCanceled -> {
                val canceledDate = order.formattedFinishDate
                if (canceledDate.isEmpty()) order.formattedStartDate else canceledDate
            }

            else -> order.formattedStartDate
        }
        orderDateLabel?.text = orderDate

        // Hedge orders show "Open" or "Close" plus the position side label, for example "Close"
        // followed by the short side's label. The text is coloured by isBuy, not by the position
        // side.
        if (order.isHedge) {
            val hedgeMode = if (order.isClose) StringResolver.resolveString(R.string.close) else StringResolver.resolveString(R.string.open)
            val hedgeText = hedgeMode + " " + order.positionSide.label
            hedgeTypeLabel?.text = hedgeText
            if (order.isBuy) {
                hedgeTypeLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.positiveGreen))
            } else {
                hedgeTypeLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.negativeRed))
            }
            hedgeView?.visibility = View.VISIBLE
        } else {
            hedgeView?.visibility = View.GONE
        }

        // Leverage is shown only for flagged items. With a formatted leverage of "10" on an
        // isolated order, the text is "(" + short leverage label + " 10x " + isolated label + ")".
        val leverage = if (order.isInfoItemFlagged) {
            order.leverage?.formattedLeverage.orEmpty()
        } else {
            ""
        }
        if (leverage.isNotEmpty()) {
            val isolatedSuffix = if (order.isIsolated) {
                " " + StringResolver.resolveString(R.string.isolated_reduced_upper)
            } else {
                ""
            }
            val leverageText = "(" + StringResolver.resolveString(R.string.leverage_short_dot) + " " + leverage + "x" + isolatedSuffix + ")"
            leverageLabel?.text = leverageText
            leverageLabel?.visibility = View.VISIBLE
        } else {
            leverageLabel?.visibility = View.GONE
        }

        // The copier section is filled only when copierOrders has orders. Its click listener
        // implements no callbacks.
        if (item.copierOrders.hasOrders()) {
            val list = item.copierOrders
            val orderListAdapter = CopierOrderAdapter(appContext)
            orderListAdapter.setListener(object : CopierOrderAdapter.OrderClickListener {
                
            })

            ordersRecyclerView?.setHasFixedSize(true)
            ordersRecyclerView?.adapter = orderListAdapter
            ordersRecyclerView?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            orderListAdapter.setItems(list.orders)

            // When copierHasOrders is true, the refreshing view is shown and the balance and extra
            // values are made INVISIBLE, so they keep their layout space.
            if (item.copierHasOrders()) {
                refreshingView?.visibility = View.VISIBLE
                balancePercentageLabel?.visibility = View.INVISIBLE
                additionalValuesView?.visibility = View.INVISIBLE
            } else {
                // A balance percentage formatted as "12.5" gives "(≈12.5%)". A closing order adds
                // " (" + close text + ")" and turns red; otherwise the layout's default colour
                // stays.
                if (order.balancePercentage > 0) {
                    balancePercentageLabel?.visibility = View.VISIBLE
                    var balancePercentageText = "(≈" + order.formattedBalancePercentage + "%)"
                    if (order.isClose) {
                        val close = appContext.getString(R.string.close)
                        balancePercentageText += " ($close)"
                        balancePercentageLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.negativeRed))
                    }
                    balancePercentageLabel?.text = balancePercentageText
                } else {
                    balancePercentageLabel?.visibility = View.GONE
                }

                refreshingView?.visibility = View.GONE
                additionalValuesView?.visibility = View.VISIBLE
            }
        }

        // Pushed only after show(), so the dismiss listener's pop of the last entry matches this
        // sheet while it is on top.
        orderDialog!!.show()
        openDialogs.add(orderDialog!!)
    }

    /**
     * Updates the sheet already on screen without rebuilding it, and does nothing when no sheet is
     * open.
     */
    override fun renderOrderItemUpdate(item: CopierOrdersViewModel, order: KTOrderDetailItem) {
        val orderModalView = orderDialog
        if (orderModalView != null) {
            val ordersRecyclerView: RecyclerView? = orderModalView.findViewById(R.id.ordersRecyclerView)
            val refreshingView: ViewGroup? = orderModalView.findViewById(R.id.refreshingView)
            val balancePercentageLabel: TextView? = orderModalView.findViewById(R.id.balancePercentageLabel)
            val additionalValuesView: ViewGroup? = orderModalView.findViewById(R.id.additionalValuesView)

            refreshingView?.visibility = View.GONE
            additionalValuesView?.visibility = View.VISIBLE

            // The nullable cast skips setItems when the copier section was never given an adapter;
            // an adapter of any other type would throw here.
            val adapter = ordersRecyclerView?.adapter
            (adapter as CopierOrderAdapter?)
                ?.setItems(item.copierOrders.orders)

            // Same balance-percentage rules as in renderOrderDetails.
            if (order.balancePercentage > 0) {
                balancePercentageLabel?.visibility = View.VISIBLE
                var balancePercentageText = "(≈" + order.formattedBalancePercentage + "%)"
                if (order.isClose) {
                    val close = appContext.getString(R.string.close)
                    balancePercentageText += " ($close)"
                    balancePercentageLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(appContext, R.attr.negativeRed))
                }
                balancePercentageLabel?.text = balancePercentageText
            } else {
                balancePercentageLabel?.visibility = View.GONE
            }
        }
    }

    // Dismisses every stacked dialog when clear is set, otherwise only the topmost one
    override fun setRefreshing(clear: Boolean) {
        // Exceptions from the casts or from dismiss are caught and dropped, so the method always
        // returns normally.
        try {
            if (clear) {
                while (openDialogs.isNotEmpty()) {
                    // Each entry is removed before it is dismissed. Only renderOrderDetails adds
                    // to the list, always a BottomSheetDialog, so this cast matches every entry.
                    val dialog = openDialogs.removeAt(openDialogs.lastIndex) as BottomSheetDialog
                    dialog.setDismissWithAnimation(true)
                    dialog.dismiss()
                }
            } else if (openDialogs.isNotEmpty()) {
                // Here the top sheet stays in the list; its own dismiss listener removes it.
                val dialog = openDialogs.last() as BottomSheetDialog
                dialog.setDismissWithAnimation(true)
                dialog.dismiss()
            }
        } catch (e: Exception) {
        }
    }
}
