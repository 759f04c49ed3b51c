package com.zalvelio.forbittrex.modules.scalping.presentation.ui.activity

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import chart2.FieldType
import chart2.TradingItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.ActivityScalpingSessionBinding
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingSessionPresenter
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import dagger.hilt.android.AndroidEntryPoint
import app.util.OrderDetailViews
import app.util.OrderDetailViews.Companion.OrderActionListener
import pricing.StringResolver
import pricing.UiUtils

@AndroidEntryPoint
class KTScalpingSessionActivity : BaseScalpingActivity(), ScalpingSessionPresenter.ScalpingSessionView {

    private lateinit var binding: ActivityScalpingSessionBinding

    private var orderRowView: View? = null

    private var bottomSheet: BottomSheetDialog? = null

    private var editedFields: ArrayList<FieldType> = ArrayList()

    override fun showQuote(item: TradingItem) {
        // The whole orders section is only populated when the session has an active order; with
        // none, the views keep whatever visibility and content they had before.
        item.session.activeOrder()?.let { session ->
            val orders = item.session.orders()
            val ordersSize = orders.size

            binding.showMoreOrdersContainer.setVisibility(View.VISIBLE)
            // The label shows the total count of session orders, e.g. 3 orders gives
            // "<session_orders> ( 3 )", while only the active order is rendered as a row below.
            binding.showMoreOrdersLabel.setText(StringResolver.getString(R.string.session_orders) + " ( " + ordersSize + " )")
            binding.exchangeOrdersSmallButton.setVisibility(View.VISIBLE)
            binding.exchangeOrdersSmallButton.setOnClickListener { onExchangeOpenClick(this, it) }
            binding.lastOrderLabelContainer.setVisibility(View.VISIBLE)
            binding.ordersValueContainerView.setVisibility(View.VISIBLE)

            // Clearing first keeps the container at a single row; without it every quote would
            // append another order row on top of the previous ones.
            binding.ordersValueContainerView.removeAllViews()

            val inflater = hostContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // The inflated row is kept in orderRowView so showRange can rebind its values later
            // without inflating again. Inflating with a null parent means the row's root layout
            // params are not applied until addView.
            orderRowView = inflater.inflate(R.layout.sc_order_row, null).apply {
                OrderDetailViews.bindOrderView(
                    orderView = this,
                    context = hostContext(),
                    order = session,
                    item = item,
                    actionListener = object : OrderActionListener {
                        override fun onOrderClick(order: KTOrderDetailItem) {
                            getPresenter()?.onOrderClicked(order)
                        }

                        override fun onEditRequested(order: KTOrderDetailItem) {
                            getPresenter()?.submitOrder(order)
                        }

                        override fun onCancelRequested(order: KTOrderDetailItem) {
                            getPresenter()?.cancelOrder(order)
                        }

                        override fun onCancelClick(order: KTOrderDetailItem) {
                            getPresenter()?.onOrderSelected(order)
                        }
                    }
                )
            }

            binding.ordersValueContainerView.addView(orderRowView)
        }
    }

    override fun focusField(field: FieldType) {
        when (field) {
            // Each field type maps to its own text view; types without a mapped view are ignored.
            FieldType.AMOUNT -> binding.amountField.amountTextField.clearFocus()
            FieldType.PRICE -> binding.priceField.priceTextField.clearFocus()
            FieldType.STOP_PRICE -> binding.stopField.priceTextField.clearFocus()
            else -> {}
        }
    }

    override fun showRange(item: TradingItem) {
        // orderRowView is null until showQuote has run with an active order, and the active order
        // may itself be null here; both are passed through to bindOrderValues as they are.
        OrderDetailViews.bindOrderValues(orderView = orderRowView, context = hostContext(), order = item.session.activeOrder(), item = item)
    }

    override fun showRestart() {
        TODO("Not yet implemented")
    }

    override fun showSubmitting() {
        binding.chartsViewContainer.visibility = View.VISIBLE
    }

    override fun showSubtotal(item: TradingItem) {
        TODO("Not yet implemented")
    }

    override fun showTitle(errorMessage: String) {
        TODO("Not yet implemented")
    }

    override fun showRenderedState(item: TradingItem) {
        TODO("Not yet implemented")
    }

    override fun showUnit(item: TradingItem) {
        TODO("Not yet implemented")
    }

