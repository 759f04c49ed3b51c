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
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.ActivityScalpingSessionBinding
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingSessionPresenter
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketInfoType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailInfoItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.abs
import app.chart2.OrderEntryViewModel
import app.chart2.OrderInputField
import app.chart2.SessionStatus
import orders.OrderOptions

@AndroidEntryPoint
class KTScalpingSessionActivity : BaseScalpingActivity(), ScalpingSessionPresenter.ScalpingSessionView {

    companion object {
        /**
         * The touch threshold is measured in seek bar progress units, compared against the
         * difference between the current progress and a mark's tag value.
         */
        private const val TOUCH_DELTA = 15f
    }

    private lateinit var binding: ActivityScalpingSessionBinding

    private var orderFormView: View? = null
    private var positionsView: View? = null
    private var marketInfoView: View? = null

    private var lastTradesAdapter: LastTradesAdapter? = null
    private var orderAdapter: OrderDetailAdapter? = null
    private var bottomSheet: BottomSheetDialog? = null
    private var detailDialogView: View? = null

    private val presenter: ScalpingSessionPresenter? by viewModels<ScalpingSessionPresenter>()

    private var askRows = ArrayList<TextView>()
    private var bidRows = ArrayList<TextView>()
    /**
     * This list works as a stack: every dismiss handler removes the last entry, so dialogs must be
     * pushed in the order they are opened.
     */
    private var openDialogs = ArrayList<Any>()
    private var orderRows = ArrayList<Any>()

    private fun onResetListClick(view: View) {
        presenter?.resetListState()
    }

    // Drops the most recently opened dialog from the stack.
    private fun onRetryDialogDismissed(dialog: DialogInterface) {
        // The emptiness check keeps a dismiss that arrives with nothing tracked from throwing on
        // removeAt.
        if (openDialogs.isNotEmpty()) {
            openDialogs.removeAt(openDialogs.lastIndex)
        }
    }

