package com.zalvelio.forbittrex.modules.scalping.presentation.ui.activity

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.chart2.OrderEntryViewModel
import app.chart2.OrderInputField
import app.scalping.sessions.LastTradesAdapter
import app.scalping.sessions.OrderDetailAdapter
import app.util.MarketFormatUtils
import util.StringResolver
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.ActivityScalpingSessionBinding
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingSessionPresenter
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList

@AndroidEntryPoint
class KTScalpingSessionActivity : BaseScalpingActivity(),
    ScalpingSessionPresenter.ScalpingSessionView {

    private lateinit var binding: ActivityScalpingSessionBinding

    private var marketInfoView: View? = null
    private var lastTradesAdapter: LastTradesAdapter? = null
    private var orderAdapter: OrderDetailAdapter? = null
    private var dialogView: View? = null

    private val bidRows = ArrayList<Any>()

    private val openDialogs = ArrayList<BottomSheetDialog>()

    private val presenterLazy: Lazy<ScalpingSessionPresenter>

    override fun showChange(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showDepth(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    /**
     * The market info views are removed and the cached reference cleared, so later code cannot
     * reach views that are no longer attached.
     */
    override fun showDisconnected() {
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

        // Missing exchange info falls back to zero decimals, so the last price is then shown with
        // no fractional digits.
        val digits = viewData.exchangeInfo?.pricePrecision ?: 0

        binding.marketPrice.setText(
            MarketFormatUtils.formatPlainDecimals(
                viewData.ticker.lastPrice,
                digits
            )
        )

        // A positive change is drawn green, a negative one red, and exactly zero uses the primary
        // text color; both the number and its symbol view share the color.
        val percentageChange = viewData.ticker.changePercentage
        if (percentageChange > 0) {
            val color = MarketFormatUtils.resolveThemeColor(
                themeContext(),
                R.attr.positiveGreen
            )

            binding.marketPercentage.setTextColor(color)
            binding.marketPercentageSymbol.setTextColor(color)
        } else if (percentageChange < 0) {
            val color = MarketFormatUtils.resolveThemeColor(
                themeContext(),
                R.attr.negativeRed
            )

            binding.marketPercentage.setTextColor(color)
            binding.marketPercentageSymbol.setTextColor(color)
        } else {
            val color = MarketFormatUtils.resolveThemeColor(
                themeContext(),
                R.attr.textPrimaryColor
            )

            binding.marketPercentage.setTextColor(color)
            binding.marketPercentageSymbol.setTextColor(color)
        }
        // Zero counts as non-negative and gets a "+" sign, so 0 shows as "+0.00". A negative value
        // keeps its own minus from formatting, e.g. -1.234 shows as "-1.23".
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

    /**
     * Time in force becomes non-clickable, and its title and arrow switch to the secondary alt
     * color to match.
     */
    override fun showGrid() {
        binding.timeInForceParam.viewContainer.isClickable = false
        binding.timeInForceParam.selectorTitle.setTextColor(
            MarketFormatUtils.resolveThemeColor(
                themeContext(),
                R.attr.textSecondaryAlt1Color
            )
        )

        binding.timeInForceParam.selectorArrow.setColorFilter(
            MarketFormatUtils.resolveThemeColor(
                themeContext(),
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

    /**
     * The fade lasts 500 ms and targets only the middle value container, so other views inside the
     * scroll layout change without this animation.
     */
    override fun showInfo() {
        val transition = Fade()
        transition.duration = 500
        transition.addTarget(binding.middleValueContainer)

        // Begin delayed transition
        TransitionManager.beginDelayedTransition(binding.containerScrollLayout, transition)

        binding.middleValueContainer.visibility = View.VISIBLE
        // With the values now visible, the toggle shows the eye-off icon.
        binding.toggleMiddleViewButton.setImageDrawable(
            ContextCompat.getDrawable(
                themeContext(),
                R.drawable.ic_eye_off
            )
        )
    }

    override fun setLoading(clear: Boolean) {
        if (clear) {

            // Unwinds the whole stack of open confirmation sheets, newest first, so the list is
            // empty when the loop ends; with no sheets open it does nothing.
            while (openDialogs.isNotEmpty()) {
                val dialog = openDialogs.removeAt(openDialogs.lastIndex)
                dialog.dismissWithAnimation = true
                dialog.dismiss()
            }

        } else {

             // Only the newest sheet is dismissed here, and it stays in openDialogs because last()
             // does not remove it.
             if (openDialogs.isNotEmpty()) {
                val dialog = openDialogs.last()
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
        binding.orderAvailableValue.setText(item.balanceLabel)
    }

    override fun showLock() {
        binding.lastTradesViewContainer.visibility = View.VISIBLE
    }

    override fun showLabel(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    /**
     * A field counts as editable only while its text field holds focus; any input field not listed
     * is never editable.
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

        binding.walletViewContainer.visibility = View.VISIBLE

    }

    override fun showLeft(item: OrderEntryViewModel) {
        TODO("Not yet implemented")
    }

    override fun showMore() {
        binding.chartsViewContainer.visibility = View.GONE
    }

    override fun showMargin(item: OrderEntryViewModel, description: String) {
        TODO("Not yet implemented")
    }

    override fun showOrderDetailEdit(order: KTOrderDetailItem, item: OrderEntryViewModel) {
        val sessionItem = order.findSessionInfoItem()
        if (sessionItem != null) {
            // dialogView can be null or lack these ids; each label is then skipped on its own
            // rather than failing.
            val label = dialogView?.findViewById<TextView>(R.id.infoLabel)
            val valueLabel = dialogView?.findViewById<TextView>(R.id.infoButton)

            if (label != null) {
                label.text = sessionItem.label
            }

            if (valueLabel != null) {
                valueLabel.text = sessionItem.actionText
            }

            // A valueColor of zero or less is treated as unset and keeps the label's current
            // color; otherwise it is resolved as a theme attribute.
            if (sessionItem.valueColor > 0 && valueLabel != null) {
                valueLabel.setTextColor(
                    MarketFormatUtils.resolveThemeColor(
                        themeContext(),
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

        binding.marketInfoViewContainer.visibility = View.VISIBLE

    }

    override fun showOutput() {
        TODO("Not yet implemented")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityScalpingSessionBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // The view is attached before the presenter, so the presenter starts working against a
        // view that is already registered.
        attachView(this)
        // The presenter is optional here; if it is null the attach is skipped and it receives no
        // lifecycle.
        presenter?.attach(this, lifecycle)

    }

    override fun pause() {
        TODO("Not yet implemented")
    }

    override fun quit() {
        // Opens the drawer from the right edge using the absolute Gravity.RIGHT, so the side does
        // not flip for right-to-left layouts.
        binding.drawerLayout.openDrawer(Gravity.RIGHT)
    }

    override fun showOrderText(item: OrderEntryViewModel, description: String) {

        val exchangeInfoItem = item.exchangeInfo

        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.ModalBottomSheetDialog).apply {
                setContentView(R.layout.sc_confirm_create_order_view)

                // Any dismissal, whether by swipe, back press or the buttons below, goes through
                // onConfirmDialogDismissed with this activity and the dismissed dialog.
                setOnDismissListener { it ->
                    onConfirmDialogDismissed(this@KTScalpingSessionActivity, it)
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
            onCloseButtonClick(this, it)
        }

        cancelButton?.setOnClickListener {
            onCancelButtonClick(this, it)
        }

        // The confirm button is routed through onCheckBoxClick with the skip checkbox, so the
        // handler can read its checked state when confirming; the checkbox may be null if the
        // layout lacks it.
        confirmButton?.setOnClickListener {
            onCheckBoxClick(this, skipCheckBox, it)
        }

        if (image != null) {
            var drawablePath = MarketFormatUtils.buildCoinIconPath(
                exchangeInfoItem.currency,
                themeContext()
            )

            // A null path is folded into the empty string, so the one isNotEmpty check below
            // decides between loading the icon and hiding the view.
            if (drawablePath == null || drawablePath.isEmpty()) {
                drawablePath = ""
            }

            if (drawablePath.isNotEmpty()) {

                // The placeholder and error drawables are the same logo, so a failed load still
                // shows a circular-cropped fallback rather than an empty slot.
                Glide.with(themeContext())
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

        // The " / " separator is added only when a trading market name is present, so a null or
        // blank name leaves just the market title.
        tradingTitle?.text = if (stitle.isNullOrBlank()) {
            ""
        } else {
            " / " + exchangeInfoItem.tradingMarketName
        }

        val orderMode =
            item.orderRequest.orderType.label + " " + item.orderRequest.orderSide.label

        orderTypeLabel?.text = orderMode

        if (item.orderRequest.isBuy) {
            orderTypeLabel?.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    themeContext(), R.attr.positiveGreen
                )
            )

        } else {
            orderTypeLabel?.setTextColor(
                MarketFormatUtils.resolveThemeColor(
                    themeContext(), R.attr.negativeRed
                )
            )

        }

        titleLabel?.text = StringResolver.getString(R.string.confirm_order)

        orderTypeDescritionLabel?.text = description

        bottomSheetDialog.show()

        // Added only after show(), so openDialogs holds only sheets that were actually displayed;
        // setLoading treats the end of the list as the newest sheet.
        openDialogs.add(bottomSheetDialog)

    }

    override fun showQueue(item: OrderEntryViewModel) {
        // A null timeInForce passes null to setText, which leaves the selector title empty.
        binding.timeInForceParam.selectorTitle.setText(item.orderRequest.timeInForce?.reducedLabel)
    }
}
