/*
 * Renders a scalping trading session screen and passes every user action on to
 * ScalpingSessionPresenter, which in turn calls the show/hide methods here to fill the market
 * header, order book, last trades, balances, order form and position card. closeView wires all
 * listeners and builds the order book rows and the last trades list, so showDepth and showLeverage
 * need it to have run first. Bottom sheets are kept on the openDialogs stack from show() until
 * their dismiss listeners pop them, and setLoading dismisses them from the newest end. Text the
 * presenter writes into a form field is marked in editedFields, so the field's watcher does not
 * send it back to the presenter as a user edit.
 */
package com.zalvelio.forbittrex.modules.scalping.presentation.ui.activity

import app.scalping.sessions.LastTradesAdapter
import app.scalping.sessions.OrderDetailAdapter
import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.ActivityScalpingSessionBinding
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingSessionPresenter
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketInfoType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderBookEntryItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import app.chart2.OrderEntryViewModel
import app.chart2.OrderInputField
import app.chart2.SessionStatus
import android.widget.EditText
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateOrderRequest
import app.util.MarketFormatUtils
import app.util.StringResolver
import kotlin.math.min
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.PorterDuff
import android.view.Gravity
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLeverageItem
import app.util.LoadingOverlay
import app.util.TradingConstants
import android.view.ViewGroup
import app.net.tls.SwipeTouchListener
import app.util.OrderDetailViews
import android.widget.Button
import app.scalping.sessions.HighlightSelectorAdapter
import java.util.ArrayList
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.widget.TooltipCompat
import com.google.android.material.tabs.TabLayout
import com.warkiz.widget.IndicatorSeekBar
import com.warkiz.widget.OnSeekChangeListener
import com.warkiz.widget.SeekParams
import android.os.Bundle
import app.util.OrderDetailViews.Companion.OrderActionListener
/**
 * Hilt injects into this activity. Because the presenter comes from the viewModels delegate, it is
 * a ViewModel scoped to this activity's ViewModelStore: it outlives a configuration change, while
 * the binding and every view here are rebuilt.
 */
@AndroidEntryPoint
class KTScalpingSessionActivity : BaseScalpingActivity(), ScalpingSessionPresenter.ScalpingSessionView {

    companion object {
        /**
         * Distance in seek-bar progress points, on the 0–100 scale used by the step buttons, below
         * which onAmountTouch ignores a tap on a mark. For example, at progress 40 a tap on the 50
         * mark is 10 away, so nothing happens.
         */
        private const val TOUCH_DELTA = 15f
    }

    /**
     * Assigned in onCreate before the presenter attaches. Every view method reads it, so none of
     * them may run earlier.
     */
    private lateinit var binding: ActivityScalpingSessionBinding

    private var orderFormView: View? = null
    private var positionsView: View? = null
    private var marketInfoView: View? = null

    private var lastTradesAdapter: LastTradesAdapter? = null
    /**
     * Adapter of the order list sheet built by showListTypeUpdate. showListTypeChange pushes new
     * data into it, and it stays assigned after that sheet is dismissed.
     */
    private var orderAdapter: OrderDetailAdapter? = null
    /**
     * The order list sheet now on screen, or null once onListDialogDismissed clears it. With it
     * null, showListTypeChange finds no containers and leaves their visibility alone.
     */
    private var bottomSheet: BottomSheetDialog? = null
    private var detailDialogView: View? = null

    private val presenter: ScalpingSessionPresenter? by viewModels<ScalpingSessionPresenter>()

    // The presenter under the names the order callbacks use
    private val currentPresenter: ScalpingSessionPresenter? get() = presenter
    @JvmName("presenterOrNull")
    private fun getPresenter(): ScalpingSessionPresenter? = presenter
    private fun getPresenterOf(): ScalpingSessionPresenter? = presenter
    private var orderRows = ArrayList<Any>()

    private fun onResetListClick(view: View) {
        // Not wired in closeView. It only forwards to the presenter's resetListState.
        presenter?.resetListState()
    }

    // Drops the most recently opened dialog from the stack.
    private fun onRetryDialogDismissed(dialog: DialogInterface) {
        // openDialogs is treated as a stack here. The entry removed is the newest one; the
        // dismissed dialog is not looked up by identity, unlike the listener in
        // showOrderDetailUpdate, which removes its own sheet object.
        if (openDialogs.isNotEmpty()) {
            openDialogs.removeAt(openDialogs.lastIndex)
        }
    }

