package com.zalvelio.forbittrex.modules.scalping.presentation.ui.activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.databinding.ActivityScalpingSessionBinding
import com.zalvelio.forbittrex.modules.scalping.presentation.presenter.ScalpingSessionPresenter
import com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.KTOrderDetailItem
import dagger.hilt.android.AndroidEntryPoint
import app.net.tls.SwipeTouchListener
import app.util.MarketFormatUtils
import app.util.OrderDetailViews
import utils.StringResolver
import app.util.TradingConstants
import app.chart2.OrderEntryViewModel

@AndroidEntryPoint
class KTScalpingSessionActivity : BaseScalpingActivity(), ScalpingSessionPresenter.ScalpingSessionView {


    private val presenterLazy: Lazy<ScalpingSessionPresenter>

    private var openDialogs = ArrayList<BottomSheetDialog>()

    private var dialogView: View? = null
    private lateinit var binding : ActivityScalpingSessionBinding



    /**
     * Fills the quote and base balance cards. A side with a null balance has its whole card hidden
     * with GONE, so the other card takes up the space.
     */
    override fun showTimer(viewData: OrderEntryViewModel) {
        val balances = viewData.balances
        val fiatSymbol = viewData.session.marketInfo.currencyCode

        // Quote Balance
        balances.quoteBalance?.let { balance ->
            binding.quoteViewContainer.visibility = View.VISIBLE
            val quoteBalance = balance
            val imageUrl = MarketFormatUtils.buildCoinIconPath(quoteBalance.coinIcon, activityContext)

            if (!imageUrl.isNullOrEmpty()) {
                // The placeholder and the error image are the same logo, so a slow or failed load
                // shows the logo either way. circleCrop makes the coin icon round.
                Glide.with(activityContext)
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
                // INVISIBLE, not GONE, keeps the icon's space, so the coin texts stay lined up
                // when there is no icon path.
                binding.quoteCurrencyIcon.visibility = View.INVISIBLE
            }
            binding.quoteTitle.setText(quoteBalance.coin)
            binding.quoteName.setText(quoteBalance.coinName)
            binding.quoteBalance.setText(
                MarketFormatUtils.formatAmount(
                    quoteBalance.coin,
                    quoteBalance.balance,
                    quoteBalance.fiatPrice
                )
            )
            // The fiat symbol is added straight after the two-decimal value with no space between
            // them.
            binding.quoteBalanceFiat.setText(MarketFormatUtils.formatTwoDecimals(quoteBalance.balanceFiatValue) + fiatSymbol)
            binding.quoteAvailable.setText(
                MarketFormatUtils.formatAmount(
                    quoteBalance.coin,
                    quoteBalance.available,
                    quoteBalance.fiatPrice
                )
            )
            binding.quoteAvailableFiat.setText(MarketFormatUtils.formatTwoDecimals(quoteBalance.availableFiatValue) + fiatSymbol)

        } ?: run {
            binding.quoteViewContainer.visibility = View.GONE
        }

        // Base Balance
        balances.baseBalance?.let { balance ->
            binding.baseViewContainer.visibility = View.VISIBLE
            val baseBalance = balance
            val imageUrl = MarketFormatUtils.buildCoinIconPath(baseBalance.coinIcon, activityContext)

            if (!imageUrl.isNullOrEmpty()) {
                Glide.with(activityContext)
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
                // INVISIBLE keeps the icon's space, as on the quote side, so both cards keep the
                // same layout.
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
            binding.baseBalanceFiat.setText(MarketFormatUtils.formatTwoDecimals(baseBalance.balanceFiatValue) + fiatSymbol)
            binding.baseAvailable.setText(
                MarketFormatUtils.formatAmount(
                    baseBalance.coin,
                    baseBalance.available,
                    baseBalance.fiatPrice
                )
            )
            binding.baseAvailableFiat.setText(MarketFormatUtils.formatTwoDecimals(baseBalance.availableFiatValue) + fiatSymbol)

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

    override fun showAlert(title: String, description: String, success: Boolean) {
        binding.topSheetContainerView.visibility = View.VISIBLE
        // Old content is removed first, so a new alert replaces the one on screen instead of
        // stacking under it.
        binding.topSheetContainerView.removeAllViews()
        // The layout is inflated with no parent and then added to the container with addView.
        val inflater = activityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val sheetLayout = inflater.inflate(R.layout.sc_top_sheet_generic_view, null)

        val sheet = sheetLayout.findViewById<ViewGroup>(R.id.sheetHeaderView)
        val titleLabel = sheetLayout.findViewById<TextView>(R.id.titleLabel)
        val descriptionLabel = sheetLayout.findViewById<TextView>(R.id.descriptionLabel)
        val statusIndicatorView = sheetLayout.findViewById<ViewGroup>(R.id.statusIndicatorView)
        val closeButton = sheet.findViewById<ImageView>(R.id.closeButton)

        titleLabel.text = title
        descriptionLabel.text = description
        closeButton.setOnClickListener {
            // The presenter may be absent, so the close tap does nothing in that case instead of
            // failing.
            getPresenterOf()?.dismissTopSheet()
        }

        if(success){
            statusIndicatorView.setBackgroundColor(MarketFormatUtils.resolveThemeColor(activityContext, R.attr.positiveGreen))
        }else{
            statusIndicatorView.setBackgroundColor(MarketFormatUtils.resolveThemeColor(activityContext, R.attr.negativeRed))
        }

        binding.topSheetContainerView.addView(sheetLayout)
        // Only an upward swipe dismisses the sheet; the other directions are left empty so they do
        // nothing.
        binding.topSheetContainerView.setOnTouchListener(object : SwipeTouchListener(activityContext) {
            // The presenter is reached through the outer activity, because inside this object
            // "this" is the touch listener.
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
        binding.topSheetContainerView.animate()
            .setDuration(250)
            .translationY(-3f)
            .alpha(1f)
            .setListener(null)
    }

    /**
     * Builds a new bottom sheet with the order's detail every time it is called; each sheet is
     * recorded in openDialogs once it is shown.
     */
    override fun showOrderDetailUpdate(order: KTOrderDetailItem, item: OrderEntryViewModel) {
        var exchange = item.exchangeInfo

        // The ModalBottomSheetDialog style is applied to this sheet only.
        val bottomSheetDialog = BottomSheetDialog(this, R.style.ModalBottomSheetDialog)
        bottomSheetDialog.setContentView(R.layout.sc_order_detail_view)
        // Clearing dialogView on dismiss stops the activity from holding a row that belongs to a
        // sheet no longer on screen.
        bottomSheetDialog.setOnDismissListener {
            this@KTScalpingSessionActivity.dialogView = null
        }
        // Each view is looked up as nullable, and every later use goes through ?. so the sheet
        // still opens if the layout lacks one of these ids.
        val titleTextView: TextView? = bottomSheetDialog.findViewById(R.id.titleLabel)
        val currencyIcon: ImageView? = bottomSheetDialog.findViewById(R.id.currencyIcon)
        val tradingMode: TextView? = bottomSheetDialog.findViewById(R.id.tradingMode)
        val marketTitleLabel: TextView? = bottomSheetDialog.findViewById(R.id.marketTitle)
        val tradingMarketTitleLabel: TextView? = bottomSheetDialog.findViewById(R.id.tradingMarketTitle)
        val typeLabel: TextView? = bottomSheetDialog.findViewById(R.id.typeLabel)
        val statusLabel: TextView? = bottomSheetDialog.findViewById(R.id.statusLabel)
        val marketHeaderContainer: ViewGroup? = bottomSheetDialog.findViewById(R.id.marketHeaderContainer)
        val orderDetailParamsContainer: ViewGroup? = bottomSheetDialog.findViewById(R.id.orderDetailParamsContainer)


        val inflater = activityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The row is inflated with no parent and added to the header container by hand below.
        val orderRowView = inflater.inflate(R.layout.sc_order_row, null)

        titleTextView?.setText(StringResolver.getString(R.string.order_detail))

        // The three callbacks send taps to the presenter: a row tap goes to handleOrderClick,
        // cancel to onOrderSelected, and edit to submitOrder.
        OrderDetailViews.OrderDetailBinder.bindOrder(
            orderRowView,
            activityContext,
            order,
            item,
            object : OrderDetailViews.OrderDetailBinder.OrderActionListener {
                override fun onOrderClick(order: KTOrderDetailItem) {
                    this@KTScalpingSessionActivity.getPresenterOf()?.handleOrderClick(order)
                }
                override fun onCancelClick(order: KTOrderDetailItem) {
                    this@KTScalpingSessionActivity.getPresenterOf()?.onOrderSelected(order)
                }
                override fun onEditRequested(order: KTOrderDetailItem) {
                    this@KTScalpingSessionActivity.getPresenterOf()?.submitOrder(order)
                }
            }
        )

        marketHeaderContainer?.addView(orderRowView)

        val closeButton: ImageView? = bottomSheetDialog.findViewById(R.id.closeButton)
        closeButton?.setOnClickListener {
            closeView()
        }

        // Currency icon
        if (currencyIcon != null) {
            val iconPath = MarketFormatUtils.buildCoinIconPath(exchange.coinIcon, activityContext)
            if (!iconPath.isNullOrEmpty()) {
                Glide.with(activityContext)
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
                // Unlike the balance cards, the icon here is removed with GONE, so the header text
                // moves into its place when there is no icon path.
                currencyIcon.visibility = View.GONE
            }
        }

        // Market type and titles
        val modeText = MarketFormatUtils.marketTypeLabel(exchange.marketTypeCode, false)
        tradingMode?.setText(modeText)
        tradingMode?.visibility = View.VISIBLE

        val marketTitle = exchange.marketTitle
        marketTitleLabel?.setText(marketTitle)

        val quoteMarket = exchange.quoteMarket
        // A null or blank quote market gives an empty suffix, so the title never ends in a stray
        // slash; a quote market "USDT" gives " / USDT".
        val tradingMarketTitle = if (!quoteMarket.isNullOrBlank()) " / ${exchange.quoteMarket}" else ""
        tradingMarketTitleLabel?.setText(tradingMarketTitle)

        // Order type
        val typeStr = "${order.orderSide.label()} ${order.orderType.label()}"
        typeLabel?.setText(typeStr)
        // Buy orders get the green text and background, and every other side gets the red one.
        if (order.isBuy) {
            typeLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(activityContext, R.attr.positiveGreen))
            typeLabel?.setBackground(
                ContextCompat.getDrawable(
                    activityContext,
                    R.drawable.rounded_positive_light_button
                )
            )
        } else {
            typeLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(activityContext, R.attr.negativeRed))
            typeLabel?.setBackground(
                ContextCompat.getDrawable(
                    activityContext,
                    R.drawable.rounded_negative_light_button
                )
            )
        }

        // Status
        val statusText = order.status.label()
        statusLabel?.setText(statusText)
        // Only a filled order is shown in green; every other status, including open or cancelled,
        // is shown in neutral yellow.
        if (order.isFilled) {
            statusLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(activityContext, R.attr.positiveGreen))
            statusLabel?.setBackground(
                ContextCompat.getDrawable(
                    activityContext,
                    R.drawable.rounded_positive_light_button
                )
            )
        } else {
            statusLabel?.setTextColor(MarketFormatUtils.resolveThemeColor(activityContext, R.attr.neutralYellow))
            statusLabel?.setBackground(
                ContextCompat.getDrawable(
                    activityContext,
                    R.drawable.rounded_neutral_light_button
                )
            )
        }

        // Order parameters
        for (param in order.orderInfoItems) {
            // A new row is inflated for each parameter and appended in the order of
            // orderInfoItems; an empty list leaves the container empty.
            val paramView =
                inflater.inflate(R.layout.sc_order_detail_info_row_view, null)
            val infoLabelTextView: TextView = paramView.findViewById(R.id.infoLabel)
            val infoValueTextView: TextView = paramView.findViewById(R.id.infoValue)
            val infoButtonTextView: TextView = paramView.findViewById(R.id.infoButton)

            // Only the row whose type is ORDER_IN_SESSION is kept in dialogView, so the activity
            // can reach that row later; if several rows have this type, the last one wins. The
            // dismiss listener clears it, so it never points into a closed sheet.
            if (param.type == TradingConstants.OrderField.ORDER_IN_SESSION)
                dialogView = paramView
            infoLabelTextView.text = param.label
            // A button row shows only the action text and sends its tap to onOrderUpdateClick with
            // the parameter, the order and the tapped view. A plain row shows only the value.
            if (param.isButton) {
                infoButtonTextView.setVisibility(View.VISIBLE)
                infoButtonTextView.setText(param.actionText)
                // valueColor is passed as a theme attribute to resolveThemeColor; zero or a
                // negative value means "no colour", and the layout's default text colour stays.
                if (param.valueColor > 0)
                    infoButtonTextView.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            activityContext,
                            param.valueColor
                        )
                    )
                infoButtonTextView?.setOnClickListener(
                    View.OnClickListener {
                        this@KTScalpingSessionActivity.onOrderUpdateClick(
                            param,
                            order,
                            it
                        )
                    }
                )

            } else {
                infoValueTextView.text = param.value
                // Same rule as for buttons: only a positive valueColor is resolved as a theme
                // attribute, otherwise the default colour is kept.
                if (param.valueColor > 0) {
                    infoValueTextView?.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            activityContext,
                            param.valueColor
                        )
                    )
                }
            }
            orderDetailParamsContainer?.addView(paramView)
        }

        // The sheet is shown before it is added to openDialogs, so the list only holds sheets that
        // were actually displayed.
        bottomSheetDialog.show()
        openDialogs.add(bottomSheetDialog)

    }

}
