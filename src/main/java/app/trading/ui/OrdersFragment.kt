/*
 * Shows a user's open and filled orders and lets them inspect, cancel or change an order, with
 * OrdersPresenter holding the logic and calling back into this view. onCreateView reads the launch
 * arguments and hands them to the presenter through setFilters before attaching it. After that,
 * the presenter drives the screen through the OrdersView callbacks: the render methods swap
 * between a connect prompt, an error or empty message and the order list, and the show methods
 * build bottom sheets for order detail, trades and updates. Every bottom sheet is pushed onto
 * openDialogs once shown and popped from its end when dismissed. A separate top sheet banner
 * slides in and out for status messages, and its close actions go back through the presenter.
 */
package app.trading.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.FragmentOrdersBinding
import com.zalvelio.forbittrex.modules.main.presentation.ui.activity.MainRDActivity
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.ExchangeInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateOrderRequest
import com.zalvelio.forbittrex.modules.trading.kt.presentation.presenter.OrdersPresenter

import dagger.hilt.android.AndroidEntryPoint

import app.chart2.OrderInputField
import app.scalping.sessions.TradeHistoryAdapter
import app.trading.viewdata.OrderFormState
import app.adapters.OrderListAdapter
import app.net.tls.SwipeTouchListener

import app.util.CalcProvider
import app.util.LoadingOverlay
import app.util.MarketFormatUtils
import app.util.OrderDetailViews
import app.util.OrderDetailViews.Companion.ActionCallback
import app.util.OrderDetailViews.Companion.OrderDetailListener
import app.util.StringResolver
import app.util.TradingConstants

import kotlin.math.max
import kotlin.math.min

/**
 * Hilt injects this fragment. The presenter comes from viewModels, so it is scoped to the fragment
 * and is kept across configuration changes while each new view rebinds to it through attach.
 */
@AndroidEntryPoint
class OrdersFragment : HiltOrdersFragment(), OrdersPresenter.OrdersView {

    // MARK: - View

    private lateinit var binding: FragmentOrdersBinding
    /**
     * Stack of the bottom sheets currently shown, with the topmost sheet last. Each show method
     * adds its dialog only after show(). Each dismiss listener removes the last entry rather than
     * its own dialog, so the list stays accurate only while dialogs close in reverse order of
     * opening.
     */
    private val openDialogs = ArrayList<BottomSheetDialog>()
    /**
     * Set from outside through setTopSheetCallback and read only by onHideRequested. When it is
     * null, a hide request does nothing.
     */
    private var topSheetCallback: ActionCallback? = null
    /**
     * Created lazily on first access, which happens in onCreateView.
     */
    private val presenter by viewModels<OrdersPresenter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    /**
     * Builds the view binding first, because hideHeader and every presenter callback read binding.
     * The filters are passed to the presenter before attach, so they are already in place when the
     * presenter is attached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentOrdersBinding.inflate(inflater, container, false)

        // Defaults used when arguments is null or a key is missing. For example, a launch with no
        // arguments gives futures mode, an empty symbol, no credentials and every flag false.
        var apiCredentials: APICredentials? = null
        var symbol = ""
        var tradingMode = "FUTURES"
        var launchedAsFilledOrdersTab = false
        var hideHeader = false
        var onlyTradingMarkets = false
        var onlySymbolOrders = false

        arguments?.let {
            // Credentials stay null unless the key exists. The presenter receives that null as-is.
            if (it.containsKey("API_CREDENTIALS_EXTRA")){
                apiCredentials = it.getParcelable("API_CREDENTIALS_EXTRA")
            }

            if (it.containsKey("TRADING_MODE")){
                // Bundle.getString with a default also returns "FUTURES" when the key exists but
                // holds null, so tradingMode is never null.
                tradingMode = it.getString("TRADING_MODE", "FUTURES")
            }

            if (it.containsKey("SYMBOL_EXTRA")){
                symbol = it.getString("SYMBOL_EXTRA", "")
            }

            // No containsKey check is needed for the booleans, because getBoolean already falls
            // back to false for a missing key.
            onlySymbolOrders = it.getBoolean("ONLY_SYMBOL_ORDERS", false)

            if (it.containsKey("HIDE_HEADER_EXTRA")) {
                hideHeader = it.getBoolean("HIDE_HEADER_EXTRA", false)
            }

            launchedAsFilledOrdersTab = it.getBoolean("FILLED_ORDERS_EXTRA", false)
            onlyTradingMarkets = it.getBoolean("ONLY_TRADING_MARKETS_EXTRA", false)
        }

        // Runs after inflate, because hideHeader touches binding.headerView.
        if (hideHeader) {
            hideHeader()
        }

        presenter.setFilters(onlyTradingMarkets,tradingMode, symbol, onlySymbolOrders, apiCredentials, launchedAsFilledOrdersTab)

        // Passes the fragment's own lifecycle, not the view lifecycle, so the presenter's
        // observation follows the fragment instance.
        presenter.attach(this, lifecycle)

        return binding.root
    }

    /**
     * Closing is delegated to the dismiss() inherited from the base class. Open bottom sheets are
     * not dismissed here.
     */
    override fun closeView() {
        dismiss()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The toolbar is hidden only when the fragment becomes visible. The cast throws if the host is
     * not MainRDActivity, and the catch swallows that, along with any failure in the presenter
     * call.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        try {
            if (activity != null && !hidden){
               (activity as MainRDActivity).hideToolbar()
            }

            // onHiddenChanged can arrive before onCreateView has inflated the binding. This guard
            // keeps the presenter from being told about visibility until the view exists.
            if (this::binding.isInitialized){
                presenter.onHiddenChanged(hidden)
            }
        } catch (_: Exception) {}
    }

    /**
     * When the fragment is shown as a bottom sheet dialog, it opens fully expanded and cannot be
     * dragged down. When it is not shown as a dialog, the safe cast gives null and both settings
     * are skipped.
     */
    override fun onViewCreated(view : android.view.View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialog = dialog as? BottomSheetDialog
        val bottomSheetBehavior = dialog?.behavior
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior?.setDraggable(false)
    }

    // MARK: - Presenter callbacks

    override fun showBottomSheetLoading() {
        // Covers only the topmost open dialog. The loading view is resized to the container's
        // current height so it overlays the whole sheet, and the height becomes 0 if the container
        // is not found. The cast requires the loading view's parent to be a RelativeLayout.
        if (openDialogs.isNotEmpty()){
            val dialog = openDialogs.last()

            val loadingView = dialog.findViewById<View>(R.id.bottomSheetLoadingView)
            val containerview = dialog.findViewById<View>(R.id.containerView)

            val params = loadingView?.layoutParams as RelativeLayout.LayoutParams
            params.height = containerview?.height ?: 0
            loadingView?.layoutParams = params
            loadingView?.visibility = View.VISIBLE
        }
    }

