package com.zalvelio.forbittrex.modules.scalping.presentation.ui.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.ActivityScalpingSessionBinding
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingSessionPresenter
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTLeverageItem
import app.chart2.OrderEntryViewModel
import app.chart2.OrderInputField
import app.util.LoadingOverlay
import app.util.MarketFormatUtils
import app.util.TradingConstants
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class KTScalpingSessionActivity : BaseScalpingActivity(),
    ScalpingSessionPresenter.ScalpingSessionView {

    private lateinit var binding: ActivityScalpingSessionBinding

    override fun showLimitOrder(item: OrderEntryViewModel) {
        val orderForm = item.createOrderData
        val request = item.orderRequest
        binding.run {
            orderTypeTitle.text = request.orderType.label
            // Both optional fields start hidden and are shown again only if the form lists them,
            // so a field left over from a previous order type never stays on screen.
            stopField.viewContainer.visibility = View.GONE
            priceField.viewContainer.visibility = View.GONE
            orderForm.fieldsData.forEach {
                when (it.type) {
                    OrderInputField.STOP_PRICE -> {
                        stopField.viewContainer.visibility = View.VISIBLE
                        stopField.priceCoin.text = it.quoteCurrency
                        stopField.priceTextField.setText(request.stopPrice)
                    }
                    OrderInputField.PRICE -> {
                        priceField.viewContainer.visibility = View.VISIBLE
                        priceField.priceCoin.text = it.quoteCurrency
                        priceField.priceTextField.setText(request.price)
                        // A market order takes no user price, so the field is locked and the price
                        // adder is hidden; the non-market branch must restore both, because the
                        // same views are reused between order types.
                        if (request.isMarketType) {
                            priceField.priceTextField.isEnabled = false
                            priceField.priceAdderContainer.viewContainer.visibility = View.GONE
                        } else {
                            priceField.priceTextField.isEnabled = true
                            priceField.priceAdderContainer.viewContainer.visibility =
                                View.VISIBLE
                        }
                    }
                    // The amount entry is refreshed through showLiquidity, which also calls
                    // showWallet, so showWallet runs twice here for one AMOUNT field.
                    OrderInputField.AMOUNT -> {
                        showLiquidity(item)
                        showWallet(item)
                    }
                    else -> {
                    }
                }
            }
            showKey(item)
            // Same reset-then-reveal pattern as above, applied to the order parameters in
            // orderForm.values.
            timeInForceParam.viewContainer.visibility = View.GONE
            postOnlyParam.viewContainer.visibility = View.GONE
            orderForm.values.forEach {
                when (it.type) {
                    TradingConstants.OrderParameter.TIME_IN_FORCE -> {
                        timeInForceParam.viewContainer.visibility = View.VISIBLE
                        // If timeInForce is null the title is set to null, which leaves the
                        // selector text empty instead of failing.
                        timeInForceParam.selectorTitle.text = request.timeInForce?.reducedLabel
                    }
                    TradingConstants.OrderParameter.POST_ONLY -> {
                        postOnlyParam.viewContainer.visibility = View.VISIBLE
                        postOnlyParam.parameterTitle.text = it.label
                        postOnlyParam.parameterCheck.isChecked = request.hasPostOnly()
                        // The post-only check state decides which of showGrid or dismissDialog
                        // runs, so the view matches the request each time the form is redrawn.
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
        val orderForm = item.createOrderData
        val request = item.orderRequest
        val field = orderForm.amountField
        binding.run {
            amountField.baseCoin.text = field.baseCurrency
            amountField.quoteCoin.text = field.quoteCurrency
            // When the amount is entered in the quote currency, the edit field holds the total and
            // the secondary line shows the base amount; otherwise the two swap.
            if (request.isAmountQuote) {
                amountField.amountTextField.setText(request.total)
                // Places the cursor at the end of the inserted text, so typing continues after the
                // current value.
                amountField.amountTextField.setSelection(request.total.length)
                amountField.amountQuoteValue.text = "${request.amount} ${field.baseCurrency}"
                // The currency already in use is not clickable and is drawn in the primary colour;
                // only the other currency can be tapped to switch the input unit.
                amountField.quoteCoin.isClickable = false
                amountField.quoteCoin.setTextColor(
                    ContextCompat.getColor(themeContext(), R.color.colorPrimary)
                )
                amountField.baseCoin.isClickable = true
                amountField.baseCoin.setTextColor(
                    MarketFormatUtils.resolveThemeColor(themeContext(), R.attr.textSecondaryColor)
                )
            } else {
                amountField.amountTextField.setText(request.amount)
                amountField.amountTextField.setSelection(request.amount.length)
                amountField.amountQuoteValue.text = "${request.total} ${field.quoteCurrency}"
                amountField.quoteCoin.isClickable = true
                amountField.quoteCoin.setTextColor(
                    MarketFormatUtils.resolveThemeColor(themeContext(), R.attr.textSecondaryColor)
                )
                amountField.baseCoin.isClickable = false
                amountField.baseCoin.setTextColor(
                    ContextCompat.getColor(themeContext(), R.color.colorPrimary)
                )
            }
            // Called after the amount views change so the wallet display matches the newly shown
            // amount.
            showWallet(item)
        }
    }

    override fun showExitDialog(finish: (() -> Unit)?) {
        TODO("Not yet implemented")
    }

    // Slides the top sheet out of view, then clears and hides it.
    override fun showMenu() {
        binding.topSheetContainerView.animate().let { viewPropertyAnimator ->
            viewPropertyAnimator.translationY(
                -binding.topSheetContainerView.height.toFloat()
            ).alpha(0f).setListener(object : AnimatorListenerAdapter() {
                // Views are removed and the container hidden only once the animation ends; doing
                // it earlier would cut the slide-out short.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    binding.topSheetContainerView.removeAllViews()
                    binding.topSheetContainerView.visibility = View.GONE
                }
            })
        }
    }

    override fun dismissDialog() {
        // Makes the time-in-force selector tappable again and restores its title and arrow to the
        // primary text colour.
        binding.timeInForceParam.viewContainer.isClickable = true
        binding.timeInForceParam.selectorTitle.setTextColor(
            MarketFormatUtils.resolveThemeColor(themeContext(), R.attr.textPrimaryColor)
        )
        // SRC_IN tints only the arrow's own pixels, keeping its shape while replacing its colour.
        binding.timeInForceParam.selectorArrow.setColorFilter(
            MarketFormatUtils.resolveThemeColor(themeContext(), R.attr.textPrimaryColor),
            PorterDuff.Mode.SRC_IN
        )
    }

    override fun hideDialog() {
        // Closes the drawer that sits on the right edge of the drawer layout.
        binding.drawerLayout.closeDrawer(Gravity.RIGHT)
    }

    override fun showLoadingView(loadingText: String?) {
        // loadingText is not used; the overlay is shown without a message.
        LoadingOverlay.show(binding.loadingView.containerView)
    }

    override fun showAccountSelector() {
        TODO("Not yet implemented")
    }

    override fun showSettingsView() {
        TODO("Not yet implemented")
    }

    override fun showOptionSelector(title: String, options: ArrayList<String>, selectedIndex: Int) {
        TODO("Not yet implemented")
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
        binding.lastTradesViewContainer.visibility = View.GONE
    }

    override fun showOkState(item: OrderEntryViewModel) {
        // Tab 0 is selected for the open state and tab 1 otherwise; the order of tabs in
        // ordersTabLayout must match this.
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
        // Buy orders select tab 0 and all others tab 1, so createOrderTabLayout must keep its tabs
        // in that order.
        if (item.createOrderData.isBuyOrder) {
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

}