    // Only jumps to the tapped mark when it is far enough from the current position.
    private fun onAmountTouch(view: View, event: MotionEvent): Boolean {
        // Only ACTION_DOWN does anything; later events of the same gesture fall through and return
        // true. On both paths inside, the order flag is raised before the presenter is called and
        // lowered afterwards.
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            presenter?.setOrderFlag(true)
            // The step buttons carry the Float tags 0, 25, 50, 75 and 100 set in closeView. A view
            // with any other tag type would throw on this cast.
            val markValue = view.tag as Float
            // Worked example: at progress 60 the 50 mark is |60 − 50| = 10 < 15 away, so the tap
            // is dropped and false leaves the touch unconsumed. At progress 20 the same mark is 30
            // away, so the bar jumps to 50 and the presenter receives 50.
            if (abs(binding.amountField.seekBarContainer.seekBar.progress - markValue) < TOUCH_DELTA) {
                presenter?.setOrderFlag(false)
                return false
            }
            // Progress set from code does not reach the presenter through the bar's onSeeking
            // callback, so the new value is passed on explicitly on the next line.
            binding.amountField.seekBarContainer.seekBar.setProgress(markValue)
            presenter?.onAmountPercentChanged(binding.amountField.seekBarContainer.seekBar.progress)
            presenter?.setOrderFlag(false)
        }
        return true
    }

    private fun onRetryDialogCloseClick(view: View) {
        presenter?.closeDialog()
    }

    private fun onSelectPreviousClick(view: View) {
        // Same bracketing as onOpenSessionClick: the order flag is true only while selectPrevious
        // runs and is set back to false right after.
        presenter?.setOrderFlag(true)
        presenter?.selectPrevious()
        presenter?.setOrderFlag(false)
    }

    private fun onRetryClick(view: View) {
        presenter?.retry()
    }

    private fun onOpenSessionClick(view: View) {
        presenter?.setOrderFlag(true)
        presenter?.openSession()
        presenter?.setOrderFlag(false)
    }

    private fun onOrderConfirmClick(order: KTOrderDetailItem, box: AppCompatCheckBox?, view: View) {
        // Used by the cancel-order sheet of showOrderDetailList. A missing checkbox counts as
        // unchecked, so the flag is false.
        presenter?.submitOrder(order, box != null && box.isChecked)
    }

    private fun onOrderDialogDismissed(dialog: DialogInterface) {
        if (openDialogs.isNotEmpty()) {
            openDialogs.removeAt(openDialogs.lastIndex)
        }
    }

    private fun onPostOnlyLabelClick(view: View) {
        // Tapping the whole row toggles the checkbox through performClick. That fires the
        // checked-change listener from closeView and so ends in onPostOnlyChanged.
        binding.postOnlyParam.parameterCheck.performClick()
    }

    private fun onOrderDialogCloseClick(view: View) {
        presenter?.closeDialog()
    }

    private fun onPostOnlyChanged(button: CompoundButton, checked: Boolean) {
        // Runs for user toggles, and also when showLimitOrder sets isChecked to a different value.
        // A CompoundButton calls its listener on any real state change, so the presenter hears
        // about both.
        presenter?.setOrderParameter(TradingConstants.OrderParameter.POST_ONLY, checked)
    }

    private fun onCloseScreenClick(view: View) {
        presenter?.closeScreen()
    }

    private fun onSyncConfirmClick(view: View) {
        presenter?.handleSyncConfirmation()
    }

    private fun onConfirmCheckClick(box: AppCompatCheckBox?, view: View) {
        // Used by the create-order confirmation sheet of showOrderText. The skip checkbox's state
        // is sent, and a missing box counts as false.
        presenter?.submitOrderWithConfirmation(box != null && box.isChecked)
    }

    private fun onExchangeClosedClick(view: View) {
        // Wired by setActive to the small exchange-orders button, so that button opens the filled
        // exchange orders list.
        presenter?.setExchangeStatus(SessionStatus.EXCHANGE_CLOSED)
    }

    private fun onOpenOrderDiscoveryClick(view: View) {
        presenter?.toggleOpenOrderDiscovery()
    }

    private fun onExchangeOpenClick(view: View) {
        // Wired by showQuote to the same small button. Whichever of setActive and showQuote ran
        // last decides which exchange list the button opens.
        presenter?.setExchangeStatus(SessionStatus.EXCHANGE_OPEN)
    }

    private fun onStartClick(view: View) {
        presenter?.startSession()
    }

    private fun onTimeInForceClick(view: View) {
        presenter?.showTimeInForceSelector()
    }

    private fun onOrderDetailDismissed(dialog: DialogInterface) {
        // The presenter is told first, then the kept in-session row reference is dropped and the
        // newest openDialogs entry is popped if the stack is not empty.
        presenter?.onDetailDialogDismissed()
        detailDialogView = null
        if (openDialogs.isNotEmpty()) {
            openDialogs.removeAt(openDialogs.lastIndex)
        }
    }

    private fun onOrderDetailCloseClick(view: View) {
        presenter?.closeDialog()
    }

    private fun onOrderInfoClick(orderInfoItem: KTOrderDetailInfoItem, order: KTOrderDetailItem, view: View) {
        presenter?.handleOrderAction(orderInfoItem, order)
    }

    private fun onListDialogDismissed(listType: SessionStatus, dialog: DialogInterface) {
        // After bottomSheet is cleared, showListTypeChange still gives data to orderAdapter, but
        // its container lookups return null and are skipped.
        presenter?.onListDialogDismissed(listType)
        bottomSheet = null
        if (openDialogs.isNotEmpty()) {
            openDialogs.removeAt(openDialogs.lastIndex)
        }
    }

    private fun onListActionClick(listType: SessionStatus, view: View) {
        presenter?.selectListType(listType)
    }

    // Switches from a session list to the matching exchange list.
    private fun onListToggleClick(listType: SessionStatus, view: View) {
        // SESSION_OPEN maps to EXCHANGE_OPEN. Every other value, SESSION_CLOSED included, maps to
        // EXCHANGE_CLOSED.
        val status = if (listType == SessionStatus.SESSION_OPEN) {
            SessionStatus.EXCHANGE_OPEN
        } else {
            SessionStatus.EXCHANGE_CLOSED
        }
        presenter?.setExchangeStatus(status)
    }

    private fun onStopDialogDismissed(dialog: DialogInterface) {
        if (openDialogs.isNotEmpty()) {
            openDialogs.removeAt(openDialogs.lastIndex)
        }
    }

    private fun onStopDialogCloseClick(view: View) {
        presenter?.closeDialog()
    }

    private fun onStopClick(view: View) {
        // Wired in closeView to createOrderButton, so the form's main button calls stopSession.
        presenter?.stopSession()
    }

    private fun onSettingFlagClick(view: View) {
        presenter?.toggleSettingFlag()
    }

    private fun onSyncClick(view: View) {
        // Wired in closeView to menuButton.
        presenter?.onSessionUpdate()
    }

    private fun onRefreshActionClick(view: View) {
        presenter?.triggerRefreshAction()
    }

    private fun onRefreshOrdersClick(view: View) {
        presenter?.refreshOrderList()
    }

    private fun onResetPriceClick(view: View) {
        presenter?.resetPrice()
    }

    private fun onStopPriceMinusClick(view: View) {
        // Wired in closeView to the stop field's removeValue button. The stepping itself is done
        // by the presenter.
        presenter?.decrementField(OrderInputField.STOP_PRICE)
    }

    private fun onSessionTabsClick(view: View) {
        presenter?.showSessionTabs()
    }

    private fun onStopPricePlusClick(view: View) {
        // Wired in closeView to the stop field's addValue button.
        presenter?.incrementField(OrderInputField.STOP_PRICE)
    }

    private fun onPriceMinusClick(view: View) {
        // Wired to the price field's removeValue button. That button is hidden for market orders
        // by showLimitOrder.
        presenter?.decrementField(OrderInputField.PRICE)
    }

    private fun onPricePlusClick(view: View) {
        presenter?.incrementField(OrderInputField.PRICE)
    }

    private fun onResetSelectionClick(view: View) {
        presenter?.resetCurrentSelection()
    }

    private fun onEditorAction(callback: () -> Unit, textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Runs the callback only for IME_ACTION_DONE. It returns false in every case, so the
        // editor's default handling of the action still happens afterwards.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            callback()
        }
        return false
    }

    private fun onClosePositionClick(view: View) {
        presenter?.closePosition()
    }

    // Shows or hides the middle values; showInfo and showLoading also switch the eye icon.
    private fun onToggleMiddleViewClick(view: View) {
        if (binding.middleValueContainer.visibility == View.VISIBLE) showLoading() else showInfo()
    }

    // The currency not in use is the clickable one: tapping it enters the amount in that currency.
    private fun onQuoteCoinClick(view: View) {
        presenter?.setAmountInQuote(true)
    }

    private fun onBaseCoinClick(view: View) {
        presenter?.setAmountInQuote(false)
    }

    // Moves the amount bar one percent and passes the new value on (the bar's listener passes on only a drag).
    private fun onSeekBarStepClick(step: Int) {
        val seekBar = binding.amountField.seekBarContainer.seekBar
        // Worked example: at 100 a +1 step gives 101, which is clamped to 100; at 0 a −1 step
        // stays 0. In both cases the presenter is still sent the unchanged value.
        seekBar.setProgress((seekBar.progress + step).coerceIn(0, 100).toFloat())
        presenter?.onAmountPercentChanged(seekBar.progress)
    }

    private fun onTapActionClick(view: View) {
        presenter?.toggleTapAction()
    }

    override fun showOrderForm(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showPositionList(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    /**
     * Displays the market info view.
     *
     * Inflates the market info view, shows the sections listed in the view data
     * and puts it into the market info container.
     *
     * @param viewData The data required to configure the market info view.
     */
    override fun showStopLossForm(viewData: OrderEntryViewModel) {
        // The previous market info view is removed and forgotten first, so calling this again does
        // not stack a second view in the container.
        binding.marketInfoViewContainer.removeAllViews()
        marketInfoView = null
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated with no parent. It is attached to the container only at the end, after its
        // sections are shown and its values written.
        val view = inflater.inflate(R.layout.sc_market_info_view, null)
        marketInfoView = view
        // Only the sections named in availableInfo are made visible here. Types without a branch
        // fall into else and are left as the layout has them.
        for (type in viewData.marketInfo.availableInfo) {
            when (type) {
                KTMarketInfoType.CURRENCY_NAME -> {
                    val currencyNameView: View = view.findViewById(R.id.currencyNameView)
                    currencyNameView.visibility = View.VISIBLE
                }
                KTMarketInfoType.QUOTE_CURRENCY -> {
                    val quoteCurrencyView: View = view.findViewById(R.id.quoteCurrencyView)
                    quoteCurrencyView.visibility = View.VISIBLE
                }
                KTMarketInfoType.VOLUME_24H -> {
                    val volumeView: View = view.findViewById(R.id.volumeView)
                    volumeView.visibility = View.VISIBLE
                }
                KTMarketInfoType.HIGH_LOW_24H -> {
                    val highLowView: View = view.findViewById(R.id.highLowView)
                    highLowView.visibility = View.VISIBLE
                }
                KTMarketInfoType.FUNDING_RATE -> {
                    val fundingRateView: View = view.findViewById(R.id.fundingRateView)
                    fundingRateView.visibility = View.VISIBLE
                }
                KTMarketInfoType.CONTRACT_SIZE -> {
                    val contractSizeView: View = view.findViewById(R.id.contractSizeView)
                    contractSizeView.visibility = View.VISIBLE
                }
                else -> {}
            }
        }

        // showTakeProfitForm returns early while marketInfoView is null; it was assigned just
        // above, so the values are written before the view is attached.
        showTakeProfitForm(viewData)
        binding.marketInfoViewContainer.addView(marketInfoView)
    }
    /**
     * Created in closeView. showLeverage calls it without a check, so calling showLeverage before
     * closeView throws UninitializedPropertyAccessException.
     */
    private lateinit var mLastTradesAdapter: LastTradesAdapter
    /**
     * Stack of the bottom sheets now shown, newest last. Each method that opens a sheet adds it
     * after show(), dismiss listeners pop it, and setLoading dismisses from the end.
     */
    private var openDialogs = ArrayList<BottomSheetDialog>()
    /**
     * Fields whose text showFieldValue has just replaced. Each entry makes notifyFieldChanged
     * swallow one watcher call, so text written by the presenter is not sent back to it as a user
     * edit.
     */
    private var editedFields = ArrayList<OrderInputField>()

    override fun showErrorDialog(title: String, description: String) {
        TODO("Not yet implemented")
    }


    override fun showListTypeUpdate(listType: SessionStatus, item: OrderEntryViewModel) {

        // Builds the order list sheet for one list type. The two when blocks below pick the title,
        // the adapter flags, the aux button and the empty state from that type.
        val dialog = BottomSheetDialog(this, R.style.ModalBottomSheetDialog)

        // Kept so that showListTypeChange can reach this sheet's containers while it stays open.
        this.bottomSheet = dialog

        dialog.setContentView(R.layout.sc_order_list_view)

        // The dismiss listener gets the list type, so the presenter learns which list was closed.
        dialog.setOnDismissListener { onListDialogDismissed(listType, it) }

            val titleView = dialog.findViewById<TextView>(R.id.titleLabel)
            val auxView = dialog.findViewById<ImageView>(R.id.auxButton)
            val closeView = dialog.findViewById<ImageView>(R.id.closeButton)
            val ordersContainer = dialog.findViewById<View>(R.id.ordersContainerView)
            val ordersRecyclerView = dialog.findViewById<RecyclerView>(R.id.ordersRecyclerView)
            val notFoundContainer = dialog.findViewById<View>(R.id.notFoundContainerView)
            var textTitle = ""
            var isOpenOrder: Boolean
            var allowsAction: Boolean

            if (closeView != null)
                // The close button does not dismiss the sheet itself: it sends the list type to
                // the presenter through selectListType.
                closeView.setOnClickListener { onListActionClick(listType, it) }

            // This when has no else branch, yet isOpenOrder and allowsAction must be assigned on
            // every path, so it has to cover every SessionStatus value. Session lists are
            // read-only (allowsAction false) and show the aux button; exchange lists allow actions
            // and hide it.
            when (listType) {
                SessionStatus.SESSION_OPEN -> {

                    textTitle = StringResolver.getString(R.string.session_open_orders)
                    isOpenOrder = true
                    allowsAction = false
                    auxView?.visibility = View.VISIBLE

                }
                SessionStatus.SESSION_CLOSED -> {

                    textTitle = StringResolver.getString(R.string.session_filled_orders)
                    isOpenOrder = false
                    allowsAction = false
                    auxView?.visibility = View.VISIBLE

                }
                SessionStatus.EXCHANGE_OPEN -> {

                    textTitle = StringResolver.getString(R.string.exchange_open_orders)
                    isOpenOrder = true
                    allowsAction = true
                    auxView?.visibility = View.GONE
                }
                SessionStatus.EXCHANGE_CLOSED -> {

                    textTitle = StringResolver.getString(R.string.exchange_filled_orders)
                    isOpenOrder = false
                    allowsAction = true
                    auxView?.visibility = View.GONE

                }
            }

            titleView?.text = textTitle
            // The aux button only shows on the session lists. Tapping it asks for the matching
            // exchange list through onListToggleClick: open goes to open, filled goes to filled.
            auxView?.setOnClickListener {
                onListToggleClick(listType, it)
            }

            // A new adapter replaces any earlier one, so showListTypeChange always updates the
            // list of the newest sheet.
            this.orderAdapter = OrderDetailAdapter(getContext(), isOpenOrder, allowsAction)

            // Row actions map to the presenter as follows: primary to onOrderPrimaryAction,
            // secondary to submitOrder, tertiary to onOrderTertiaryAction, and quaternary to
            // onOrderSelected.
            orderAdapter?.setListener(object : OrderDetailAdapter.OrderActionListener {
                override fun onPrimaryAction(order: KTOrderDetailItem) {

                    this@KTScalpingSessionActivity.currentPresenter?.onOrderPrimaryAction(order)

                }

                override fun onSecondaryAction(order: KTOrderDetailItem) {
                    this@KTScalpingSessionActivity.currentPresenter?.submitOrder(order)
                }

                override fun onTertiaryAction(order: KTOrderDetailItem) {
                    this@KTScalpingSessionActivity.currentPresenter?.onOrderTertiaryAction(order)
                }

                override fun onQuaternaryAction(order: KTOrderDetailItem) {
                    this@KTScalpingSessionActivity.currentPresenter?.onOrderSelected(order)
                }

            })


            ordersRecyclerView?.setHasFixedSize(true)
            ordersRecyclerView?.adapter = this.orderAdapter
            // Vertical, not reversed: rows appear in the adapter's order from top to bottom.
            val layoutManager = LinearLayoutManager(this.getActivity(), LinearLayoutManager.VERTICAL, false)
            ordersRecyclerView?.layoutManager = layoutManager

            this.orderAdapter?.setViewData(item)

            // Example: for EXCHANGE_CLOSED with no filled exchange orders, hasData stays false.
            // The list container is hidden and the not-found container is shown instead.
            var hasData :Boolean = false
            when (listType) {
                SessionStatus.SESSION_OPEN -> {
                    hasData = item.session.hasOpenOrders()
                }
                SessionStatus.SESSION_CLOSED -> {
                    hasData = item.session.hasFilledOrders()
                }
                SessionStatus.EXCHANGE_OPEN -> {
                    hasData = item.openOrders.hasOpenOrders()
                }
                SessionStatus.EXCHANGE_CLOSED -> {
                    hasData = item.openOrders.hasFilledOrders()
                }
            }

            if (hasData) {

                ordersContainer?.visibility = View.VISIBLE
                notFoundContainer?.visibility = View.GONE

            } else {

                ordersContainer?.visibility = View.GONE
                notFoundContainer?.visibility = View.VISIBLE

            }


        dialog.show()
        // Each shown sheet is also kept in openDialogs until its dismiss listener removes it.
        openDialogs.add(dialog)

    }

    override fun refreshSessionView() {}

    override fun showEmptyState(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showBalance(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showOrderHistory(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showCredentials(apiCredentials: APICredentials) {
        TODO("Not yet implemented")
    }

    override fun showListTypeChange(listType: SessionStatus, item: OrderEntryViewModel) {





        // Every list type gets the new data, but the empty state is checked again only for the two
        // exchange lists. For session lists the containers keep whatever showListTypeUpdate set.
        this.orderAdapter?.setViewData(item)

        if (listType == SessionStatus.EXCHANGE_OPEN || listType == SessionStatus.EXCHANGE_CLOSED) {

            val ordersContainer = bottomSheet?.findViewById<View>(R.id.ordersContainerView)
            val notFoundContainer = bottomSheet?.findViewById<View>(R.id.notFoundContainerView)

            // The open list checks hasOpenOrders and the closed list checks hasFilledOrders, both
            // on the exchange's openOrders data rather than on the session.
            val hasData = if (listType == SessionStatus.EXCHANGE_OPEN) item.openOrders.hasOpenOrders() else item.openOrders.hasFilledOrders()

            if (hasData) {

                ordersContainer?.visibility = View.VISIBLE
                notFoundContainer?.visibility = View.GONE

            } else {

                ordersContainer?.visibility = View.GONE
                notFoundContainer?.visibility = View.VISIBLE

            }

        }



    }

    override fun showTradeSettings(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showUpdateOrderRequest(item: OrderEntryViewModel, updateOrderRequest: KTUpdateOrderRequest) {
        TODO("Not yet implemented")
    }

    override fun showTakeProfitForm(viewData: OrderEntryViewModel) {

        // Writes values into the view built by showStopLossForm. Before that view exists, or after
        // showDisconnected has cleared it, nothing is written.
        if (this.marketInfoView == null) return

        val marketInfoView = this.marketInfoView!!

        val marketInfoData = viewData.marketInfo
        // It walks the same availableInfo list that showStopLossForm used to show sections, so
        // each value written here lands in a section that was made visible.
        for (marketInfoType in marketInfoData.availableInfo) {
            when (marketInfoType) {
                KTMarketInfoType.VOLUME_24H -> {

                    marketInfoView.findViewById<TextView>(R.id.quoteVolumeValue).text = marketInfoData.quoteVolume24h
                    marketInfoView.findViewById<TextView>(R.id.baseVolumeValue).text = marketInfoData.baseVolume24h

                }
                KTMarketInfoType.HIGH_LOW_24H -> {

                    marketInfoView.findViewById<TextView>(R.id.highValue).text = marketInfoData.high24h
                    marketInfoView.findViewById<TextView>(R.id.lowValue).text = marketInfoData.low24h

                }
                KTMarketInfoType.QUOTE_CURRENCY -> {

                    marketInfoView.findViewById<TextView>(R.id.quoteCurrencyValue).text = marketInfoData.quoteCurrency

                }
                KTMarketInfoType.CURRENCY_NAME -> {

                    marketInfoView.findViewById<TextView>(R.id.currencyNameValue).text = marketInfoData.currencyName

                }
                KTMarketInfoType.FUNDING_RATE -> {

                    val fundingRateLabel = marketInfoView.findViewById<TextView>(R.id.fundingRateValue)

                    // The rate is shown as a percentage: 0.0001 becomes formatFullDigits(0.01)
                    // followed by " %".
                    fundingRateLabel.text = MarketFormatUtils.formatFullDigits(marketInfoData.fundingRateValue * 100) + " %"

                    // The colour follows the sign: a positive rate is drawn in negativeRed, a
                    // negative rate in positiveGreen, and exactly zero in the primary text colour.
                    if (marketInfoData.fundingRateValue > 0) {
                        fundingRateLabel.setTextColor(MarketFormatUtils.resolveThemeColor(getContext(), R.attr.negativeRed))
                    } else if (marketInfoData.fundingRateValue < 0) {
                        fundingRateLabel.setTextColor(MarketFormatUtils.resolveThemeColor(getContext(), R.attr.positiveGreen))
                    } else {
                        fundingRateLabel.setTextColor(MarketFormatUtils.resolveThemeColor(getContext(), R.attr.textPrimaryColor))
                    }

                    // The funding timestamp is shown with day, short month, two-digit year and a
                    // 24-hour time down to seconds.
                    marketInfoView.findViewById<TextView>(R.id.fundingRateDate).text = MarketFormatUtils.formatLocalizedDate(
                            marketInfoData.fundingRateTS,
                            "dd MMM yy HH:mm:ss"
                    )

                }
                KTMarketInfoType.CONTRACT_SIZE -> {
                    // Example: a contract size of 0.01 with currency "X" reads as
                    // formatFullDigits(0.01) + " X".
                    marketInfoView.findViewById<TextView>(R.id.contractSizeValue).text = MarketFormatUtils.formatFullDigits(marketInfoData.contractSize) + " " + marketInfoData.contractSizeCurrency
                }
                else -> { }
            }
        }


    }

    override fun showFeeDetails(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showFieldValue(field: OrderInputField, value: String, keepSelection: Boolean) {
        // Only the amount, price and stop price fields have a text box. Any other field leaves
        // inputField null, and the call changes nothing.
        val inputField: EditText?
        when (field) {
            OrderInputField.AMOUNT -> {
                inputField = binding.amountField.amountTextField
            }
            OrderInputField.PRICE -> {
                inputField = binding.priceField.priceTextField
            }
            OrderInputField.STOP_PRICE -> {
                inputField = binding.stopField.priceTextField
            }
            else -> {
                inputField = null
            }
        }

        // Equal text is skipped, so no mark is added, the cursor does not move and no watcher call
        // is triggered. The mark is added before setText because setText runs the field's
        // TextWatcher at once.
        if (inputField != null && inputField.text.toString() != value) {
            // Only a text set here is marked, so its own watcher call is the one skipped, never
            // the user's next edit.
            this.editedFields.add(field)
            // On a focused field setText would move the cursor, so the selection is set again
            // afterwards. With keepSelection, a cursor at 5 over the new value "1.2" becomes
            // min(5, 3) = 3; without it, the cursor goes to the end, position 3.
            if (inputField.isFocused) {
                val selection = if (keepSelection) {
                    min(inputField.selectionStart, value.length)
                } else {
                    value.length
                }
                inputField.setText(value)
                inputField.requestFocus()
                inputField.setSelection(selection)
            } else {
                inputField.setText(value)
            }
        }
    }

    override fun clearOrderFormView() {
        TODO("Not yet implemented")
    }

    override fun showIdentifier(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showLeverage(viewData: OrderEntryViewModel) {
        // Sends the trades and exchange info to the last trades list built in closeView.
        mLastTradesAdapter.updateData(
                viewData.lastTrades,
                viewData.exchangeInfo
        )
    }

    override fun showOrderDetail(order: KTOrderDetailItem) {
        TODO("Not yet implemented")
    }

    override fun showMarketPrice(viewData: OrderEntryViewModel) {

        val exchangeInfo = viewData.exchangeInfo

        val iconURL = MarketFormatUtils.buildCoinIconPath(
                exchangeInfo.coinSymbol,
                getContext()
        )

        // A null or empty path hides the icon. Otherwise Glide loads it round-cropped, with the
        // transparent logo as both placeholder and error image.
        if (iconURL?.isNotEmpty() == true) {
            Glide.with(getContext())
                    .applyDefaultRequestOptions(RequestOptions()
                            .placeholder(R.drawable.logo_transparent_120)
                            .error(R.drawable.logo_transparent_120)
                            .circleCrop())
                    .load(iconURL)
                    .into(binding.currencyIcon)
            binding.currencyIcon.visibility = View.VISIBLE
        } else {
            binding.currencyIcon.visibility = View.GONE
        }

        val marketTypeLabel = MarketFormatUtils.marketTypeLabel(
                exchangeInfo.marketType,
                false
        )

        binding.tradingMode.text = marketTypeLabel
        binding.tradingMode.visibility = View.VISIBLE

        val primaryMarketText = exchangeInfo.marketName
        val secondaryMarketText = exchangeInfo.tradingMarket

        binding.marketTitle.text = primaryMarketText
        // With tradingMarket "X" the second title reads " / X". A null or blank value leaves it
        // empty, so the main title stands alone.
        binding.tradingMarketTitle.text = if (secondaryMarketText.isNullOrBlank()) {
            ""
        } else {
            " / " + exchangeInfo.tradingMarket
        }

        val markLabel = exchangeInfo.marketTag

        // An empty tag hides the label completely instead of showing an empty box.
        if (markLabel.isEmpty()) {
            binding.marketTag.visibility = View.GONE
        } else {
            binding.marketTag.text = markLabel
            binding.marketTag.visibility =View.VISIBLE
        }



    }

    override fun showLoading() {

        // beginDelayedTransition records the scene before the change, so the GONE set below fades
        // out over 500 ms. Only middleValueContainer is animated, and the eye-on icon then offers
        // to show the values again.
        val transition = Fade().apply {
            duration = 500
            addTarget(binding.middleValueContainer)
        }

        TransitionManager.beginDelayedTransition(binding.containerScrollLayout, transition)

        binding.middleValueContainer.visibility = View.GONE
        binding.toggleMiddleViewButton.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_eye_on))
    }

    override fun showLimitOrder(item: OrderEntryViewModel) {
        // Rebuilds the order form from createOrderData. Fields and parameters are hidden first,
        // and only those listed in fieldsData and values are shown again and filled from the order
        // request.
        val orderForm = item.createOrderData
        val request = item.orderRequest
        binding.run {
            orderTypeTitle.text = request.orderType.label
            stopField.viewContainer.visibility = View.GONE
            priceField.viewContainer.visibility = View.GONE
            orderForm.fieldsData.forEach {
                when (it.type) {
                    OrderInputField.STOP_PRICE -> {
                        stopField.viewContainer.visibility = View.VISIBLE
                        stopField.priceCoin.text = it.quoteCurrency
                        // These setText calls run the field watchers. No editedFields mark is
                        // added, so notifyFieldChanged passes the values on to the presenter.
                        stopField.priceTextField.setText(request.stopPrice)
                    }
                    OrderInputField.PRICE -> {
                        priceField.viewContainer.visibility = View.VISIBLE
                        priceField.priceCoin.text = it.quoteCurrency
                        priceField.priceTextField.setText(request.price)
                        // For a market order the price comes from the market, so the box is
                        // disabled and its plus and minus buttons are hidden. Otherwise both are
                        // enabled again.
                        if (request.isMarketType) {
                            priceField.priceTextField.isEnabled = false
                            priceField.priceAdderContainer.viewContainer.visibility = View.GONE
                        } else {
                            priceField.priceTextField.isEnabled = true
                            priceField.priceAdderContainer.viewContainer.visibility =
                                View.VISIBLE
                        }
                    }
                    OrderInputField.AMOUNT -> {
                        // The amount field has no container to show. showLiquidity fills its text
                        // and coins, and showWallet its caption and bar.
                        showLiquidity(item)
                        showWallet(item)
                    }
                    else -> {
                    }
                }
            }
            // Writes the available balance label whichever fields are listed.
            showKey(item)
            timeInForceParam.viewContainer.visibility = View.GONE
            postOnlyParam.viewContainer.visibility = View.GONE
            orderForm.values.forEach {
                when (it.type) {
                    TradingConstants.OrderParameter.TIME_IN_FORCE -> {
                        timeInForceParam.viewContainer.visibility = View.VISIBLE
                        timeInForceParam.selectorTitle.text = request.timeInForce?.reducedLabel
                    }
                    TradingConstants.OrderParameter.POST_ONLY -> {
                        postOnlyParam.viewContainer.visibility = View.VISIBLE
                        postOnlyParam.parameterTitle.text = it.label
                        // If this changes the checkbox state, the listener from closeView fires
                        // and sends POST_ONLY back to the presenter. The time-in-force selector is
                        // then greyed out by showGrid when post-only is on, or restored by
                        // dismissDialog when it is off.
                        postOnlyParam.parameterCheck.isChecked = request.hasPostOnly
                        if (postOnlyParam.parameterCheck.isChecked) {
                            showGrid()
                        } else {
                            dismissDialog()
                        }
                    }
                    else -> {
                    }
                }
            }
        }
    }

    override fun showLiquidity(item: OrderEntryViewModel) {
        // The edit text holds the total in quote mode, or the amount in base mode, with the other
        // figure as the caption. The active coin is coloured colorPrimary and is not clickable;
        // the other is secondary and clickable, so tapping it switches mode through
        // onQuoteCoinClick or onBaseCoinClick.
        val orderForm = item.createOrderData
        val request = item.orderRequest
        val field = orderForm.getAmountField()
        binding.run {
            amountField.baseCoin.text = field.baseCurrency
            amountField.quoteCoin.text = field.quoteCurrency
            if (request.amountIsQuote) {
                amountField.amountTextField.setText(request.total)
                // The cursor is put at the end of the new text. The setText above also runs the
                // amount watcher, which has no editedFields mark.
                amountField.amountTextField.setSelection(request.total.length)
                amountField.amountQuoteValue.text = "${request.amount} ${field.baseCurrency}"
                amountField.quoteCoin.isClickable = false
                amountField.quoteCoin.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.colorPrimary)
                )
                amountField.baseCoin.isClickable = true
                amountField.baseCoin.setTextColor(
                    MarketFormatUtils.resolveThemeColor(getContext(), R.attr.textSecondaryColor)
                )
            } else {
                amountField.amountTextField.setText(request.amount)
                amountField.amountTextField.setSelection(request.amount.length)
                amountField.amountQuoteValue.text = "${request.total} ${field.quoteCurrency}"
                amountField.quoteCoin.isClickable = true
                amountField.quoteCoin.setTextColor(
                    MarketFormatUtils.resolveThemeColor(getContext(), R.attr.textSecondaryColor)
                )
                amountField.baseCoin.isClickable = false
                amountField.baseCoin.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.colorPrimary)
                )
            }
            // showWallet then rewrites the caption with its own formatting and sets the bar's
            // percentage, so its values are the ones left on screen.
            showWallet(item)
        }
    }

    override fun showExitDialog(finish: (() -> Unit)?) {
        TODO("Not yet implemented")
    }

    // Slides the top sheet out of view, then clears and hides it.
    override fun showMenu() {
        // Same slide-out as hideTopSheet. Its end listener stays on the container's animator until
        // showAlert replaces it with null.
        binding.topSheetContainerView.animate().let { viewPropertyAnimator ->
            viewPropertyAnimator.translationY(
                -binding.topSheetContainerView.height.toFloat()
            ).alpha(0f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.topSheetContainerView.removeAllViews()
                    binding.topSheetContainerView.visibility = View.GONE
                }
            })
        }
    }

    /**
     * Re-enables the time-in-force selector and returns its title and arrow to the primary text
     * colour. showGrid is the opposite, disabled state, and showLimitOrder picks between the two
     * from the post-only flag.
     */
    override fun dismissDialog() {
        binding.timeInForceParam.viewContainer.isClickable = true
        binding.timeInForceParam.selectorTitle.setTextColor(
            MarketFormatUtils.resolveThemeColor(getContext(), R.attr.textPrimaryColor)
        )
        binding.timeInForceParam.selectorArrow.setColorFilter(
            MarketFormatUtils.resolveThemeColor(getContext(), R.attr.textPrimaryColor),
            PorterDuff.Mode.SRC_IN
        )
    }

    override fun hideDialog() {
        // Closes the drawer on the right edge; quit opens the same drawer.
        binding.drawerLayout.closeDrawer(Gravity.RIGHT)
    }

    override fun showLoadingView(loadingText: String?) {
        // Shows the overlay inside loadingView's container; hideLoadingView hides it with the same
        // helper.
        LoadingOverlay.show(binding.loadingView.containerView)
    }

    override fun showAccountSelector() {
        app.navigation.Navigator.openChooseKtAccount(this)
    }

    override fun showSettingsView() {
        TODO("Not yet implemented")
    }

    override fun showOptionSelector(title: String, options: ArrayList<String>, selectedIndex: Int) {
        // The selected index goes to onTimeInForceSelected. The presenter is looked up only when
        // an entry is picked.
        showSelectorSheet(title, options, selectedIndex) { getPresenterOf()?.onTimeInForceSelected(it) }
    }

    override fun showOrderConfirmation(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showStopLossView(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showSessionPaused() {
        TODO("Not yet implemented")
    }

    override fun hideOrderForm() {
        TODO("Not yet implemented")
    }

    override fun showTakeProfitView(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showConnectionError() {
        TODO("Not yet implemented")
    }

    override fun showReset() {
        // Hides the last trades section; showLock shows it again.
        binding.lastTradesViewContainer.visibility = View.GONE
    }

    override fun showOkState(item: OrderEntryViewModel) {
        // select() on a tab that is not already selected fires the ordersTabLayout listener from
        // closeView, which calls showOpenTab or showFilledTab. If the tab is already selected, the
        // empty onTabReselected runs and the presenter is not called back.
        if (item.isOpenTab) {
            binding.ordersTabLayout.getTabAt(0)?.select()
        } else {
            binding.ordersTabLayout.getTabAt(1)?.select()
        }
    }

    override fun showLeverageSelector(title: String, leverageItem: KTLeverageItem) {
        TODO("Not yet implemented")
    }

    override fun showOrderDescription(item: OrderEntryViewModel, description: String) {
        TODO("Not yet implemented")
    }

    override fun showPositionsView() {
        TODO("Not yet implemented")
    }

    override fun showTriggerPriceView(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showMarketClosed() {
        TODO("Not yet implemented")
    }

    override fun showRiskMeter(item: OrderEntryViewModel) {
        // Selecting a tab fires the createOrderTabLayout listener from closeView. That recolours
        // the tabs and calls placeBuyOrder for tab 0 or sellPosition otherwise, but only when the
        // selection actually changes.
        if (item.createOrderData.isBuyOrder()) {
            binding.createOrderTabLayout.getTabAt(0)?.select()
        } else {
            binding.createOrderTabLayout.getTabAt(1)?.select()
        }
    }

    override fun showNoFundsView() {
        TODO("Not yet implemented")
    }

    override fun showOrderSummary(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showQuickOrderView(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    private var dialogView: View? = null



    /**
     * Fills the quote and base balance cards; a null balance hides its card. Each fiat figure is
     * the balance's fiat value times the session's fiat rate, followed by the fiat symbol. For
     * example, 100 × 0.9 shows formatTwoDecimals(90.0) plus the symbol.
     */
    override fun showTimer(viewData: OrderEntryViewModel) {
        val balances = viewData.balances
        val fiatSymbol = viewData.session.fiatInfo().fiatSymbol()
        val fiatRate = viewData.session.fiatInfo().fiatRate

        // Quote Balance
        balances.quoteBalance?.let { balance ->
            binding.quoteViewContainer.visibility = View.VISIBLE
            val quoteBalance = balance
            val imageUrl = MarketFormatUtils.buildCoinIconPath(quoteBalance.coinIcon, getContext())

            if (!imageUrl.isNullOrEmpty()) {
                Glide.with(getContext())
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .placeholder(R.drawable.logo_transparent_120)
                            .error(R.drawable.logo_transparent_120)
                            .circleCrop()
                    )
                    .load(imageUrl)
                    .into(binding.quoteCurrencyIcon)
                binding.quoteCurrencyIcon.visibility = View.VISIBLE
            } else {
                // INVISIBLE, unlike GONE in the header, keeps the icon's space, so the card's text
                // does not shift when there is no icon.
                binding.quoteCurrencyIcon.visibility = View.INVISIBLE
            }
            binding.quoteTitle.setText(quoteBalance.coin)
            binding.quoteName.setText(quoteBalance.coinName)
            // formatAmount gets the coin and its fiat price along with the amount, so the number
            // of digits shown can depend on both.
            binding.quoteBalance.setText(
                MarketFormatUtils.formatAmount(
                    quoteBalance.coin,
                    quoteBalance.balance,
                    quoteBalance.fiatPrice
                )
            )
            binding.quoteBalanceFiat.setText(MarketFormatUtils.formatTwoDecimals(quoteBalance.balanceFiatValue * fiatRate) + fiatSymbol)
            binding.quoteAvailable.setText(
                MarketFormatUtils.formatAmount(
                    quoteBalance.coin,
                    quoteBalance.available,
                    quoteBalance.fiatPrice
                )
            )
            binding.quoteAvailableFiat.setText(MarketFormatUtils.formatTwoDecimals(quoteBalance.availableFiatValue * fiatRate) + fiatSymbol)

        } ?: run {
            binding.quoteViewContainer.visibility = View.GONE
        }

        // Base Balance
        balances.baseBalance?.let { balance ->
            binding.baseViewContainer.visibility = View.VISIBLE
            val baseBalance = balance
            val imageUrl = MarketFormatUtils.buildCoinIconPath(baseBalance.coinIcon, getContext())

            if (!imageUrl.isNullOrEmpty()) {
                Glide.with(getContext())
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .placeholder(R.drawable.logo_transparent_120)
                            .error(R.drawable.logo_transparent_120)
                            .circleCrop()
                    )
                    .load(imageUrl)
                    .into(binding.baseCurrencyIcon)
                binding.baseCurrencyIcon.visibility = View.VISIBLE
            } else {
                // Same rule as the quote card: the icon's space is kept when there is no icon.
                binding.baseCurrencyIcon.visibility = View.INVISIBLE
            }
            binding.baseTitle.setText(baseBalance.coin)
            binding.baseName.setText(baseBalance.coinName)
            binding.baseBalance.setText(
                MarketFormatUtils.formatAmount(
                    baseBalance.coin,
                    baseBalance.balance,
                    baseBalance.fiatPrice
                )
            )
            binding.baseBalanceFiat.setText(MarketFormatUtils.formatTwoDecimals(baseBalance.balanceFiatValue * fiatRate) + fiatSymbol)
            binding.baseAvailable.setText(
                MarketFormatUtils.formatAmount(
                    baseBalance.coin,
                    baseBalance.available,
                    baseBalance.fiatPrice
                )
            )
            binding.baseAvailableFiat.setText(MarketFormatUtils.formatTwoDecimals(baseBalance.availableFiatValue * fiatRate) + fiatSymbol)

        } ?: run {
            binding.baseViewContainer.visibility = View.GONE
        }
    }

    override fun showTotal(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showTrailing(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun hideTopSheet() {
        // The sheet slides up by its own height while it fades out; its content is removed once
        // the animation ends.
        binding.topSheetContainerView.animate()
            .translationY(-binding.topSheetContainerView.height.toFloat())
            .alpha(0F)
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.topSheetContainerView.removeAllViews()
                    binding.topSheetContainerView.visibility = View.GONE
                }
            })
    }

    /**
     * Builds the top notice sheet. It has a title, a description, a status strip coloured
     * positiveGreen for success and negativeRed otherwise, and a close button and an upward swipe
     * that both ask the presenter to dismissTopSheet.
     */
    override fun showAlert(title: String, description: String, success: Boolean) {
        binding.topSheetContainerView.visibility = View.VISIBLE
        // Any earlier notice is removed first, so the container never holds more than one sheet.
        binding.topSheetContainerView.removeAllViews()
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val sheetLayout = inflater.inflate(R.layout.sc_top_sheet_generic_view, null)

        val sheet = sheetLayout.findViewById<ViewGroup>(R.id.sheetHeaderView)
        val titleLabel = sheetLayout.findViewById<TextView>(R.id.titleLabel)
        val descriptionLabel = sheetLayout.findViewById<TextView>(R.id.descriptionLabel)
        val statusIndicatorView = sheetLayout.findViewById<ViewGroup>(R.id.statusIndicatorView)
        val closeButton = sheet.findViewById<ImageView>(R.id.closeButton)

        titleLabel.text = title
        descriptionLabel.text = description
        closeButton.setOnClickListener {
            getPresenterOf()?.dismissTopSheet()
        }

        if(success){
            statusIndicatorView.setBackgroundColor(MarketFormatUtils.resolveThemeColor(getContext(), R.attr.positiveGreen))
        }else{
            statusIndicatorView.setBackgroundColor(MarketFormatUtils.resolveThemeColor(getContext(), R.attr.negativeRed))
        }

        binding.topSheetContainerView.addView(sheetLayout)
        // Only an upward swipe acts. The other directions are overridden as no-ops, so they
        // neither dismiss the sheet nor trigger anything else.
        binding.topSheetContainerView.setOnTouchListener(object : SwipeTouchListener(getContext()) {
            override fun onSwipeUp() {
                this@KTScalpingSessionActivity.getPresenterOf()?.dismissTopSheet()
            }
            override fun onSwipeDown() {}
            override fun onSwipeLeft() {}
            override fun onSwipeRight() {}
        })

        // Animate the top sheet sliding in from above
        binding.topSheetContainerView.translationY = -200f
        binding.topSheetContainerView.alpha = 0f
        binding.topSheetContainerView.visibility = View.VISIBLE
        // setListener(null) clears the end listener that hideTopSheet or showMenu left on this
        // view's animator. Without it, the end of this slide-in would remove the new sheet and
        // hide the container. The sheet comes to rest at −3 px.
        binding.topSheetContainerView.animate()
            .setDuration(250)
            .translationY(-3f)
            .alpha(1f)
            .setListener(null)
    }

    /**
     * Opens the order detail sheet. It holds a header row bound by OrderDetailBinder, the market
     * icon and titles, a side and type badge, a status badge, and one row per orderInfoItems
     * entry.
     */
    override fun showOrderDetailUpdate(order: KTOrderDetailItem, item: OrderEntryViewModel) {
        var exchange = item.exchangeInfo

        val bottomSheetDialog = BottomSheetDialog(this, R.style.ModalBottomSheetDialog)
        bottomSheetDialog.setContentView(R.layout.sc_order_detail_view)
        // Clearing dialogView on dismiss stops the activity from holding a row that belongs to a
        // sheet no longer on screen; the sheet leaves openDialogs, so the next close reaches the sheet below.
        bottomSheetDialog.setOnDismissListener {
            this@KTScalpingSessionActivity.dialogView = null
            openDialogs.remove(bottomSheetDialog)
            getPresenterOf()?.onDetailDialogDismissed()
        }
        val titleTextView: TextView? = bottomSheetDialog.findViewById(R.id.titleLabel)
        val currencyIcon: ImageView? = bottomSheetDialog.findViewById(R.id.currencyIcon)
        val tradingMode: TextView? = bottomSheetDialog.findViewById(R.id.tradingMode)
        val marketTitleLabel: TextView? = bottomSheetDialog.findViewById(R.id.marketTitle)
        val tradingMarketTitleLabel: TextView? = bottomSheetDialog.findViewById(R.id.tradingMarketTitle)
        val typeLabel: TextView? = bottomSheetDialog.findViewById(R.id.typeLabel)
        val statusLabel: TextView? = bottomSheetDialog.findViewById(R.id.statusLabel)
        val marketHeaderContainer: ViewGroup? = bottomSheetDialog.findViewById(R.id.marketHeaderContainer)
        val orderDetailParamsContainer: ViewGroup? = bottomSheetDialog.findViewById(R.id.orderDetailParamsContainer)


        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // A fresh order row for this sheet. It is separate from the rows that setActive and
        // showQuote place in the main screen.
        val orderRowView = inflater.inflate(R.layout.sc_order_row, null)

        titleTextView?.setText(StringResolver.getString(R.string.order_detail))

        // The three callbacks send taps to the presenter: a row tap goes to handleOrderClick,
        // cancel to onOrderPrimaryAction, and edit to submitOrder.
        OrderDetailViews.OrderDetailBinder.bindOrder(
            orderRowView,
            getContext(),
            order,
            item,
            object : OrderDetailViews.OrderDetailBinder.OrderActionListener {
                override fun onOrderClick(order: KTOrderDetailItem) {
                    this@KTScalpingSessionActivity.getPresenterOf()?.handleOrderClick(order)
                }
                override fun onCancelClick(order: KTOrderDetailItem) {
                    this@KTScalpingSessionActivity.getPresenterOf()?.onOrderPrimaryAction(order)
                }
                override fun onEditRequested(order: KTOrderDetailItem) {
                    this@KTScalpingSessionActivity.getPresenterOf()?.submitOrder(order)
                }
            }
        )

        // The bound order row goes into the market header container at the top of the sheet.
        marketHeaderContainer?.addView(orderRowView)

        val closeButton: ImageView? = bottomSheetDialog.findViewById(R.id.closeButton)
        // Closing through the button goes to the presenter's closeDialog; the dismiss listener
        // above then runs when the sheet actually goes away.
        closeButton?.setOnClickListener { onOrderDetailCloseClick(it) }

        // Currency icon
        if (currencyIcon != null) {
            val iconPath = MarketFormatUtils.buildCoinIconPath(exchange.coinIcon, getContext())
            if (!iconPath.isNullOrEmpty()) {
                Glide.with(getContext())
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .placeholder(R.drawable.logo_transparent_120)
                            .error(R.drawable.logo_transparent_120)
                            .circleCrop()
                    )
                    .load(iconPath)
                    .into(currencyIcon)
                currencyIcon.visibility = View.VISIBLE
            } else {
                currencyIcon.visibility = View.GONE
            }
        }

        // Market type and titles
        val modeText = MarketFormatUtils.marketTypeLabel(exchange.marketType, false)
        tradingMode?.setText(modeText)
        tradingMode?.visibility = View.VISIBLE

        val marketTitle = exchange.marketTitle
        marketTitleLabel?.setText(marketTitle)

        val quoteMarket = exchange.tradingMarketTitle
        // Example: tradingMarketTitle "X" gives " / X", and a null or blank value gives an empty
        // string.
        val tradingMarketTitle = if (!quoteMarket.isNullOrBlank()) " / ${quoteMarket}" else ""
        tradingMarketTitleLabel?.setText(tradingMarketTitle)

        // Order type
        val typeStr = "${order.orderSide.label} ${order.orderType.label}"
        typeLabel?.setText(typeStr)
        if (order.isBuy) {
            typeLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(getContext(), R.attr.positiveGreen))
            typeLabel?.setBackground(
                ContextCompat.getDrawable(
                    getContext(),
                    R.drawable.rounded_positive_light_button
                )
            )
        } else {
            typeLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(getContext(), R.attr.negativeRed))
            typeLabel?.setBackground(
                ContextCompat.getDrawable(
                    getContext(),
                    R.drawable.rounded_negative_light_button
                )
            )
        }

        // Status
        val statusText = order.status.label
        statusLabel?.setText(statusText)
        // Filled orders get the positive style; every other status gets the neutral yellow style.
        if (order.isFilled) {
            statusLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(getContext(), R.attr.positiveGreen))
            statusLabel?.setBackground(
                ContextCompat.getDrawable(
                    getContext(),
                    R.drawable.rounded_positive_light_button
                )
            )
        } else {
            statusLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(getContext(), R.attr.neutralYellow))
            statusLabel?.setBackground(
                ContextCompat.getDrawable(
                    getContext(),
                    R.drawable.rounded_neutral_light_button
                )
            )
        }

        // Order parameters
        for (param in order.orderInfoItems) {
            val paramView =
                inflater.inflate(R.layout.sc_order_detail_info_row_view, null)
            val infoLabelTextView: TextView = paramView.findViewById(R.id.infoLabel)
            val infoValueTextView: TextView = paramView.findViewById(R.id.infoValue)
            val infoButtonTextView: TextView = paramView.findViewById(R.id.infoButton)

            // The ORDER_IN_SESSION row is kept in dialogView, so showOrderDetailEdit can change
            // its label and action text while the sheet is open. If several items have that type,
            // the last one is kept.
            if (param.type == TradingConstants.OrderField.ORDER_IN_SESSION)
                dialogView = paramView
            infoLabelTextView.text = param.label
            // Button items show their action text in infoButton and send taps to onOrderInfoClick,
            // which passes the item and the order to handleOrderAction. Other items show their
            // value in infoValue.
            if (param.isButton()) {
                infoButtonTextView.setVisibility(View.VISIBLE)
                infoButtonTextView.setText(param.getActionText())
                // valueColor is read as a theme attribute id; 0 or less leaves the layout's colour
                // unchanged.
                if (param.valueColor > 0)
                    infoButtonTextView.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            getContext(),
                            param.valueColor
                        )
                    )
                infoButtonTextView?.setOnClickListener(
                    View.OnClickListener {
                        this@KTScalpingSessionActivity.onOrderInfoClick(
                            param,
                            order,
                            it
                        )
                    }
                )

            } else {
                infoValueTextView.text = param.value
                if (param.valueColor > 0) {
                    infoValueTextView?.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            getContext(),
                            param.valueColor
                        )
                    )
                }
            }
            orderDetailParamsContainer?.addView(paramView)
        }

        // Set before show, so the sheet opens at full height instead of the collapsed peek height.
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetDialog.show()
        // Added after show like every other sheet. This sheet's own dismiss listener removes this
        // exact dialog object from the stack.
        openDialogs.add(bottomSheetDialog)

    }

    /**
     * Confirmation sheet for cancelling one order. Close and cancel both ask the presenter to
     * closeDialog, and confirm calls submitOrder with the order and the skip checkbox's state.
     */
    override fun showOrderDetailList(session: OrderEntryViewModel, order: KTOrderDetailItem) {
        val bottomSheet = BottomSheetDialog(this, R.style.ModalBottomSheetDialog)
        bottomSheet.setContentView(R.layout.sc_confirm_cancel_order_view)
        // Dismissal pops the newest entry of openDialogs through onOrderDialogDismissed.
        bottomSheet.setOnDismissListener { di -> onOrderDialogDismissed(di) }

        val titleLabel = bottomSheet.findViewById<TextView>(R.id.titleLabel)
        val descriptionLabel = bottomSheet.findViewById<TextView>(R.id.descriptionLabel)
        val closeButton = bottomSheet.findViewById<ImageView>(R.id.closeButton)
        val cancelButton = bottomSheet.findViewById<Button>(R.id.cancelButton)
        val confirmButton = bottomSheet.findViewById<Button>(R.id.confirmButton)
        val skipCheck = bottomSheet.findViewById<AppCompatCheckBox>(R.id.skipCheck)

        closeButton?.setOnClickListener { view -> onOrderDialogCloseClick(view) }
        cancelButton?.setOnClickListener { view -> onOrderDialogCloseClick(view) }
        confirmButton?.setOnClickListener { view -> onOrderConfirmClick(order, skipCheck, view) }

        titleLabel?.text = StringResolver.getString(R.string.cancel_order)
        descriptionLabel?.text = StringResolver.getString(R.string.cancel_order_confirmation_text)

        bottomSheet.show()

        // Each shown sheet is tracked in openDialogs until its dismiss listener removes it.
        openDialogs.add(bottomSheet)
    }

    override fun showBack() {
        TODO("Not yet implemented")
    }

    override fun showEmptyList() {
        TODO("Not yet implemented")
    }

    override fun hideEmptyList() {
        TODO("Not yet implemented")
    }

    override fun hideLoadingView() {
        LoadingOverlay.hide(binding.loadingView.containerView)
    }

    override fun showExchange(session: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showAmount(session: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showBadge(session: OrderEntryViewModel, value: String) {
        TODO("Not yet implemented")
    }

    override fun showIndicatorChart(chartName: String, indicators: ArrayList<String>, indexSelected: Int) {
        // Same selector sheet as showOptionSelector, but the picked index goes to
        // onPositionSelected.
        showSelectorSheet(chartName, indicators, indexSelected) { getPresenterOf()?.onPositionSelected(it) }
    }

    /** A list sheet of the entries with the one at indexSelected marked; a touched entry's position goes to onPick. */
    private fun showSelectorSheet(title: String, entries: ArrayList<String>, indexSelected: Int, onPick: (Int) -> Unit) {
        val bottomSheet = BottomSheetDialog(this, R.style.ModalBottomSheetDialog)
        bottomSheet.setContentView(R.layout.sc_selector_detail_view)
        // Any dismissal pops the newest openDialogs entry. The close button asks the presenter to
        // closeDialog instead of dismissing the sheet directly.
        bottomSheet.setOnDismissListener { di -> onRetryDialogDismissed(di) }

        val titleLabel = bottomSheet.findViewById<TextView>(R.id.titleLabel)
        val closeButton = bottomSheet.findViewById<ImageView>(R.id.closeButton)
        val selectorRecyclerView = bottomSheet.findViewById<RecyclerView>(R.id.selectorRecyclerView)
        closeButton?.setOnClickListener { view -> onRetryDialogCloseClick(view) }
        titleLabel?.text = title

        // The adapter marks the entry at indexSelected and reports each touched entry's position
        // to the listener below.
        val adapter = HighlightSelectorAdapter(getContext(), entries, indexSelected)
        adapter.setListener(object : HighlightSelectorAdapter.SelectorItemListener {
            override fun onItemSelected(position: Int) {
                // The presenter is looked up on each selection (in onPick), and the call is skipped
                // if none is available at that moment.
                onPick(position)
            }
        })

        selectorRecyclerView?.setHasFixedSize(true)
        selectorRecyclerView?.adapter = adapter
        selectorRecyclerView?.layoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false)

        bottomSheet.show()
        openDialogs.add(bottomSheet)
    }

    override fun showWarnings(session: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showZone(session: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showYield(session: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showHistory(session: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showToast(message: String) {
        TODO("Not yet implemented")
    }

    override fun showRetry() {
        TODO("Not yet implemented")
    }


    private lateinit var orderView: View

    override fun setActive(session: OrderEntryViewModel, active: Boolean) {
        // Shows the last session order and the session order count below the form. With no
        // lastOrder the method returns before touching any view, so whatever was shown stays.
        val orders = session.orderEntry.lastOrder ?: return

        val ordersCount= session.orderEntry.orders.size

        binding.showMoreOrdersContainer.visibility = View.VISIBLE
        // Example: with 3 orders the label reads the session_orders text followed by " ( 3 )".
        binding.showMoreOrdersLabel.text = StringResolver.getString(R.string.session_orders) + " ( $ordersCount )"
        binding.exchangeOrdersSmallButton.visibility = View.VISIBLE
        // Here the button opens the filled exchange list; showQuote wires it to the open exchange
        // list instead.
        binding.exchangeOrdersSmallButton.setOnClickListener { view -> onExchangeClosedClick(view) }

        binding.lastOrderLabelContainer.visibility = View.VISIBLE
        binding.ordersValueContainerView.visibility = View.VISIBLE
        // Emptied first, so the container holds only the row added below.
        binding.ordersValueContainerView.removeAllViews()

        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Replaced on every call; the previous row is dropped along with the removeAllViews above.
        orderView = inflater.inflate(R.layout.sc_order_row, null)
        // The cancel action and the date (the order's detail) are handled here; the other callbacks keep their default behaviour
        OrderDetailViews.bind2(orderView, getContext(), orders, session, object : OrderDetailViews.Companion.OrderActionListener {
            override fun onCancelClick(order: KTOrderDetailItem) {
                getPresenterOf()?.onOrderPrimaryAction(order)
            }

            override fun onQuaternaryAction(order: KTOrderDetailItem) {
                getPresenterOf()?.onOrderSelected(order)
            }
        })

        binding.ordersValueContainerView.addView(orderView)
    }

    override fun hideOrderRow() {
        // Only the order row is removed. The container, the count label and the small button keep
        // their visibility.
        binding.ordersValueContainerView.removeAllViews()
    }
    /**
     * The seven ask rows and seven bid rows built by closeView, in the order they were added.
     * showDepth fills them by index, and lastOrderBookRow sits between the two groups.
     */
    private var askRows: ArrayList<View> = ArrayList()
    private var bidRows: ArrayList<View> = ArrayList()
    private var lastOrderBookRow: View? = null

    /**
     * Wires the whole screen: click handlers, tab listeners, the last trades list, the order book
     * rows, the form watchers and the seek bar. showDepth and showLeverage depend on what it
     * builds. A second call would add 15 more order book rows and register every listener again.
     */
    override fun closeView() = binding.run {
        // The header buttons map to onSessionUpdate (menu), retry (drawer close), closeScreen
        // (market selector), triggerRefreshAction (profit), closePosition and showSessionTabs
        // (more orders).
        menuButton.setOnClickListener { onSyncClick(it) }
        val closeMenuButton = navView.getHeaderView(0).findViewById<View>(R.id.closeMenuButton)
        closeMenuButton.setOnClickListener { onRetryClick(it) }
        selectMarketView.setOnClickListener { onCloseScreenClick(it) }
        profitView.setOnClickListener { onRefreshActionClick(it) }
        closePositionButton.setOnClickListener { onClosePositionClick(it) }
        showMoreOrdersContainer.setOnClickListener { onSessionTabsClick(it) }
        toggleMiddleViewButton.setOnClickListener { onToggleMiddleViewClick(it) }
        ordersTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == 0) {
                    presenter?.showOpenTab()
                } else {
                    presenter?.showFilledTab()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // A null tooltip text removes the long-press tooltip that TabLayout otherwise gives each
        // tab.
        for (i in 0 until ordersTabLayout.tabCount) {
            val tab = ordersTabLayout.getTabAt(i)
            tab?.let {
                TooltipCompat.setTooltipText(it.view, null)
            }
        }

        // When the tab changes, TabLayout reports the old tab as unselected before the new one as
        // selected. The presenter therefore gets onOptionSelected(old) and then
        // onActionSelected(new).
        middleTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                presenter?.onActionSelected(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                presenter?.onOptionSelected(tab.position)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        for (i in 0 until middleTabLayout.tabCount) {
            val tab = middleTabLayout.getTabAt(i)
            tab?.let {
                TooltipCompat.setTooltipText(it.view, null)
            }
        }

        mLastTradesAdapter = LastTradesAdapter(getContext())
        lastTradesRecyclerView.setHasFixedSize(true)
        lastTradesRecyclerView.adapter = mLastTradesAdapter
        lastTradesRecyclerView.layoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false)

        for (i in 0 until createOrderTabLayout.tabCount) {
            val tab = createOrderTabLayout.getTabAt(i)
            tab?.let {
                TooltipCompat.setTooltipText(it.view, null)
            }
        }
        createOrderTabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tab 0 is the buy side, with a green text colour and indicator, and calls
                // placeBuyOrder. Any other tab is the sell side, in red, and calls sellPosition.
                when (tab.position) {
                    0 -> {
                        binding.createOrderTabLayout.setTabTextColors(
                            ContextCompat.getColor(getContext(), R.color.white_transparency_60),
                            ContextCompat.getColor(getContext(), R.color.positive_green)
                        )
                        binding.createOrderTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.positive_green))
                        presenter?.placeBuyOrder()
                    }
                    else -> {
                        binding.createOrderTabLayout.setTabTextColors(
                            ContextCompat.getColor(getContext(), R.color.white_transparency_60),
                            ContextCompat.getColor(getContext(), R.color.negative_red)
                        )
                        binding.createOrderTabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(), R.color.negative_red))
                        presenter?.sellPosition()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        // Orderbook structure [7-LastValueRow-7]
        for (i in 0 until 7) {
            // Each row is inflated without a parent and appended. The container ends up holding 7
            // ask rows, the last price row and 7 bid rows, in that order.
            val rowView = (getContext().getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.sc_orderbook_ask_item_row, null)
            askRows.add(rowView)
            binding.orderBookValuesContainerView.addView(rowView)
        }
        lastOrderBookRow = (getContext().getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.sc_orderbook_last_item_row, null)
        binding.orderBookValuesContainerView.addView(lastOrderBookRow)
        for (i in 0 until 7) {
            val rowView = (getContext().getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.sc_orderbook_bid_item_row, null)
            bidRows.add(rowView)
            binding.orderBookValuesContainerView.addView(rowView)
        }

        binding.orderTypeButton.setOnClickListener { onTapActionClick(it) }

        // Order-Form
        binding.stopField.priceTextField.addTextChangedListener(object : TextWatcher {
            // afterTextChanged runs for typing and for setText from code alike. notifyFieldChanged
            // decides whether the presenter hears about it.
            override fun afterTextChanged(editable: Editable?) {
                val field = OrderInputField.STOP_PRICE
                notifyFieldChanged(field, binding.stopField.priceTextField.text.toString())
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Done, Enter or Next on the stop field tells the presenter that editing of STOP_PRICE has
        // finished.
        binding.stopField.priceTextField.setOnDoneAction {
            presenter?.onFieldEditDone(OrderInputField.STOP_PRICE)
        }
        binding.stopField.priceTextField.hint = StringResolver.getString(R.string.stop)
        binding.stopField.priceAdderContainer.addValue.setOnClickListener { onStopPricePlusClick(it) }
        binding.stopField.priceAdderContainer.removeValue.setOnClickListener { onStopPriceMinusClick(it) }

        binding.priceField.priceTextField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val field = OrderInputField.PRICE
                notifyFieldChanged(field, binding.priceField.priceTextField.text.toString())
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.priceField.priceTextField.setOnDoneAction {
            presenter?.onFieldEditDone(OrderInputField.PRICE)
        }
        binding.priceField.priceTextField.hint = StringResolver.getString(R.string.price)
        binding.priceField.priceAdderContainer.addValue.setOnClickListener { onPricePlusClick(it) }
        binding.priceField.priceAdderContainer.removeValue.setOnClickListener { onPriceMinusClick(it) }

        binding.amountField.amountTextField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val field = OrderInputField.AMOUNT
                notifyFieldChanged(field, binding.amountField.amountTextField.text.toString())
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        binding.amountField.amountTextField.setOnDoneAction {
            presenter?.onFieldEditDone(OrderInputField.AMOUNT)
        }
        binding.amountField.quoteCoin.setOnClickListener { onQuoteCoinClick(it) }
        binding.amountField.baseCoin.setOnClickListener { onBaseCoinClick(it) }

        // One listener shared by the five step buttons; each button's tag tells onAmountTouch
        // which mark it stands for.
        val registerSeekBarTouch: View.OnTouchListener = View.OnTouchListener { view, event ->
            return@OnTouchListener onAmountTouch(view, event)
        }
        // The minus and plus buttons move the bar by one point through onSeekBarStepClick.
        binding.amountField.removeSeekBarValue.setOnClickListener { onSeekBarStepClick(-1) }
        binding.amountField.addSeekBarValue.setOnClickListener { onSeekBarStepClick(1) }
        // The marks must be Floats, because onAmountTouch casts the tag to Float.
        binding.amountField.seekBarContainer.seekBarStep1Button.tag = 0F
        binding.amountField.seekBarContainer.seekBarStep1Button.setOnTouchListener(registerSeekBarTouch)
        binding.amountField.seekBarContainer.seekBarStep2Button.tag = 25F
        binding.amountField.seekBarContainer.seekBarStep2Button.setOnTouchListener(registerSeekBarTouch)
        binding.amountField.seekBarContainer.seekBarStep3Button.tag = 50F
        binding.amountField.seekBarContainer.seekBarStep3Button.setOnTouchListener(registerSeekBarTouch)
        binding.amountField.seekBarContainer.seekBarStep4Button.tag = 75F
        binding.amountField.seekBarContainer.seekBarStep4Button.setOnTouchListener(registerSeekBarTouch)
        binding.amountField.seekBarContainer.seekBarStep5Button.tag = 100F
        binding.amountField.seekBarContainer.seekBarStep5Button.setOnTouchListener(registerSeekBarTouch)
        // The backslash stops Kotlin from treating ${PROGRESS} as a string template. The seek bar
        // gets the literal placeholder and fills in the progress, showing for example "40%".
        binding.amountField.seekBarContainer.seekBar.setIndicatorTextFormat("\${PROGRESS}%")
        binding.amountField.seekBarContainer.seekBar.setOnSeekChangeListener(object : OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Progress set from code (the form's redraw, the step buttons) only mirrors to the
                // auxiliary bars; only a drag (fromUser) reaches the presenter, the step buttons pass theirs on themselves.
                val fromUser = seekParams.fromUser
                // Mirror the progress on the auxiliary bars, the second one snapped to steps of 25
                binding.amountField.seekBarContainer.seekBarAux.setProgress(binding.amountField.seekBarContainer.seekBar.progress.toFloat())
                // Integer division rounds down to a multiple of 25: 63 / 25 = 2, so the second bar
                // shows 50, while 100 stays 100.
                val progressAux2 = (binding.amountField.seekBarContainer.seekBar.progress / 25) * 25
                binding.amountField.seekBarContainer.seekBarAux2.setProgress(progressAux2.toFloat())
                if (fromUser) presenter?.let {
                    it.onAmountPercentChanged(binding.amountField.seekBarContainer.seekBar.progress)
                }
            }

            // The order flag stays true for the whole drag and goes back to false when the finger
            // lifts.
            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar) {
                presenter?.setOrderFlag(true)
            }

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar) {
                presenter?.setOrderFlag(false)
            }
        })

        binding.postOnlyParam.viewContainer.setOnClickListener { onPostOnlyLabelClick(it) }
        // Every change of the checkbox, whether tapped, clicked through the label or set by
        // showLimitOrder, reaches onPostOnlyChanged.
        binding.postOnlyParam.parameterCheck.setOnCheckedChangeListener { button, checked -> onPostOnlyChanged(button, checked) }

        // Does nothing while showGrid has made the container non-clickable.
        binding.timeInForceParam.viewContainer.setOnClickListener { onTimeInForceClick(it) }

        binding.createOrderButton.setOnClickListener { onStopClick(it) }
    }

    override fun showChange(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    // Fills the order book rows built in closeView: the best asks above the last price, the best
    // bids below it, each row with its price and amount.
    override fun showDepth(item: OrderEntryViewModel) {
        val digits = item.exchangeInfo.pricePrecision
        // As many entries are requested as there are rows. If fewer come back, getOrNull yields
        // null and that row is blanked: for example, 3 asks fill rows 0–2 and clear rows 3–6.
        val asks = item.orderBook.getBestAskEntries(askRows.size)
        val bids = item.orderBook.getBestBidEntries(bidRows.size)
        askRows.forEachIndexed { index, row -> fillOrderBookRow(row, asks.getOrNull(index), digits) }
        bidRows.forEachIndexed { index, row -> fillOrderBookRow(row, bids.getOrNull(index), digits) }
        // The last price uses the same price precision as the rows. Before closeView,
        // lastOrderBookRow is null and the line is skipped.
        lastOrderBookRow?.findViewById<TextView>(R.id.last)?.text =
            MarketFormatUtils.formatPlainDecimals(item.ticker.lastPrice, digits)
    }

    /**
     * A null entry clears both texts, so a row from an earlier, deeper book does not keep old
     * figures. The price uses the market's precision, and the quantity uses formatFullDigits
     * whatever the precision.
     */
    private fun fillOrderBookRow(row: View, entry: KTOrderBookEntryItem?, digits: Int) {
        row.findViewById<TextView>(R.id.price).text =
            if (entry == null) "" else MarketFormatUtils.formatPlainDecimals(entry.price, digits)
        row.findViewById<TextView>(R.id.amount).text =
            if (entry == null) "" else MarketFormatUtils.formatFullDigits(entry.quantity)
    }

    override fun showDisconnected() {
        // With marketInfoView null, showTakeProfitForm writes nothing until showStopLossForm
        // builds a new view. showOptions makes the container visible again.
        binding.marketInfoViewContainer.removeAllViews()
        marketInfoView = null
        binding.marketInfoViewContainer.visibility = View.GONE
    }

    override fun showConnected() {
        TODO("Not yet implemented")
    }

    override fun showDescription(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showEntry(viewData: OrderEntryViewModel) {

        // Falls back to 0 decimal places when exchangeInfo is null.
        val digits = viewData.exchangeInfo?.pricePrecision ?: 0

        binding.marketPrice.setText(
            MarketFormatUtils.formatPlainDecimals(
                viewData.ticker.lastPrice,
                digits
            )
        )

        val percentageChange = viewData.ticker.priceChangePercent
        // The percentage and its symbol share one colour: green above zero, red below, and primary
        // text at exactly zero.
        if (percentageChange > 0) {
            val color = MarketFormatUtils.resolveThemeColor(
                getContext(),
                R.attr.positiveGreen
            )

            binding.marketPercentage.setTextColor(color)
            binding.marketPercentageSymbol.setTextColor(color)
        } else if (percentageChange < 0) {
            val color = MarketFormatUtils.resolveThemeColor(
                getContext(),
                R.attr.negativeRed
            )

            binding.marketPercentage.setTextColor(color)
            binding.marketPercentageSymbol.setTextColor(color)
        } else {
            val color = MarketFormatUtils.resolveThemeColor(
                getContext(),
                R.attr.textPrimaryColor
            )

            binding.marketPercentage.setTextColor(color)
            binding.marketPercentageSymbol.setTextColor(color)
        }
        // A "+" is added from zero up, so 0.0 shows as "+" followed by two decimals. Negative
        // values get no prefix here; their minus sign comes from the formatted number.
        val percentageText = if (percentageChange >= 0) "+" else ""
        binding.marketPercentage.setText(
            percentageText + MarketFormatUtils.formatPlainDecimals(
                percentageChange,
                2
            )
        )

    }

    override fun showFirstRun() {
        TODO("Not yet implemented")
    }

    override fun showFee(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showFooter() {
        TODO("Not yet implemented")
    }

    override fun showViewState(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showGrid() {
        // Disables the time-in-force selector and greys its title and arrow with
        // textSecondaryAlt1Color; dismissDialog restores all three.
        binding.timeInForceParam.viewContainer.isClickable = false
        binding.timeInForceParam.selectorTitle.setTextColor(
            MarketFormatUtils.resolveThemeColor(
                getContext(),
                R.attr.textSecondaryAlt1Color
            )
        )

        binding.timeInForceParam.selectorArrow.setColorFilter(
            MarketFormatUtils.resolveThemeColor(
                getContext(),
                R.attr.textSecondaryAlt1Color
            ), PorterDuff.Mode.SRC_IN
        )
    }

    override fun showIndicatorValues(indicatorValues: ArrayList<*>) {
        TODO("Not yet implemented")
    }

    override fun showHeader() {

    }

    override fun showHint() {
        // Hides the wallet section; hideLoadingIndicator shows it again.
        binding.walletViewContainer.visibility = View.GONE
    }

    override fun showHeight(viewData: OrderEntryViewModel) {

    }

    override fun showHighlight(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showHistoryItem(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showInfo() {
        // Counterpart of showLoading: a 500 ms fade of middleValueContainer only. The icon
        // switches to eye-off, which now offers to hide the values.
        val transition = Fade()
        transition.duration = 500
        transition.addTarget(binding.middleValueContainer)

        // Begin delayed transition
        TransitionManager.beginDelayedTransition(binding.containerScrollLayout, transition)

        binding.middleValueContainer.visibility = View.VISIBLE
        binding.toggleMiddleViewButton.setImageDrawable(
            ContextCompat.getDrawable(
                getContext(),
                R.drawable.ic_eye_off
            )
        )
    }

    /**
     * With clear, every tracked sheet is dismissed, newest first. Each is taken off the stack
     * before dismiss(), so the loop always moves on, and the guards in the dismiss listeners keep
     * them from failing on an empty list.
     */
    override fun setLoading(clear: Boolean) {
        if (clear) {

            while (openDialogs.isNotEmpty()) {
                val dialog = openDialogs.removeAt(openDialogs.lastIndex)
                dialog.dismissWithAnimation = true
                dialog.dismiss()
            }

        } else {

             // Only the newest sheet still showing is dismissed here; its dismiss listener takes it off openDialogs.
             val dialog = openDialogs.lastOrNull { it.isShowing }
             if (dialog != null) {
                dialog.dismissWithAnimation = true
                dialog.dismiss()
            }

        }
    }

    override fun showIndexed(selectedX: Int, item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showJump(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showStatus(errorMessage: String) {
        TODO("Not yet implemented")
    }

    override fun showCloseButton() {
        TODO("Not yet implemented")
    }

    override fun showKey(item: OrderEntryViewModel) {
        // Writes the presenter's formatted balance label into orderAvailableValue.
        binding.orderAvailableValue.setText(item.balanceLabel)
    }

    override fun showLock() {
        binding.lastTradesViewContainer.visibility = View.VISIBLE
    }

    override fun showLabel(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    /**
     * A field counts as being edited only while its text box has focus: PRICE returns true while
     * the user is typing a price. Fields without a text box return false.
     */
    override fun isFieldEditable(field: OrderInputField): Boolean {
        return when (field) {
            OrderInputField.PRICE -> {
                binding.priceField.priceTextField.isFocused
            }

            OrderInputField.STOP_PRICE -> {
                binding.stopField.priceTextField.isFocused
            }

            OrderInputField.AMOUNT -> binding.amountField.amountTextField.isFocused
            else -> {
                false
            }
        }
    }

    override fun hideLoadingIndicator() {

        // Shows the wallet section that showHint hides.
        binding.walletViewContainer.visibility = View.VISIBLE

    }

    override fun showLeft(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showMore() {
        // Hides the charts section; showSubmitting shows it again.
        binding.chartsViewContainer.visibility = View.GONE
    }

    override fun showMargin(item: OrderEntryViewModel, description: String) {
        TODO("Not yet implemented")
    }

    /**
     * Updates the in-session row that showOrderDetailUpdate kept. With no detail sheet open,
     * dialogView is null, both lookups give null and nothing changes. An order without a session
     * info item is ignored.
     */
    override fun showOrderDetailEdit(order: KTOrderDetailItem, item: OrderEntryViewModel) {
        val sessionItem = order.findSessionInfoItem()
        if (sessionItem != null) {
            val label = dialogView?.findViewById<TextView>(R.id.infoLabel)
            val valueLabel = dialogView?.findViewById<TextView>(R.id.infoButton)

            if (label != null) {
                label.text = sessionItem.label
            }

            if (valueLabel != null) {
                valueLabel.text = sessionItem.getActionText()
            }

            // As in showOrderDetailUpdate, a valueColor of 0 or less leaves the current colour as
            // it is.
            if (sessionItem.valueColor > 0 && valueLabel != null) {
                valueLabel.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        getContext(),
                        sessionItem.valueColor
                    )
                )
            }
        }
    }

    override fun showNumber(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showNote(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showOptions() {

        // Brings back the market info container that showDisconnected hid.
        binding.marketInfoViewContainer.visibility = View.VISIBLE

    }

    override fun showOutput() {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist before attach, because the presenter's calls into this view read
        // it.
        binding = ActivityScalpingSessionBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // The screen's context is set before the presenter attaches, so the presenter's first
        // calls into the view find it.
        setAppContext(this)
        presenter?.attach(this, lifecycle)

    }

    override fun pause() {
        TODO("Not yet implemented")
    }

    override fun quit() {
        // Opens the drawer on the right edge; hideDialog closes it.
        binding.drawerLayout.openDrawer(Gravity.RIGHT)
    }

    /**
     * Confirmation sheet for a new order. It shows the market header from exchangeInfo, a "type
     * side" label coloured by buy or sell, and the presenter's description. Close and cancel call
     * closeDialog, and confirm calls submitOrderWithConfirmation with the skip checkbox's state.
     */
    override fun showOrderText(item: OrderEntryViewModel, description: String) {

        val exchangeInfoItem = item.exchangeInfo

        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.ModalBottomSheetDialog).apply {
                setContentView(R.layout.sc_confirm_create_order_view)

                // Any dismissal, whether by swipe, back press or the buttons below, goes through
                // onStopDialogDismissed with the dismissed dialog.
                setOnDismissListener { it ->
                    onStopDialogDismissed(it)
                }
            }

        val titleLabel = bottomSheetDialog.findViewById<TextView>(R.id.titleLabel)
        val image = bottomSheetDialog.findViewById<ImageView>(R.id.currencyIcon)
        val marketType = bottomSheetDialog.findViewById<TextView>(R.id.tradingMode)
        val marketTitle = bottomSheetDialog.findViewById<TextView>(R.id.marketTitle)
        val tradingTitle = bottomSheetDialog.findViewById<TextView>(R.id.tradingMarketTitle)
        val orderTypeLabel = bottomSheetDialog.findViewById<TextView>(R.id.typeLabel)
        val orderTypeDescritionLabel =
            bottomSheetDialog.findViewById<TextView>(R.id.descriptionLabel)
        val closeButton = bottomSheetDialog.findViewById<ImageView>(R.id.closeButton)
        val cancelButton = bottomSheetDialog.findViewById<Button>(R.id.cancelButton)
        val confirmButton = bottomSheetDialog.findViewById<Button>(R.id.confirmButton)
        val skipCheckBox = bottomSheetDialog.findViewById<AppCompatCheckBox>(R.id.skipCheck)

        closeButton?.setOnClickListener {
            onStopDialogCloseClick(it)
        }

        cancelButton?.setOnClickListener {
            onStopDialogCloseClick(it)
        }

        confirmButton?.setOnClickListener {
            onConfirmCheckClick(skipCheckBox, it)
        }

        if (image != null) {
            var drawablePath = MarketFormatUtils.buildCoinIconPath(
                exchangeInfoItem.currency,
                getContext()
            )

            // A null path becomes "", so the single isNotEmpty test below covers both null and
            // empty.
            if (drawablePath == null || drawablePath.isEmpty()) {
                drawablePath = ""
            }

            if (drawablePath.isNotEmpty()) {

                Glide.with(getContext())
                    .applyDefaultRequestOptions(
                        RequestOptions()
                            .placeholder(R.drawable.logo_transparent_120)
                            .error(R.drawable.logo_transparent_120)
                            .circleCrop()
                    ) // Apply circular transformation
                    .load(drawablePath)
                    .into(image)
                image.visibility = View.VISIBLE
            } else {
                image.visibility = View.GONE
            }

        }

        val mType = MarketFormatUtils.marketTypeLabel(
            exchangeInfoItem.tradingMode,
            false
        )
        marketType?.text = mType
        marketType?.visibility = View.VISIBLE

        val title: String? = exchangeInfoItem.marketName

        marketTitle?.text = title

        val stitle: String? = exchangeInfoItem.tradingMarketName

        // Example: tradingMarketName "X" gives " / X", and a null or blank value gives an empty
        // second title.
        tradingTitle?.text = if (stitle.isNullOrBlank()) {
            ""
        } else {
            " / " + exchangeInfoItem.tradingMarketName
        }

        // Reads as type label then side label, the reverse of the detail sheet's badge.
        val orderMode =
            item.orderRequest.orderType.label + " " + item.orderRequest.orderSide.label

        orderTypeLabel?.text = orderMode

        if (item.orderRequest.isBuy) {
            orderTypeLabel?.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    getContext(), R.attr.positiveGreen
                )
            )

        } else {
            orderTypeLabel?.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    getContext(), R.attr.negativeRed
                )
            )

        }

        titleLabel?.text = StringResolver.getString(R.string.confirm_order)

        orderTypeDescritionLabel?.text = description

        bottomSheetDialog.show()

        // Pushed after show; onStopDialogDismissed pops the newest entry when this sheet goes
        // away.
        openDialogs.add(bottomSheetDialog)

    }

    override fun showQueue(item: OrderEntryViewModel) {
        // A null timeInForce sets null text, which a TextView shows as empty.
        binding.timeInForceParam.selectorTitle.setText(item.orderRequest.timeInForce?.reducedLabel)
    }

    private var orderRowView: View? = null

    override fun showQuote(item: OrderEntryViewModel) {
        // Shows the active session order's row with the order count. With no active order nothing
        // changes, and any earlier row stays.
        item.session.activeOrder()?.let { session ->
            val orders = item.session.orders()
            val ordersSize = orders.size

            binding.showMoreOrdersContainer.setVisibility(View.VISIBLE)
            binding.showMoreOrdersLabel.setText(StringResolver.getString(R.string.session_orders) + " ( " + ordersSize + " )")
            binding.exchangeOrdersSmallButton.setVisibility(View.VISIBLE)
            // Here the small button opens the open exchange orders list; setActive wires the same
            // button to the filled list.
            binding.exchangeOrdersSmallButton.setOnClickListener { onExchangeOpenClick(it) }
            binding.lastOrderLabelContainer.setVisibility(View.VISIBLE)
            binding.ordersValueContainerView.setVisibility(View.VISIBLE)

            binding.ordersValueContainerView.removeAllViews()

            val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Kept in orderRowView so that showRange can refresh this row's values in place
            // instead of rebuilding it.
            orderRowView = inflater.inflate(R.layout.sc_order_row, null).apply {
                OrderDetailViews.bindOrderView(
                    orderView = this,
                    context = getContext(),
                    order = session,
                    item = item,
                    actionListener = object : OrderActionListener {
                        // Both a row tap and the quaternary action go to onOrderClicked. Edit goes
                        // to submitOrder and cancel to onOrderPrimaryAction.
                        override fun onOrderClick(order: KTOrderDetailItem) {
                            getPresenter()?.onOrderClicked(order)
                        }

                        override fun onEditRequested(order: KTOrderDetailItem) {
                            getPresenter()?.submitOrder(order)
                        }

                        override fun onCancelRequested(order: KTOrderDetailItem) {
                            getPresenter()?.onOrderPrimaryAction(order)
                        }

                        override fun onQuaternaryAction(order: KTOrderDetailItem) {
                            getPresenter()?.onOrderClicked(order)
                        }
                    }
                )
            }

            binding.ordersValueContainerView.addView(orderRowView)
        }
    }

    override fun focusField(field: OrderInputField) {
        // Clears the focus of the field's text box, after which isFieldEditable reports false for
        // it. Fields without a text box are ignored.
        when (field) {
            OrderInputField.AMOUNT -> binding.amountField.amountTextField.clearFocus()
            OrderInputField.PRICE -> binding.priceField.priceTextField.clearFocus()
            OrderInputField.STOP_PRICE -> binding.stopField.priceTextField.clearFocus()
            else -> {}
        }
    }

    override fun showRange(item: OrderEntryViewModel) {
        // Refreshes the values on the row built by showQuote. orderRowView is null until showQuote
        // has built one.
        OrderDetailViews.bindOrderValues(orderView = orderRowView, context = getContext(), order = item.session.activeOrder(), item = item)
    }

    override fun showRestart() {
        TODO("Not yet implemented")
    }

    override fun showSubmitting() {
        binding.chartsViewContainer.visibility = View.VISIBLE
    }

    override fun showSubtotal(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showTitle(errorMessage: String) {
        TODO("Not yet implemented")
    }

    override fun showRenderedState(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showUnit(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showValue(item: OrderEntryViewModel) {
        // Fills the position card. A long position shows the buy label in green; any other shows
        // the sell label in red.
        val position = item.session.position()

        if (position.isLong()) {
            binding.positionSide.setText(StringResolver.getString(R.string.buy))
            binding.positionSide.setTextColor(MarketFormatUtils.resolveThemeColor(getContext(), R.attr.positiveGreen))
        } else {
            binding.positionSide.setText(StringResolver.getString(R.string.sell))
            binding.positionSide.setTextColor(MarketFormatUtils.resolveThemeColor(getContext(), R.attr.negativeRed))
        }

        val percentage = position.getProfitPercent()
        // The "+" is added only above zero, while green is used from zero up: 0.0 shows without a
        // sign in green, and 2.5 shows "+" before formatPlainDecimals(2.5, 2).
        val percentSign = if (percentage > 0) "+" else ""

        binding.positionPercentage.setText(percentSign + MarketFormatUtils.formatPlainDecimals(percentage, 2))

        if (percentage >= 0) {
            binding.positionPercentage.setTextColor(MarketFormatUtils.resolveThemeColor(getContext(), R.attr.positiveGreen))
            binding.positionPercentageSymbol.setTextColor(MarketFormatUtils.resolveThemeColor(getContext(), R.attr.positiveGreen))
        } else {
            binding.positionPercentage.setTextColor(MarketFormatUtils.resolveThemeColor(getContext(), R.attr.negativeRed))
            binding.positionPercentageSymbol.setTextColor(MarketFormatUtils.resolveThemeColor(getContext(), R.attr.negativeRed))
        }

        binding.positionValue.setText(MarketFormatUtils.formatFullDigits( position.getQuantity()))
        binding.positionValueCurrency.setText(item.exchangeInfo.baseCurrency)
        binding.positionPrice.setText(MarketFormatUtils.formatFullDigits( position.getAveragePrice()))
        binding.positionTotalValue.setText(item.session.position().getApproximateValueText())
        binding.positionTotalCurrency.setText(item.exchangeInfo.quoteCurrency)
        // The profit reuses the percentage's sign and colour, so a positive percentage also gives
        // the profit a "+" and green text.
        binding.profitValue.setText(percentSign + position.getSessionProfitFormatted())
        binding.profitCurrency.setText(item.exchangeInfo.quoteCurrency)

        if (percentage >= 0) {
            binding.profitValue.setTextColor(MarketFormatUtils.resolveThemeColor(getContext(), R.attr.positiveGreen))
            binding.profitCurrency.setTextColor(MarketFormatUtils.resolveThemeColor(getContext(), R.attr.positiveGreen))
        } else {
            binding.profitValue.setTextColor(MarketFormatUtils.resolveThemeColor(getContext(), R.attr.negativeRed))
            binding.profitCurrency.setTextColor(MarketFormatUtils.resolveThemeColor(getContext(), R.attr.negativeRed))
        }

        binding.profitFiatValue.setText(item.session.profitFiatText())
        binding.profitFiatCurrency.setText(item.session.fiatInfo().fiatSymbol())
    }

    override fun showVolume(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showWallet(item: OrderEntryViewModel) {
        // Fills the amount caption, the bar, the fiat value and the quote percentage from the view
        // model.
        val createOrderData = item.createOrderData
        val orderRequest = item.orderRequest
        val amountField = createOrderData.getAmountField()

        binding.amountField.baseCoin.setText(amountField.baseCurrency)
        binding.amountField.quoteCoin.setText(amountField.quoteCurrency)

        if (orderRequest.amountIsQuote) {
            // Quote mode shows the amount in base currency, for example formatAmount(base, 0.5,
            // 0.0) + " " + base. Base mode shows the total in quote currency. A fiat price of 0.0
            // is passed in both cases.
            val amountQuoteValue = MarketFormatUtils.formatAmount(amountField.baseCurrency, orderRequest.amountValue, 0.0) + " " + amountField.baseCurrency
            binding.amountField.amountQuoteValue.setText(amountQuoteValue)
        } else {
            val amountQuoteValue = MarketFormatUtils.formatAmount(amountField.quoteCurrency, orderRequest.totalValue, 0.0) + " " + amountField.quoteCurrency
            binding.amountField.amountQuoteValue.setText(amountQuoteValue)
        }

        // Progress set from code reaches onSeeking with fromUser false, so it is only mirrored on
        // the auxiliary bars and not sent back to the presenter.
        binding.amountField.seekBarContainer.seekBar.setProgress(item.percentage)
        binding.amountField.amountQuoteFiat.setText(item.fiatValue)
        binding.amountField.amountQuoteFiatSymbol.setText(item.session.fiatInfo().fiatSymbol())

        binding.amountField.amountQuotePercentage.setText(item.formatQuotePercentage())
    }

    fun EditText.setOnDoneAction(callback: () -> Unit) {
        // Hardware Enter arrives as IME_NULL with a key event, and only its ACTION_DOWN runs the
        // callback. Next is handled too; returning true consumes the action, so the keyboard does
        // not move focus on to the next field.
        setOnEditorActionListener { _, actionId, event ->
            when {
                actionId == EditorInfo.IME_ACTION_DONE ||
                        (actionId == EditorInfo.IME_NULL && event?.action == KeyEvent.ACTION_DOWN) -> {
                    callback()
                    true
                }
                actionId == EditorInfo.IME_ACTION_NEXT -> {
                    callback()
                    true
                }
                else -> false
            }
        }
    }

    override fun showIndicatorDetails(type: String, indicatorItems: ArrayList<*>, item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun dismiss() {
        TODO("Not yet implemented")
    }

    override fun hideTitle() {
        TODO("Not yet implemented")
    }

    override fun showZoom(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    fun notifyFieldChanged(field: OrderInputField, value: String) {
        // A field marked as edited skips one presenter update and is unmarked
        if (editedFields.contains(field)) {
            // remove takes out one occurrence, so a field marked twice skips two calls. Example:
            // showFieldValue(PRICE, "10") adds PRICE, setText runs the watcher at once, the mark
            // is removed here, and updateField is not called.
            editedFields.remove(field)
        } else {
            getPresenter()?.updateField(field, value)
        }
    }
}