    override fun hideLoadingView() {
        // Checks the current visibility so the overlay is hidden only when it is actually showing.
        val vis = binding.loadingView.containerView.visibility
        if (vis == View.VISIBLE){
            LoadingOverlay.hide(binding.loadingView.containerView)
        }
    }

    override fun showLoadingView(loadingText: String?) {
        // Shows the overlay only when it is not already visible, so repeated calls while loading
        // do nothing.
        val vis = binding.loadingView.containerView.visibility
        if (vis != View.VISIBLE){
            LoadingOverlay.show(binding.loadingView.containerView)
        }
    }

    /**
     * Slides the banner up by its own height while fading it out. When the animation ends, the
     * sheet is emptied and set to GONE so the next showTopSheet starts clean.
     */
    override fun hideTopSheet() {
        val view = binding.topSheetContainerView
        view.animate().translationY(-view.height.toFloat()).alpha(0f)
            .setListener(object : AnimatorListenerAdapter(){
                // This end listener stays on the view's animator until it is replaced.
                // showTopSheet clears it with setListener(null); without that, the end of the
                // fade-in would run removeAllViews and hide the new banner.
                override fun onAnimationEnd(animation : Animator) {
                    super.onAnimationEnd(animation)
                    binding.topSheetContainerView.removeAllViews()
                    binding.topSheetContainerView.visibility = View.GONE
                }
            })
    }

    /**
     * Rebuilds the banner from scratch on every call. The title and description are each hidden
     * when empty. Both the close button and an upward swipe ask the presenter to hide the banner,
     * and the strip colour is the theme's positive green on success and negative red otherwise.
     */
    override fun showTopSheet(title: String, description: String, success: Boolean) {
        binding.topSheetContainerView.visibility = View.VISIBLE

        // Removes any earlier banner so only one sheet is ever a child of the container.
        binding.topSheetContainerView.removeAllViews()

        // Inflating with a null parent ignores the layout root's own layout params, so addView
        // later gives the sheet the container's default params.
        val topSheet = (requireFragmentContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.sc_top_sheet_generic_view, null)

        val sheetHeaderView = topSheet.findViewById<ViewGroup>(R.id.sheetHeaderView)
        val titleLabel = topSheet.findViewById<TextView>(R.id.titleLabel)
        val descriptionLabel = topSheet.findViewById<TextView>(R.id.descriptionLabel)
        val statusIndicatorView = topSheet.findViewById<ViewGroup>(R.id.statusIndicatorView)
        val closeButton = sheetHeaderView.findViewById<ImageView>(R.id.closeButton)

        if (title.isNotEmpty()) {
            titleLabel.text = title
            titleLabel.visibility = View.VISIBLE
        } else {
            titleLabel.visibility = View.GONE
        }

        if (description.isNotEmpty()){
            descriptionLabel.text = description
            descriptionLabel.visibility = View.VISIBLE
        } else {
            descriptionLabel.visibility = View.GONE
        }

        closeButton.setOnClickListener {
            presenter.onHideSpinner()
        }

        if (success){
            statusIndicatorView.setBackgroundColor(MarketFormatUtils.resolveThemeColor(requireFragmentContext(), R.attr.positiveGreen))
        } else {
            statusIndicatorView.setBackgroundColor(MarketFormatUtils.resolveThemeColor(requireFragmentContext(), R.attr.negativeRed))
        }

        binding.topSheetContainerView.addView(topSheet)

        // Swipe to close gesture
        binding.topSheetContainerView.setOnTouchListener(object : SwipeTouchListener(requireFragmentContext()){
            // Only an upward swipe, the direction the sheet slides away in, acts. The other
            // directions are ignored.
            override fun onSwipeRight() {}
            override fun onSwipeLeft() {}
            override fun onSwipeUp() {
                presenter.onHideSpinner()
            }
            override fun onSwipeDown() {}
        })

        // Starts 200 px above its resting place and fully transparent, then animates over 250 ms
        // to -3 px and full opacity.
        binding.topSheetContainerView.translationY = -200f
        binding.topSheetContainerView.alpha = 0f
        binding.topSheetContainerView.visibility = View.VISIBLE
        binding.topSheetContainerView.animate().setDuration(250)
            .translationY(-3f)
            .alpha(1f)
            .setListener(null)
    }

    /**
     * With dismissAll, each dialog is removed from the list before it is dismissed. Their dismiss
     * listeners run later and check isNotEmpty, so once the loop has emptied the list they pop
     * nothing more. Without dismissAll, only the topmost dialog is dismissed, and its own dismiss
     * listener removes it from the list. Any exception is swallowed and leaves the list as it
     * stood at that point.
     */
    override fun dismissOrderDialogs(dismissAll : Boolean) {
        try {
            if (dismissAll) {
                while (openDialogs.isNotEmpty()){
                    val dialog = openDialogs.removeAt(openDialogs.lastIndex)
                    dialog.setDismissWithAnimation(true)
                    dialog.dismiss()
                }
            } else {
                if (openDialogs.isNotEmpty()){
                    val dialog = openDialogs.last()
                    dialog.setDismissWithAnimation(true)
                    dialog.dismiss()
                }
            }
        } catch (e : Exception){
        }
    }

    /**
     * Tab 0 is the open tab and tab 1 is the filled tab. When neither flag is set, the selection
     * is left unchanged. Selecting a different tab fires the listener from setupListeners and so
     * calls back into the presenter.
     */
    override fun highlightOrdersTab(viewData : OrderFormState) {
        if (viewData.isOpenTab) {
            val op = binding.ordersTabLayout.getTabAt(0)
            op?.select()
        } else if (viewData.isFilledTab) {
            val fp = binding.ordersTabLayout.getTabAt(1)
            fp?.select()
        }
    }

    /**
     * Intentionally left without any behaviour.
     */
    override fun onItemIgnored(viewData: OrderFormState) {}

    /**
     * Runs on every refresh and reinstalls the listeners each time. On a later call, the previous
     * checked-change listener is still attached when isChecked is assigned, so a changed isClosing
     * value is reported to onClosingChanged again. An unchanged value fires nothing.
     */
    override fun bindViewData(viewData: OrderFormState) {
        setupTradingModes(viewData)

        binding.allMarketsCheck.isChecked = viewData.isClosing

        binding.allMarketsContainer.setOnClickListener {
            // Makes the whole row toggle the checkbox, so a row tap and a direct checkbox tap take
            // the same path.
            binding.allMarketsCheck.performClick()
        }

        binding.allMarketsCheck.setOnCheckedChangeListener { _, isChecked ->
            presenter.onClosingChanged(isChecked)
        }

        val credentials = viewData.credentials

        // The alias is wrapped in parentheses, so "Main" shows as "(Main)". When the alias has no
        // text, the label keeps whatever it showed before.
        if (MarketFormatUtils.hasText(credentials?.alias)) {
            binding.aliasLabel.text = "(${credentials?.alias})"
        }
    }