    // Only jumps to the tapped mark when it is far enough from the current position.
    private fun onAmountTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            // The order flag is raised before the progress is set and lowered after it, so the
            // presenter can tell this change came from a mark tap.
            presenter?.setOrderFlag(true)
            val markValue = view.tag as Float
            // A tap counts as a jump only when it is at least TOUCH_DELTA progress units from the
            // current position. With progress at 40, a mark at 50 differs by 10 and is ignored,
            // while a mark at 60 differs by 20 and moves the bar. Returning false here leaves the
            // event unconsumed, so the seek bar handles it itself.
            if (abs(binding.amountField.seekBarContainer.seekBar.progress - markValue) < TOUCH_DELTA) {
                return false
            }
            // Assigning progress directly snaps the bar to the mark's value, which is read from
            // the view tag as a Float.
            binding.amountField.seekBarContainer.seekBar.progress = markValue
            presenter?.setOrderFlag(false)
        }
        return true
    }

    private fun onRetryDialogCloseClick(view: View) {
        presenter?.closeDialog()
    }

    private fun onSelectPreviousClick(view: View) {
        // The order flag brackets the presenter call so that anything the call changes is seen as
        // coming from this action.
        presenter?.setOrderFlag(true)
        presenter?.selectPrevious()
        presenter?.setOrderFlag(false)
    }

    private fun onRetryClick(view: View) {
        presenter?.retry()
    }

    private fun onOpenSessionClick(view: View) {
        // The flag is raised and lowered around opening the session, in the same way as for
        // selecting the previous item.
        presenter?.setOrderFlag(true)
        presenter?.openSession()
        presenter?.setOrderFlag(false)
    }

    private fun onOrderConfirmClick(order: KTOrderDetailItem, box: AppCompatCheckBox?, view: View) {
        // A missing checkbox counts as unchecked.
        presenter?.submitOrder(order, box != null && box.isChecked)
    }

    private fun onOrderDialogDismissed(dialog: DialogInterface) {
        if (openDialogs.isNotEmpty()) {
            openDialogs.removeAt(openDialogs.lastIndex)
        }
    }

    private fun onPostOnlyLabelClick(view: View) {
        // performClick toggles the checkbox and fires its change listener, so the presenter
        // receives the new post-only value just as it would from a direct tap.
        binding.postOnlyParam.parameterCheck.performClick()
    }

    private fun onOrderDialogCloseClick(view: View) {
        presenter?.closeDialog()
    }

    private fun onPostOnlyChanged(button: CompoundButton, checked: Boolean) {
        presenter?.setOrderParameter(OrderOptions.OrderParameter.POST_ONLY, checked)
    }

    private fun onCloseScreenClick(view: View) {
        presenter?.closeScreen()
    }

    private fun onSyncConfirmClick(view: View) {
        presenter?.handleSyncConfirmation()
    }

    private fun onConfirmCheckClick(box: AppCompatCheckBox?, view: View) {
        // A missing checkbox counts as unchecked.
        presenter?.submitOrderWithConfirmation(box != null && box.isChecked)
    }

    private fun onExchangeClosedClick(view: View) {
        presenter?.setExchangeStatus(SessionStatus.EXCHANGE_CLOSED)
    }

    private fun onOpenOrderDiscoveryClick(view: View) {
        presenter?.toggleOpenOrderDiscovery()
    }

    private fun onExchangeOpenClick(view: View) {
        presenter?.setExchangeStatus(SessionStatus.EXCHANGE_OPEN)
    }

    private fun onStartClick(view: View) {
        presenter?.startSession()
    }

    private fun onOrderDetailDismissed(dialog: DialogInterface) {
        presenter?.onDetailDialogDismissed()
        // The view reference is cleared so a later update cannot reach a dialog that has already
        // been dismissed.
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
        presenter?.onListDialogDismissed(listType)
        // The sheet reference is dropped on dismiss, so a null value means no list sheet is
        // showing.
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
        // Every list type other than SESSION_OPEN maps to EXCHANGE_CLOSED.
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
        presenter?.stopSession()
    }

    private fun onSettingFlagClick(view: View) {
        presenter?.toggleSettingFlag()
    }

    private fun onSyncClick(view: View) {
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
        presenter?.decrementField(OrderInputField.STOP_PRICE)
    }

    private fun onSessionTabsClick(view: View) {
        presenter?.showSessionTabs()
    }

    private fun onStopPricePlusClick(view: View) {
        presenter?.incrementField(OrderInputField.STOP_PRICE)
    }

    private fun onPriceMinusClick(view: View) {
        presenter?.decrementField(OrderInputField.PRICE)
    }

    private fun onPricePlusClick(view: View) {
        presenter?.incrementField(OrderInputField.PRICE)
    }

    private fun onResetSelectionClick(view: View) {
        presenter?.resetCurrentSelection()
    }

    private fun onEditorAction(callback: () -> Unit, textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Only the DONE action triggers the callback; all other action ids are ignored.
            callback()
        }
        // Returning false leaves the IME's default handling of the action in place, even after the
        // callback has run for DONE.
        return false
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
        // The container is emptied first so that only one market info view is ever attached.
        binding.marketInfoViewContainer.removeAllViews()
        marketInfoView = null
        val inflater = getViewContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated without a parent. It is attached only after it has been set up, so
        // half-configured sections never appear in the container.
        val view = inflater.inflate(R.layout.sc_market_info_view, null)
        marketInfoView = view
        // Only the sections listed in the view data are made visible. Unlisted sections keep the
        // visibility set in the layout, and unmatched types are skipped.
        for (type in viewData.getMarketInfo().getTypes()) {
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

        // The take-profit form is shown before the market info view is added to the container.
        showTakeProfitForm(viewData)
        // The view is added last, once every listed section has been made visible.
        binding.marketInfoViewContainer.addView(marketInfoView)
    }
}