    override fun showValue(item: TradingItem) {
        val position = item.session.position()

        if (position.isLong()) {
            binding.positionSide.setText(StringResolver.getString(R.string.buy))
            binding.positionSide.setTextColor(UiUtils.resolveThemeColor(hostContext(), R.attr.positiveGreen))
        } else {
            binding.positionSide.setText(StringResolver.getString(R.string.sell))
            binding.positionSide.setTextColor(UiUtils.resolveThemeColor(hostContext(), R.attr.negativeRed))
        }

        val percentage = position.getProfitPercent()
        // A plus sign is added only for strictly positive values; negative numbers carry their own
        // minus, and zero gets no sign. So 1.234 shows as "+1.23" and -0.5 as "-0.50" with two
        // decimals.
        val percentSign = if (percentage > 0) "+" else ""

        binding.positionPercentage.setText(percentSign + UiUtils.formatPlainDecimals(percentage, 2))

        // Zero counts as positive for coloring, so a flat position is shown in green even though
        // it has no plus sign.
        if (percentage >= 0) {
            binding.positionPercentage.setTextColor(UiUtils.resolveThemeColor(hostContext(), R.attr.positiveGreen))
            binding.positionPercentageSymbol.setTextColor(UiUtils.resolveThemeColor(hostContext(), R.attr.positiveGreen))
        } else {
            binding.positionPercentage.setTextColor(UiUtils.resolveThemeColor(hostContext(), R.attr.negativeRed))
            binding.positionPercentageSymbol.setTextColor(UiUtils.resolveThemeColor(hostContext(), R.attr.negativeRed))
        }

        binding.positionValue.setText(UiUtils.formatFullDigits( position.getQuantity()))
        binding.positionValueCurrency.setText(item.getExchangeInfo().baseCurrency())
        binding.positionPrice.setText(UiUtils.formatFullDigits( position.getAveragePrice()))
        binding.positionTotalValue.setText(item.session.position().getApproximateValueText())
        binding.positionTotalCurrency.setText(item.getExchangeInfo().quoteCurrency())
        // The profit amount reuses the sign and the color decided by the percentage, not by the
        // profit value itself, so the two always agree in sign and color.
        binding.profitValue.setText(percentSign + position.getSessionProfitFormatted())
        binding.profitCurrency.setText(item.getExchangeInfo().quoteCurrency())

        if (percentage >= 0) {
            binding.profitValue.setTextColor(UiUtils.resolveThemeColor(hostContext(), R.attr.positiveGreen))
            binding.profitCurrency.setTextColor(UiUtils.resolveThemeColor(hostContext(), R.attr.positiveGreen))
        } else {
            binding.profitValue.setTextColor(UiUtils.resolveThemeColor(hostContext(), R.attr.negativeRed))
            binding.profitCurrency.setTextColor(UiUtils.resolveThemeColor(hostContext(), R.attr.negativeRed))
        }

        binding.profitFiatValue.setText(item.session.profitFiatText())
        binding.profitFiatCurrency.setText(item.session.fiatInfo().text())
    }

    override fun showVolume(item: TradingItem) {
        TODO("Not yet implemented")
    }

    override fun showIndicatorValues(indicatorValues: ArrayList<*>) {
        TODO("Not yet implemented")
    }

    override fun showWallet(item: TradingItem) {
        val createOrderData = item.createOrderData
        val orderRequest = item.orderRequest
        val amountField = createOrderData.amountField

        binding.amountField.baseCoin.setText(amountField.baseCurrency)
        binding.amountField.quoteCoin.setText(amountField.quoteCurrency)

        // When the amount is entered in quote terms the secondary line shows the base amount,
        // otherwise it shows the quote total, each followed by its own currency code.
        if (orderRequest.isAmountQuote()) {
            val amountQuoteValue = UiUtils.formatAmount(amountField.baseCurrency, orderRequest.amountValue, 0.0) + " " + amountField.baseCurrency
            binding.amountField.amountQuoteValue.setText(amountQuoteValue)
        } else {
            val amountQuoteValue = UiUtils.formatAmount(amountField.quoteCurrency, orderRequest.totalValue, 0.0) + " " + amountField.quoteCurrency
            binding.amountField.amountQuoteValue.setText(amountQuoteValue)
        }

        binding.amountField.seekBarContainer.seekBar.setProgress(item.percentage)
        binding.amountField.amountQuoteFiat.setText(item.fiatValue)
        binding.amountField.amountQuoteFiatSymbol.setText(item.session.fiatInfo().text())

        binding.amountField.amountQuotePercentage.setText(item.formatQuotePercentage())
    }

    /**
     * Done, an Enter key press (IME_NULL, reacting only to the key-down event so one press fires
     * once), and Next all run the callback and consume the event; any other action returns false
     * so the default handling still applies.
     */
    fun EditText.setOnDoneAction(callback: () -> Unit) {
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

    override fun showIndicatorDetails(type: String, indicatorItems: ArrayList<*>, item: TradingItem) {
        TODO("Not yet implemented")
    }

    override fun dismiss() {
        TODO("Not yet implemented")
    }

    override fun hideTitle() {
        TODO("Not yet implemented")
    }

    override fun showZoom(item: TradingItem) {
        TODO("Not yet implemented")
    }

    /**
     * Each field in editedFields suppresses exactly one presenter update: the first change after
     * marking is dropped and the mark removed, so the next change for that field reaches
     * updateField. A field never marked always forwards. Duplicates in the list would suppress one
     * update each, since remove drops only the first match.
     */
    fun notifyFieldChanged(field: FieldType, value: String) {
        // A field marked as edited skips one presenter update and is unmarked
        if (editedFields.contains(field)) {
            editedFields.remove(field)
        } else {
            getPresenter()?.updateField(field, value)
        }
    }
}