    /**
     * Adds one tab per entry, in the same order as entries, because the listener below maps
     * tab.position straight back to entries[position]. bindViewData runs on every refresh, so the
     * tabs and their listener are set up once; later mode changes select through selectTradingMode.
     */
    fun setupTradingModes(viewData : OrderFormState) {
        val entries = viewData.entries
        if (binding.selectTradingModeViewContainer.tradingModeTabLayout.tabCount > 0) return

        for (entry in entries) {
            binding.selectTradingModeViewContainer.tradingModeTabLayout.addTab(
                binding.selectTradingModeViewContainer.tradingModeTabLayout.newTab()
                    .setText(MarketFormatUtils.marketTypeLabel(entry,false))
            )
        }

        try {
            // indexOf returns -1 when exchangeName is not among the entries. getTabAt(-1) returns
            // null, so nothing is selected. The selection happens before the listener is added, so
            // the initial choice does not call onTradingModeChanged.
            val position = entries.indexOf(viewData.exchangeName)
            binding.selectTradingModeViewContainer.tradingModeTabLayout.getTabAt(position)?.select()

            binding.selectTradingModeViewContainer.tradingModeTabLayout
                .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                    override fun onTabSelected(tab : TabLayout.Tab) {
                        // Reads the captured entries list, so the tab positions must still match
                        // the list built above.
                        val tradingMode = entries[tab.position]
                        presenter.onTradingModeChanged(tradingMode)
                    }

                    override fun onTabReselected(tab : TabLayout.Tab?) {}
                    override fun onTabUnselected(tab : TabLayout.Tab?) {}
                })

        } catch (_: Exception) {}
    }

    /**
     * In closing mode the market selector is hidden. Otherwise it shows the market name plus " / "
     * and the trading market when that is not blank: "ABC" with trading market "XYZ" shows "ABC"
     * and " / XYZ". Without an info item, the generic market string is shown and the subtitle is
     * cleared.
     */
    override fun updateMarketTitles(viewData: OrderFormState) {
        if (viewData.isClosing) {
            binding.selectMarketView.visibility = View.GONE
        } else {
            binding.selectMarketView.visibility = View.VISIBLE

            viewData.infoItem?.let {
                val title = it.marketName

                binding.marketTitle.text = title

                it.let{ info ->
                    val subtitle = if (info.tradingMarketName.isNullOrBlank()) "" else " / ${info.tradingMarketName}"
                    binding.tradingMarketTitle.text = subtitle
                }
            } ?: run {
                binding.marketTitle.text = StringResolver.getString(R.string.market)
                binding.tradingMarketTitle.text = ""
            }
        }
    }

    /**
     * Enables both the row and the checkbox and restores the primary tint and the theme text
     * colour, so the row looks active as well as responding to taps.
     */
    override fun enableAllMarkets() {
        binding.allMarketsContainer.isEnabled = true
        binding.allMarketsCheck.isEnabled = true
        binding.allMarketsCheck.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(requireFragmentContext(), R.color.colorPrimary))
        binding.allMarketsTitle.setTextColor(MarketFormatUtils.resolveThemeColor(requireFragmentContext(), R.attr.textPrimaryColor))
    }

    /**
     * Checked in order of priority. Error code 1002 shows the connect-account prompt, any other
     * error shows its message, a non-empty list shows the orders, and otherwise the empty text is
     * shown. Each of the first two branches returns early after setting the container visibilities
     * itself.
     */
    override fun renderOpenOrders(viewState: OrderFormState) {
        if (viewState.orders.isOpenOrdersErrorCode1002()) {
            // Hides the extra text only while the state is not dirty. Nothing in this method shows
            // it again.
            if (!viewState.isDirty){
                binding.connectExchangeView.receivePaymentsText.visibility = View.GONE
            }

            // The exchange name is a fixed literal formatted into the prompt resource, not a value
            // taken from the state.
            binding.connectExchangeView.connectText.text = StringResolver.formatString(R.string.press_to_connect_exchange_account, "Bybit")

            binding.connectExchangeView.connectExchangeInnerContainer.setOnClickListener {
                presenter.onAddAccountClick()
            }

            binding.connectExchangeContainerView.visibility = View.VISIBLE
            binding.notFoundContainerView.visibility = View.GONE
            binding.ordersContainerView.visibility = View.GONE

            return
        }

        if (viewState.orders.hasOpenOrdersError()){
            binding.notFoundView.emptyText.text = viewState.orders.getOpenOrdersErrorMessage()

            binding.notFoundContainerView.visibility = View.VISIBLE
            binding.connectExchangeContainerView.visibility = View.GONE
            binding.ordersContainerView.visibility = View.GONE

            return
        }

        if (viewState.orders.hasOpenOrders()) {
            // Each render builds a new adapter and layout manager. This drops the previous list
            // state, including the scroll position.
            val ordersAdapter = OrderListAdapter(requireFragmentContext(), true, false)

            // Forwards every list action to the presenter with the affected order.
            ordersAdapter.setOrderActionListener(object : OrderListAdapter.OrderActionListener{
                override fun onOrderTapped(order: KTOrderDetailItem) {
                    presenter.onOrderEdit(order)
                }

                override fun onOrderCancelled(order: KTOrderDetailItem) {
                    presenter.onEditOrder(order)
                }

                override fun onOrderEdited(order: KTOrderDetailItem) {
                    presenter.onCancelOrder(order)
                }

                override fun onOrderRemoved(order: KTOrderDetailItem) {
                    presenter.onCancelOrder(order)
                }
            })

            binding.ordersRecyclerView.setHasFixedSize(true)
            binding.ordersRecyclerView.adapter = ordersAdapter

            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.ordersRecyclerView.layoutManager = layoutManager

            ordersAdapter.setViewData(viewState)

            // INVISIBLE keeps the empty view's layout space while the list is shown.
            binding.notFoundContainerView.visibility = View.INVISIBLE
            binding.ordersContainerView.visibility = View.VISIBLE
        } else {
            binding.notFoundView.emptyText.text = StringResolver.getString(R.string.no_open_orders_text)

            binding.notFoundContainerView.visibility = View.VISIBLE
            binding.ordersContainerView.visibility = View.GONE
        }
    }

    /**
     * Follows the same priority as renderOpenOrders, but checks the closed-order error code,
     * closed-order error and closed orders, and uses the no-filled-orders text when the list is
     * empty.
     */
    override fun renderOrdersState(viewState: OrderFormState) {
        val noExchangeAccount = viewState.orders.isClosedOrdersErrorCode1002()
        if (noExchangeAccount) {
            if (!viewState.isDirty){
                binding.connectExchangeView.receivePaymentsText.visibility = View.GONE
            }

            binding.connectExchangeView.connectText.text = StringResolver.formatString(R.string.press_to_connect_exchange_account, "Bybit")

            binding.connectExchangeView.connectExchangeInnerContainer.setOnClickListener {
                presenter.onAddAccountClick()
            }

            binding.connectExchangeContainerView.visibility = View.VISIBLE
            binding.notFoundContainerView.visibility = View.GONE
            binding.ordersContainerView.visibility = View.GONE

            return
        }


        // This branch sets the empty view, the connect prompt and the list container.
        if (viewState.orders.hasClosedOrdersError()){
            binding.notFoundView.emptyText.text = viewState.orders.getClosedOrdersErrorMessage()

            binding.notFoundContainerView.visibility = View.VISIBLE
            binding.connectExchangeContainerView.visibility = View.GONE
            binding.ordersContainerView.visibility = View.GONE

            return
        }

        if (viewState.orders.hasClosedOrders()){
            // Unlike the open list, this adapter is built with two arguments.
            val ordersAdapter = OrderListAdapter(requireFragmentContext(), false)

            ordersAdapter.setOrderActionListener(object : OrderListAdapter.OrderActionListener{
                override fun onOrderTapped(order: KTOrderDetailItem) {
                    presenter.onOrderEdit(order)
                }

                override fun onOrderCancelled(order: KTOrderDetailItem) {
                    presenter.onEditOrder(order)
                }

                override fun onOrderEdited(order: KTOrderDetailItem) {
                    presenter.onCancelOrder(order)
                }

                override fun onOrderRemoved(order: KTOrderDetailItem) {
                    presenter.onCancelOrder(order)
                }
            })

            binding.ordersRecyclerView.setHasFixedSize(true)
            binding.ordersRecyclerView.adapter = ordersAdapter

            val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            binding.ordersRecyclerView.layoutManager = layoutManager

            ordersAdapter.setViewData(viewState)

            binding.notFoundContainerView.visibility = View.INVISIBLE
            binding.ordersContainerView.visibility = View.VISIBLE
        } else {
            binding.notFoundView.emptyText.text = StringResolver.getString(R.string.no_filled_orders)

            binding.notFoundContainerView.visibility = View.VISIBLE
            binding.ordersContainerView.visibility = View.GONE
        }
    }

    /**
     * Applies the same mapping as highlightOrdersTab: tab 0 for open and tab 1 for filled, and no
     * change when neither flag is set.
     */
    override fun selectOrdersTab(viewData: OrderFormState) {
        if (viewData.isOpenTab) {
            val op = binding.ordersTabLayout.getTabAt(0)
            op?.select()
        } else if (viewData.isFilledTab) {
            val fp = binding.ordersTabLayout.getTabAt(1)
            fp?.select()
        }
    }

    /**
     * Builds a fresh detail sheet on every call. The order row comes from OrderDetailViews, and
     * then come the market header chips and one row per info item. The sheet opens expanded and is
     * pushed onto openDialogs after show, so a sheet opened from inside it ends up above it in the
     * list.
     */
    override fun showOrderDetail(order: KTOrderDetailItem, viewState: OrderFormState) {
        val info  = order.infoItem

        val bottomSheetDialog = BottomSheetDialog(requireFragmentContext(), R.style.ModalBottomSheetDialog)

        bottomSheetDialog.setContentView(R.layout.sc_order_detail_view)

        // Tells the presenter the detail closed, then removes the last list entry, which is this
        // dialog only while it is the topmost sheet.
        bottomSheetDialog.setOnDismissListener {
            presenter.onOrderDetailsClosed()

            if (openDialogs.isNotEmpty()){
                openDialogs.removeAt(openDialogs.lastIndex)
            }
        }

        val titleLabel = bottomSheetDialog.findViewById<TextView>(R.id.titleLabel)
        val currencyIcon = bottomSheetDialog.findViewById<ImageView>(R.id.currencyIcon)
        val tradingMode = bottomSheetDialog.findViewById<TextView>(R.id.tradingMode)
        val marketTitle = bottomSheetDialog.findViewById<TextView>(R.id.marketTitle)
        val tradingMarketTitle = bottomSheetDialog.findViewById<TextView>(R.id.tradingMarketTitle)
        val typeLabel = bottomSheetDialog.findViewById<TextView>(R.id.typeLabel)
        val statusLabel = bottomSheetDialog.findViewById<TextView>(R.id.statusLabel)
        val marketHeaderContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.marketHeaderContainer)
        val orderDetailParamsContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.orderDetailParamsContainer)

        val inflater = requireFragmentContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        val orderViewData = inflater.inflate(R.layout.sc_order_row, null)

        titleLabel?.text = StringResolver.getString(R.string.order_detail)

        // The order row gets its own listener, which routes row taps, edit requests and cancels to
        // the presenter. The two remaining callbacks do nothing.
        OrderDetailViews.showOrderDetails(orderViewData, requireFragmentContext(), order, null, object : OrderDetailListener{
            override fun onOrderClick(order: KTOrderDetailItem) {
                presenter.onOrderEdit(order)
            }

            override fun onEditRequested(order: KTOrderDetailItem) {
                presenter.onEditOrder(order)
            }

            override fun onCancelClick(order: KTOrderDetailItem) {
                presenter.onCancelOrder(order)
            }

            override fun onOrderEditTapped(order: KTOrderDetailItem) {}

            override fun onOrderRemoveTapped(order: KTOrderDetailItem) {}
        })

        marketHeaderContainer?.addView(orderViewData)

        val closeButton = bottomSheetDialog.findViewById<ImageView>(R.id.closeButton)

        // Does not dismiss the sheet itself. It asks the presenter to clear entries and leaves
        // closing to it.
        closeButton?.setOnClickListener {
            presenter.onClearEntries()
        }

        // Icon
        currencyIcon?.let {
            // A null or empty icon path hides the icon. Otherwise Glide loads it with a circle
            // crop, showing the transparent logo both while loading and on error.
            val imagePath = MarketFormatUtils.buildCoinIconPath(info.currencyCode, requireFragmentContext())

            if (imagePath.isNullOrEmpty()){
                it.visibility = View.GONE
            } else {
                Glide.with(requireFragmentContext())
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .placeholder(R.drawable.logo_transparent_120)
                            .error(R.drawable.logo_transparent_120)
                            .circleCrop()
                    )
                    .load(imagePath)
                    .into(currencyIcon)

                currencyIcon.visibility = View.VISIBLE
            }
        }

        // Trading mode
        val mode = MarketFormatUtils.marketTypeLabel(info.marketType,false)
        tradingMode?.text = mode

        tradingMode?.visibility = View.VISIBLE

        // Market title
        val title = info.marketName
        marketTitle?.text = title

        // Trading market title
        val subtitle = if (info.tradingMarketName.isNullOrBlank()) "" else " / ${info.tradingMarketName}"
        tradingMarketTitle?.text = subtitle

        // Type label
        val typeTxt = "${order.orderSide.label} ${order.orderType.label}"
        typeLabel?.text = typeTxt

        // Buy orders use the green text and background, and every other side uses red.
        if (order.isBuy) {
            typeLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireFragmentContext(), R.attr.positiveGreen))
            typeLabel?.background = ContextCompat.getDrawable(requireFragmentContext(), R.drawable.rounded_positive_light_button)
        } else {
            typeLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireFragmentContext(), R.attr.negativeRed))
            typeLabel?.background = ContextCompat.getDrawable(requireFragmentContext(), R.drawable.rounded_negative_light_button)
        }

        // Status label
        statusLabel?.text = order.status.label

        // Filled orders use green. Every other status uses the neutral yellow.
        if (order.isFilled) {
            statusLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireFragmentContext(), R.attr.positiveGreen))
            statusLabel?.background =
                ContextCompat.getDrawable(requireFragmentContext(), R.drawable.rounded_positive_light_button)
        } else {
            statusLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireFragmentContext(), R.attr.neutralYellow))
            statusLabel?.background =
                ContextCompat.getDrawable(requireFragmentContext(), R.drawable.rounded_neutral_light_button)
        }

        // Order config
        val infoItems = order.orderInfoItems

        for (item in infoItems) {
            // A row is inflated for each item, but ORDER_IN_SESSION rows are never added to the
            // container.
            val row = inflater.inflate(R.layout.sc_order_detail_info_row_view, null)

            val infoLabel = row.findViewById<TextView>(R.id.infoLabel)
            val infoValue = row.findViewById<TextView>(R.id.infoValue)
            val infoButton = row.findViewById<TextView>(R.id.infoButton)

            if (item.type != TradingConstants.OrderField.ORDER_IN_SESSION){
                infoLabel.text = item.label

                // Button rows show the action text and report clicks with both the item and the
                // order. Value rows show the plain value. A valueColor above 0 is read as a theme
                // attribute, and 0 keeps the layout's default colour.
                if (item.isButton()){
                    infoButton.visibility = View.VISIBLE
                    infoButton.text = item.getActionText()
                    if (item.valueColor > 0){
                        infoButton.setTextColor(MarketFormatUtils.resolveThemeColor(requireFragmentContext(), item.valueColor))
                    }
                    infoButton.setOnClickListener {
                        presenter.onOrderInfoItemClick(item,order)
                    }

                } else {
                    infoValue.text = item.value
                    if (item.valueColor > 0){
                        infoValue.setTextColor(MarketFormatUtils.resolveThemeColor(requireFragmentContext(), item.valueColor))
                    }
                }

                orderDetailParamsContainer?.addView(row)
            }
        }

        // Display the bottom sheet
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.show()

        openDialogs.add(bottomSheetDialog)
    }

    /**
     * Lists the order's trades in a sheet with a TradeHistoryAdapter. Its dismiss listener only
     * removes the last list entry and, unlike the detail sheet, does not notify the presenter.
     */
    override fun showOrderTrades(order: KTOrderDetailItem) {
        val bottomSheetDialog = BottomSheetDialog(requireFragmentContext(), R.style.ModalBottomSheetDialog)

        bottomSheetDialog.setContentView(R.layout.sc_trades_list_view)

        bottomSheetDialog.setOnDismissListener {
            if (openDialogs.isNotEmpty()){
                openDialogs.removeAt(openDialogs.lastIndex)
            }
        }

        val titleLabel = bottomSheetDialog.findViewById<TextView>(R.id.titleLabel)
        bottomSheetDialog.findViewById<ImageView>(R.id.auxButton)
        val closeButton = bottomSheetDialog.findViewById<ImageView>(R.id.closeButton)
        bottomSheetDialog.findViewById<View>(R.id.ordersContainerView)
        val recyclerView = bottomSheetDialog.findViewById<RecyclerView>(R.id.ordersRecyclerView)
        bottomSheetDialog.findViewById<View>(R.id.notFoundContainerView)

        // Close goes through the presenter, the same as the other sheets.
        closeButton?.setOnClickListener {
            presenter.onClearEntries()
        }

        titleLabel?.text = StringResolver.getString(R.string.order_trades)

        val ordersAdapter = TradeHistoryAdapter(requireFragmentContext(), order)

        recyclerView?.setHasFixedSize(true)
        recyclerView?.adapter = ordersAdapter

        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView?.layoutManager = layoutManager

        // Display the bottom sheet
        bottomSheetDialog.show()

        // Pushed after show, the same as the other sheets, to keep the list ordered from bottom to
        // top.
        openDialogs.add(bottomSheetDialog)
    }

    /**
     * Builds the update form for an order and stops at once if the new order has no exchange info
     * item. The fields shown come from viewState.buildFormFields. Every price-style container
     * reuses the same child ids, so each lookup is scoped to its container. Confirm copies the
     * text of all six fields into the shared request's newOrder before passing it to the
     * presenter.
     */
    override fun showUpdateOrder(viewState: OrderFormState, updateOrderRequest: KTUpdateOrderRequest) {
        val infoItem = updateOrderRequest.newOrder.infoItem ?: return

        // Reformats the field for its kind: quantity for the amount, rate for the trailing delta,
        // and price for every price field. It writes back only when the text changed. That stops
        // the loop, because setText fires doAfterTextChanged again and the second pass finds
        // nothing to change, as long as formatting an already formatted value leaves it unchanged.
        fun applyPriceFormat(editText : EditText?, input: OrderInputField, infoItem: ExchangeInfoItem) {
            val text = editText?.text.toString()
            val clean = when (input) {
                OrderInputField.AMOUNT -> CalcProvider.formatQuantity(editText?.text.toString(), infoItem)
                OrderInputField.DELTA_PERCENTAGE -> CalcProvider.formatRate(editText?.text.toString(), infoItem)
                OrderInputField.LIMIT_PRICE,
                OrderInputField.STOP_PRICE,
                OrderInputField.ACTIVATE_PRICE,
                OrderInputField.PRICE,
                OrderInputField.TP,
                OrderInputField.SL -> CalcProvider.formatPrice(editText?.text.toString(), infoItem)
            }

            if (text != clean) {
                // Keeps the cursor where it was, clamped to the new length. If formatting turns a
                // 7-character text into 4 characters with the cursor at 7, the cursor lands at 4.
                val cursor = if (editText != null) {
                    min(editText.selectionStart, clean.length)
                } else {
                    clean.length
                }

                editText?.setText(clean)
                editText?.requestFocus()
                editText?.setSelection(cursor)
            }
        }

        // With selectionEnd false the cursor moves to the end of the new value. With true, the
        // current position is kept, clamped to the value's length. Does nothing for a null field.
        fun setValue(editText : EditText?, value: String, selectionEnd: Boolean) {
            if (editText != null) {
                val cursor = if (selectionEnd) {
                    min(editText.selectionStart, value.length)
                } else {
                    value.length
                }

                editText.setText(value)

                editText.requestFocus()

                editText.setSelection(cursor)
            }
        }

        // Steps the field's number up or down by one increment, never going below zero. With a
        // tick size of 0.5, 10 becomes 10.5 when increased, and 0.3 decreased gives max(0, -0.2) =
        // 0.
        fun updatePriceValue(
            editText: EditText?,
            input: OrderInputField,
            infoItem: ExchangeInfoItem,
            increase: Boolean,
        ) {
            // The step is the trailing-stop percent for the delta, the tick size for every price
            // field, and the step size for the remaining kind, which is the amount.
            val tickSize = when (input) {
                OrderInputField.DELTA_PERCENTAGE -> {
                    infoItem.trailingStopPercent
                }
                OrderInputField.TP,
                OrderInputField.SL,
                OrderInputField.LIMIT_PRICE,
                OrderInputField.STOP_PRICE,
                OrderInputField.ACTIVATE_PRICE,
                OrderInputField.PRICE -> {
                    infoItem.tickSize
                }
                else -> {
                    infoItem.stepSize
                }
            }

            val delta = if (increase) tickSize else -tickSize
            val currentValue = MarketFormatUtils.parseDouble(editText?.text.toString())
            val nextValue = max(0.0, currentValue + delta)
            // setValue then moves the cursor to the end. The setText inside it fires the field's
            // doAfterTextChanged, so the stepped value is also run through applyPriceFormat.
            val formatted = MarketFormatUtils.formatFullDigits(nextValue)

            setValue(editText, formatted, false)
        }

        val bottomSheetDialog = BottomSheetDialog(requireFragmentContext(), R.style.ModalBottomSheetDialog)

        bottomSheetDialog.setContentView(R.layout.sc_update_order_view)

        // Only removes the last entry. The presenter is not told that the update sheet closed.
        bottomSheetDialog.setOnDismissListener {
            if (openDialogs.isNotEmpty()){
                openDialogs.removeAt(openDialogs.lastIndex)
            }
        }

        val titleLabel = bottomSheetDialog.findViewById<TextView>(R.id.titleLabel)
        val currencyIcon = bottomSheetDialog.findViewById<ImageView>(R.id.currencyIcon)
        val tradingMode = bottomSheetDialog.findViewById<TextView>(R.id.tradingMode)
        val marketTitle = bottomSheetDialog.findViewById<TextView>(R.id.marketTitle)
        val tradingMarketTitle = bottomSheetDialog.findViewById<TextView>(R.id.tradingMarketTitle)
        val typeLabel = bottomSheetDialog.findViewById<TextView>(R.id.typeLabel)
        val descriptionLabel = bottomSheetDialog.findViewById<TextView>(R.id.descriptionLabel)
        val closeButton = bottomSheetDialog.findViewById<ImageView>(R.id.closeButton)
        val cancelButton = bottomSheetDialog.findViewById<Button>(R.id.cancelButton)
        val confirmButton = bottomSheetDialog.findViewById<Button>(R.id.confirmButton)

        val limitContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.limitContainer)
        val limitTextField = limitContainer?.findViewById<EditText>(R.id.priceTextField)
        val limitRemoveValue = limitContainer?.findViewById<TextView>(R.id.removeValue)
        val limitAddValue = limitContainer?.findViewById<TextView>(R.id.addValue)
        val limitPercentageValue = limitContainer?.findViewById<TextView>(R.id.percentageValue)
        val limitPriceCoin = limitContainer?.findViewById<TextView>(R.id.priceCoin)

        val stopContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.stopContainer)
        val stopTextField = stopContainer?.findViewById<EditText>(R.id.priceTextField)
        val stopRemoveValue = stopContainer?.findViewById<TextView>(R.id.removeValue)
        val stopAddValue = stopContainer?.findViewById<TextView>(R.id.addValue)
        val stopPercentageValue = stopContainer?.findViewById<TextView>(R.id.percentageValue)
        val stopPriceCoin = stopContainer?.findViewById<TextView>(R.id.priceCoin)

        val activateContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.activateContainer)
        val activateTextField = activateContainer?.findViewById<EditText>(R.id.priceTextField)
        val activateRemoveValue = activateContainer?.findViewById<TextView>(R.id.removeValue)
        val activateAddValue = activateContainer?.findViewById<TextView>(R.id.addValue)
        val activatePercentageValue = activateContainer?.findViewById<TextView>(R.id.percentageValue)
        val activatePriceCoin = activateContainer?.findViewById<TextView>(R.id.priceCoin)

        val deltaPercContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.deltaPercContainer)
        val deltaPercTitleValue = deltaPercContainer?.findViewById<TextView>(R.id.deltaPercTitle)
        val deltaPercTextField = deltaPercContainer?.findViewById<EditText>(R.id.priceTextField)
        val deltaPercRemoveValue = deltaPercContainer?.findViewById<TextView>(R.id.removeValue)
        val deltaPercAddValue = deltaPercContainer?.findViewById<TextView>(R.id.addValue)
        val deltaPercPercentRemoveValue = deltaPercContainer?.findViewById<TextView>(R.id.percentageValue)
        val deltaPercPriceCoin = deltaPercContainer?.findViewById<TextView>(R.id.priceCoin)

        val priceContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.priceContainer)
        val priceTitleValue = priceContainer?.findViewById<TextView>(R.id.priceTitle)
        val priceTextField = priceContainer?.findViewById<EditText>(R.id.priceTextField)
        val priceRemoveValue = priceContainer?.findViewById<TextView>(R.id.removeValue)
        val priceAddValue = priceContainer?.findViewById<TextView>(R.id.addValue)
        val pricePercentageValue = priceContainer?.findViewById<TextView>(R.id.percentageValue)
        val pricePriceCoin = priceContainer?.findViewById<TextView>(R.id.priceCoin)

        val amountContainer = bottomSheetDialog.findViewById<ViewGroup>(R.id.amountContainer)
        val amountTextField = amountContainer?.findViewById<EditText>(R.id.priceTextField)
        val amountRemoveValue = amountContainer?.findViewById<TextView>(R.id.removeValue)
        val amountAddValue = amountContainer?.findViewById<TextView>(R.id.addValue)
        val amountPercentageValue = amountContainer?.findViewById<TextView>(R.id.percentageValue)
        val amountPriceCoin = amountContainer?.findViewById<TextView>(R.id.priceCoin)

        val updateRequest = updateOrderRequest
        val order = updateRequest.currentOrder

        // Close and cancel do the same thing: they ask the presenter to clear entries and leave
        // closing to it.
        closeButton?.setOnClickListener {
            presenter.onClearEntries()
        }

        cancelButton?.setOnClickListener {
            presenter.onClearEntries()
        }

        // Mutates the same request object each time, so confirming again overwrites the earlier
        // values before it is passed on.
        confirmButton?.setOnClickListener {
            updateRequest.newOrder.limit = limitTextField?.text.toString()
            updateRequest.newOrder.stopPrice = stopTextField?.text.toString()
            updateRequest.newOrder.activatePrice = activateTextField?.text.toString()
            updateRequest.newOrder.deltaPerc = deltaPercTextField?.text.toString()
            updateRequest.newOrder.price = priceTextField?.text.toString()
            updateRequest.newOrder.amount = amountTextField?.text.toString()

            presenter.onUpdateOrderConfirmed(updateRequest)
        }

        // Icon
        currencyIcon?.let {
            val imagePath = MarketFormatUtils.buildCoinIconPath(infoItem.currencyCode, requireFragmentContext())

            if (imagePath.isNullOrEmpty()){
                it.visibility = View.GONE
            } else {
                Glide.with(requireFragmentContext())
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .placeholder(R.drawable.logo_transparent_120)
                            .error(R.drawable.logo_transparent_120)
                            .circleCrop()
                    )
                    .load(imagePath)
                    .into(currencyIcon)

                currencyIcon.visibility = View.VISIBLE
            }
        }

        // Trading mode
        val mode = MarketFormatUtils.marketTypeLabel(infoItem.marketType,false)
        tradingMode?.text = mode

        tradingMode?.visibility = View.VISIBLE

        // Market title
        val title = infoItem.marketName
        marketTitle?.text = title

        // Trading market title
        val subtitle = if (infoItem.tradingMarketName.isNullOrBlank()) "" else " / ${infoItem.tradingMarketName}"
        tradingMarketTitle?.text = subtitle

        // Type label
        val typeTxt = "${order.orderSide.label} ${updateRequest.newOrder.orderType.label}"
        typeLabel?.text = typeTxt

        if (order.isBuy) {
            typeLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireFragmentContext(), R.attr.positiveGreen))
            typeLabel?.background = ContextCompat.getDrawable(requireFragmentContext(), R.drawable.rounded_positive_light_button)
        } else {
            typeLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(requireFragmentContext(), R.attr.negativeRed))
            typeLabel?.background = ContextCompat.getDrawable(requireFragmentContext(), R.drawable.rounded_negative_light_button)
        }

        // For OCO orders the price field is labelled with the stop-limit title instead of the
        // plain price.
        if (order.isOco){
            priceTextField?.hint = StringResolver.getString(R.string.order_type_stop_limit_title)
            priceTitleValue?.text = StringResolver.getString(R.string.order_type_stop_limit_title)
        } else {
            priceTextField?.hint = StringResolver.getString(R.string.price)
            priceTitleValue?.text = StringResolver.getString(R.string.price)
        }

        // Order config
        var newStop = order.stopPrice
        var newLimit = order.limit
        val newActivation = order.activatePrice
        val newDelta = order.trailingDelta
        var newPrice = order.price
        val newAmount = order.amount

        val ocoRelatedOrder = order.relatedOrder

        // An OCO order has a limit leg and a stop leg. A current order without a positive stop
        // price is treated as the limit leg. For example, if the current order has stop "0" and
        // price "105" and the related order has stop "95" and price "94", the form gets limit 105,
        // stop 95 and price 94.
        if (order.isOco && ocoRelatedOrder != null) {
            if (!MarketFormatUtils.isPositiveNumber(order.stopPrice)){
                // Current order is limit
                newLimit = order.price
                newStop = ocoRelatedOrder.stopPrice
                newPrice = ocoRelatedOrder.price
            } else {
                // Current order is stop
                newLimit = ocoRelatedOrder.price
                newStop = order.stopPrice
                newPrice = order.price
            }
        }

        titleLabel?.text = StringResolver.getString(R.string.update_order)

        descriptionLabel?.visibility = View.GONE

        // Only the containers for the returned fields are made visible here. In every branch the
        // text is set before doAfterTextChanged is attached, so the starting value is shown as
        // given and not run through applyPriceFormat.
        for (it in viewState.buildFormFields(updateRequest, infoItem)) {
            when (it.type) {
                OrderInputField.LIMIT_PRICE -> {
                    limitContainer?.visibility = View.VISIBLE
                    limitTextField?.hint = StringResolver.getString(R.string.limit)
                    limitTextField?.setText(newLimit)
                    // Price-style fields show the quote currency, and the amount shows the base
                    // currency.
                    limitPriceCoin?.text = it.quoteCurrency

                    limitAddValue?.setOnClickListener {
                        updatePriceValue(limitTextField, OrderInputField.LIMIT_PRICE, infoItem, true)
                    }

                    limitRemoveValue?.setOnClickListener {
                        updatePriceValue(limitTextField, OrderInputField.LIMIT_PRICE, infoItem, false)
                    }

                    limitTextField?.doAfterTextChanged {
                        applyPriceFormat(limitTextField, OrderInputField.LIMIT_PRICE, infoItem)
                    }

                    limitPercentageValue?.visibility = View.GONE
                }
                OrderInputField.STOP_PRICE -> {
                    stopContainer?.visibility = View.VISIBLE
                    stopTextField?.hint = StringResolver.getString(R.string.stop)
                    stopTextField?.setText(newStop)
                    stopPriceCoin?.text = it.quoteCurrency

                    stopAddValue?.setOnClickListener {
                        updatePriceValue(stopTextField, OrderInputField.STOP_PRICE, infoItem, true)
                    }

                    stopRemoveValue?.setOnClickListener {
                        updatePriceValue(stopTextField, OrderInputField.STOP_PRICE, infoItem, false)
                    }

                    stopTextField?.doAfterTextChanged {
                        applyPriceFormat(stopTextField, OrderInputField.STOP_PRICE, infoItem)
                    }

                    stopPercentageValue?.visibility = View.GONE
                }
                OrderInputField.ACTIVATE_PRICE -> {
                    activateContainer?.visibility = View.VISIBLE
                    activateTextField?.hint = StringResolver.getString(R.string.activation_price_short)
                    activateTextField?.setText(newActivation)
                    activatePriceCoin?.text = it.quoteCurrency

                    activateAddValue?.setOnClickListener {
                        updatePriceValue(activateTextField, OrderInputField.ACTIVATE_PRICE, infoItem, true)
                    }

                    activateRemoveValue?.setOnClickListener {
                        updatePriceValue(activateTextField, OrderInputField.ACTIVATE_PRICE, infoItem, false)
                    }

                    activateTextField?.doAfterTextChanged {
                        applyPriceFormat(activateTextField, OrderInputField.ACTIVATE_PRICE, infoItem)
                    }

                    activatePercentageValue?.visibility = View.GONE
                }
                OrderInputField.DELTA_PERCENTAGE -> {
                    deltaPercContainer?.visibility = View.VISIBLE
                    deltaPercTitleValue?.text = StringResolver.getString(R.string.trailing_delta_perc_hint)
                    deltaPercTextField?.hint = StringResolver.getString(R.string.trailing_delta_perc_hint)
                    deltaPercTextField?.setText(newDelta)
                    deltaPercPriceCoin?.text = it.quoteCurrency
                    // The currency label is hidden but keeps its space, because the delta is a
                    // percentage.
                    deltaPercPriceCoin?.visibility = View.INVISIBLE
                    deltaPercAddValue?.setOnClickListener {
                        updatePriceValue(deltaPercTextField, OrderInputField.DELTA_PERCENTAGE, infoItem, true)
                    }

                    deltaPercRemoveValue?.setOnClickListener {
                        updatePriceValue(deltaPercTextField, OrderInputField.DELTA_PERCENTAGE, infoItem, false)
                    }

                    deltaPercTextField?.doAfterTextChanged {
                        applyPriceFormat(deltaPercTextField, OrderInputField.DELTA_PERCENTAGE, infoItem)
                    }

                    deltaPercPercentRemoveValue?.visibility = View.GONE
                }
                OrderInputField.PRICE -> {
                    priceContainer?.visibility = View.VISIBLE
                    priceTextField?.hint = StringResolver.getString(R.string.price)
                    priceTextField?.setText(newPrice)
                    pricePriceCoin?.text = it.quoteCurrency

                    priceAddValue?.setOnClickListener {
                        updatePriceValue(priceTextField, OrderInputField.PRICE, infoItem, true)
                    }

                    priceRemoveValue?.setOnClickListener {
                        updatePriceValue(priceTextField, OrderInputField.PRICE, infoItem, false)
                    }

                    priceTextField?.doAfterTextChanged {
                        applyPriceFormat(priceTextField, OrderInputField.PRICE, infoItem)
                    }

                    pricePercentageValue?.visibility = View.GONE
                }
                OrderInputField.AMOUNT -> {
                    amountContainer?.visibility = View.VISIBLE
                    amountTextField?.hint = StringResolver.getString(R.string.amount)
                    amountTextField?.setText(newAmount)
                    amountPriceCoin?.text = it.baseCurrency

                    amountAddValue?.setOnClickListener {
                        updatePriceValue(amountTextField, OrderInputField.AMOUNT, infoItem, true)
                    }

                    amountRemoveValue?.setOnClickListener {
                        updatePriceValue(amountTextField, OrderInputField.AMOUNT, infoItem, false)
                    }

                    amountTextField?.doAfterTextChanged {
                        applyPriceFormat(amountTextField, OrderInputField.AMOUNT, infoItem)
                    }

                    amountPercentageValue?.visibility = View.GONE
                }
                // Take-profit and stop-loss fields get no controls in this form.
                OrderInputField.TP,
                OrderInputField.SL -> {}
            }
        }

        // Shown before being pushed, matching the other sheets.
        bottomSheetDialog.show()
        openDialogs.add(bottomSheetDialog)
    }

    /**
     * Selects the tab whose entry matches exchangeName. With no match, indexOf gives -1 and
     * getTabAt returns null, so nothing changes. Selecting a different tab fires the listener
     * added in setupTradingModes, which reports the mode to the presenter.
     */
    override fun selectTradingMode(viewData: OrderFormState) {
        val position = viewData.entries.indexOf(viewData.exchangeName)
        binding.selectTradingModeViewContainer.tradingModeTabLayout.getTabAt(position)?.select()
    }

    override fun showBottomSheetError(viewData: OrderFormState) {

    }

    /**
     * Uses isMenuVisible as the visibility signal and falls back to true if reading it throws.
     */
    override fun isFragmentVisible(): Boolean {
        var vis = true

        try {
            vis = isMenuVisible
        } catch (e : Exception) {
        }

        return vis
    }

    /**
     * Replaces any earlier callback. Passing null makes later hide requests do nothing.
     */
    fun setTopSheetCallback(callback: ActionCallback?) {
        topSheetCallback = callback
    }

    /**
     * Only forwards the request to the callback. It does not animate the top sheet away itself.
     */
    override fun onHideRequested() {
        val callback: ActionCallback? = topSheetCallback

        if (callback != null){
            callback.onComplete()
        }
    }

    // MARK: - UI Setup

    override fun setupListeners() {
        // The back button asks the presenter to close rather than closing the fragment directly.
        binding.backButton.setOnClickListener {
            presenter.onCloseTapped()
        }

        // Position 0 means open orders and position 1 means filled orders. Any other position is
        // ignored. A reselected tab does not call the presenter again.
        binding.ordersTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab : TabLayout.Tab) {
                if (tab.position == 0) {
                    presenter.onOpenTabClick()
                } else if (tab.position == 1) {
                    presenter.onFilledTabClick()
                }
            }

            override fun onTabReselected(tab : TabLayout.Tab?) {}

            override fun onTabUnselected(tab : TabLayout.Tab?) {}
        })

        // Clears each tab's tooltip, so a long press on a tab shows no tooltip.
        for (i in 0 until binding.ordersTabLayout.tabCount) {
            binding.ordersTabLayout.getTabAt(i)?.let {
                TooltipCompat.setTooltipText(it.view, null)
            }
        }

        binding.selectMarketView.setOnClickListener {
            presenter.onSelectMarketClick()
        }
    }

    /**
     * Needs binding to exist, so it works only after onCreateView has inflated the view.
     */
    fun hideHeader() {
        binding.headerView.visibility = View.GONE
    }
}
