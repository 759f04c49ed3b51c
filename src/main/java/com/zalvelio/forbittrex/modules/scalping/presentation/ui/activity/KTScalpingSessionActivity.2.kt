package com.zalvelio.forbittrex.modules.scalping.presentation.ui.activity

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.ActivityScalpingSessionBinding
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingSessionPresenter
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.APICredentials
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTMarketInfoType
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests.KTUpdateOrderRequest
import app.chart2.OrderEntryViewModel
import app.chart2.OrderInputField
import app.chart2.SessionStatus
import app.scalping.sessions.LastTradesAdapter
import app.scalping.sessions.OrderDetailAdapter
import app.util.MarketFormatUtils
import util.StringResolver
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.min

@AndroidEntryPoint
class KTScalpingSessionActivity : BaseScalpingActivity(),

    ScalpingSessionPresenter.ScalpingSessionView {

    private lateinit var binding: ActivityScalpingSessionBinding
    private var marketInfoView: View? = null
    private lateinit var mLastTradesAdapter: LastTradesAdapter
    private var orderAdapter: OrderDetailAdapter? = null
    private var bottomSheet: BottomSheetDialog? = null
    private var openDialogs = ArrayList<BottomSheetDialog>()
    private var editedFields = ArrayList<OrderInputField>()

    override fun showErrorDialog(title: String, description: String) {
        TODO("Not yet implemented")
    }


    override fun showListTypeUpdate(listType: SessionStatus, item: OrderEntryViewModel) {

        val dialog = BottomSheetDialog(this, R.style.ModalBottomSheetDialog)

        // Only the latest sheet is kept here. showListTypeChange reads its containers from this
        // reference, so an older sheet still open is not updated.
        this.bottomSheet = dialog

        dialog.setContentView(R.layout.sc_order_list_view)

        // Dismissing by any means reports the list type, so the presenter learns which list was
        // closed as well as when the close button is pressed.
        dialog.setOnDismissListener { onListDialogDismiss(listType, it) }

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
                closeView.setOnClickListener { onListActionClick(listType, it) }

            // Session lists show the aux toggle but allow no order actions. Exchange lists hide
            // the toggle and allow actions. isOpenOrder separates open from filled orders in both.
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
            auxView?.setOnClickListener {
                onListToggleClick(listType, it)
            }

            // The adapter is rebuilt for each sheet, so the flags chosen above decide how its rows
            // behave. showListTypeChange later reuses this same adapter.
            this.orderAdapter = OrderDetailAdapter(getViewContext(), isOpenOrder, allowsAction)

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
            val layoutManager = LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false)
            ordersRecyclerView?.layoutManager = layoutManager

            this.orderAdapter?.setViewData(item)

            // Whether the list has rows is judged from the view model, not from the adapter, and
            // this picks between the list and the not found panel.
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
        // Each shown sheet is also kept in openDialogs, and entries are never removed in this
        // class.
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





        this.orderAdapter?.setViewData(item)

        // Only exchange lists redo the empty check when the type changes. For session lists only
        // the adapter data is refreshed and panel visibility stays as it was.
        if (listType == SessionStatus.EXCHANGE_OPEN || listType == SessionStatus.EXCHANGE_CLOSED) {

            val ordersContainer = bottomSheet?.findViewById<View>(R.id.ordersContainerView)
            val notFoundContainer = bottomSheet?.findViewById<View>(R.id.notFoundContainerView)

            // For an exchange list, EXCHANGE_OPEN checks open orders, and EXCHANGE_CLOSED checks
            // filled orders from the same openOrders source.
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

        // Without an inflated market info view there is nothing to fill, so the call does nothing.
        if (this.marketInfoView == null) return

        val marketInfoView = this.marketInfoView!!

        val marketInfoData = viewData.marketInfo
        // Only the info types the market reports are written. Rows for other types keep whatever
        // they showed before.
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

                    // The rate is scaled by 100 for display as a percent. For example, 0.0001
                    // shows as 0.01 %.
                    fundingRateLabel.text = MarketFormatUtils.formatFullDigits(marketInfoData.fundingRateValue * 100) + " %"

                    // A positive rate is shown red and a negative one green. Zero uses the primary
                    // text colour.
                    if (marketInfoData.fundingRateValue > 0) {
                        fundingRateLabel.setTextColor(MarketFormatUtils.resolveThemeColor(getViewContext(), R.attr.negativeRed))
                    } else if (marketInfoData.fundingRateValue < 0) {
                        fundingRateLabel.setTextColor(MarketFormatUtils.resolveThemeColor(getViewContext(), R.attr.positiveGreen))
                    } else {
                        fundingRateLabel.setTextColor(MarketFormatUtils.resolveThemeColor(getViewContext(), R.attr.textPrimaryColor))
                    }

                    // The funding time is shown with a localized day, short month, two digit year
                    // and time to the second.
                    marketInfoView.findViewById<TextView>(R.id.fundingRateDate).text = MarketFormatUtils.formatLocalizedDate(
                            marketInfoData.fundingRateTS,
                            "dd MMM yy HH:mm:ss"
                    )

                }
                KTMarketInfoType.CONTRACT_SIZE -> {
                    // The contract size is joined with its currency, separated by a space.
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
        // Every call records the field, including fields that have no input view here, and
        // repeated calls add the same field again.
        this.editedFields.add(field)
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

        // Skipping setText when the text already matches avoids resetting the cursor and re-firing
        // any text watchers on an unchanged value.
        if (inputField != null && inputField.text.toString() != value) {
            if (inputField.isFocused) {
                // The old cursor position is clamped to the new length, so a shorter value never
                // gets a selection past its end. With keepSelection false the cursor goes to the
                // end.
                val selection = if (keepSelection) {
                    min(inputField.selectionStart, value.length)
                } else {
                    value.length
                }
                // setText moves the cursor, so the caret is put back and focus requested again
                // only when the user is typing in this field. Unfocused fields are just
                // overwritten.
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
        // The last trades list is refreshed with the market's exchange info alongside the trades,
        // under this leverage callback.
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
                getViewContext()
        )

        // Both a null and an empty icon path hide the icon. The placeholder and error drawables
        // cover slow or failed loads.
        if (iconURL?.isNotEmpty() == true) {
            Glide.with(getViewContext())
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
        // The trading market is added after a slash only when it has non-blank text. Otherwise the
        // secondary title is cleared so no lone slash remains.
        binding.tradingMarketTitle.text = if (secondaryMarketText.isNullOrBlank()) {
            ""
        } else {
            " / " + exchangeInfo.tradingMarket
        }

        val markLabel = exchangeInfo.marketTag

        // An empty tag hides the label, so no empty chip is left in the header.
        if (markLabel.isEmpty()) {
            binding.marketTag.visibility = View.GONE
        } else {
            binding.marketTag.text = markLabel
            binding.marketTag.visibility =View.VISIBLE
        }



    }

    override fun showLoading() {

        // The fade is limited to the middle container, so other views in the scroll layout change
        // without animation.
        val transition = Fade().apply {
            duration = 500
            addTarget(binding.middleValueContainer)
        }

        // The delayed transition must begin before the visibility change so the change is captured
        // and animated.
        TransitionManager.beginDelayedTransition(binding.containerScrollLayout, transition)

        binding.middleValueContainer.visibility = View.GONE
        // Once the middle values are hidden, the toggle shows the eye icon.
        binding.toggleMiddleViewButton.setImageDrawable(ContextCompat.getDrawable(getViewContext(), R.drawable.ic_eye_on))
    }

}
