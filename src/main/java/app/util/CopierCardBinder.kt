/*
 * Fills one copier card view from a CTSGCopierInfoItem and routes its taps to a
 * CopierCardListener. bind looks up each child view by id and sets the card border from the
 * virtual flag. When the item has a user item, it also fills the channel header, wires clicks by
 * mode, and sets the budget, status labels, chart, open and closed signal counters, balance and
 * error row. For the chart, bind calls setupPerformanceChart to style it and then
 * updatePerformanceChart to load the points, both for PERIOD_ALL. The listener's onItemBound runs
 * last in every bind. No state is kept between calls apart from what the views and the chart
 * already hold, such as a chart's existing data set, which is reused when the same view is bound
 * again.
 */
package app.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartPosNegRenderer
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGCopierInfoItem
import com.zalvelio.forbittrex.modules.ralvovo.domain.model.CTSGUserItem
import kotlin.math.max

/**
 * Rellena una tarjeta de copiador con los datos del item.
 * Interfaz [CopierCardListener] para los clicks.
 */
abstract class CopierCardBinder {

    /**
     * Every member sits in the companion, so callers use CopierCardBinder.bind and the other
     * helpers without creating an instance of the abstract class.
     */
    companion object {

        /**
         * Receives the card's taps and a notice after each bind; a null listener is accepted
         * everywhere and then taps do nothing.
         */
        interface CopierCardListener {
            /**
             * Reached only in card mode, when the copierConfigView is tapped, through
             * handleCardClick.
             */
            fun onCardClicked(infoItem: CTSGCopierInfoItem)

            /**
             * Reached only outside card mode, from a tap on either the copierConfigView or the
             * configure button.
             */
            fun onConfigClicked(infoItem: CTSGCopierInfoItem)

            /**
             * Has an empty default, so implementers override it only when they need it; bind calls
             * it last, after all views are set, whether or not the item has a user item.
             */
            fun onItemBound(containerView: View) {}
        }

        /**
         * Configura y rellena la tarjeta de copiador con los datos del item.
         *
         * @param containerView La vista de la tarjeta
         * @param context       Context para resolver recursos
         * @param infoItem      El modelo [CTSGCopierInfoItem] con todos los datos del copiador
         * @param isCardMode    true = modo tarjeta, false = con botón de configuración
         * @param listener      Callback para clicks en la tarjeta / botón de config
         */
        fun bind(
            containerView: View,
            context: Context,
            infoItem: CTSGCopierInfoItem,
            isCardMode: Boolean,
            listener: CopierCardListener?
        ) {
            // --- Views comunes ---
            val cardContainer = containerView.findViewById<CardView>(R.id.cardContainer)
            // These lookups are used directly below, so the inflated layout must contain each of
            // these ids or the first access throws.
            val copierConfigView = containerView.findViewById<ViewGroup>(R.id.copierConfigView)
            val noUserConfigContainer = containerView.findViewById<ViewGroup>(R.id.noUserConfigContainer)
            val userConfigValueContainer = containerView.findViewById<ViewGroup>(R.id.userConfigValueContainerView)

            // Channel info views
            val channelIconView = containerView.findViewById<ViewGroup>(R.id.channelIconView)
            val channelIcon = containerView.findViewById<ImageView>(R.id.channelIcon)
            val channelIconVip = containerView.findViewById<ImageView>(R.id.channelIconVIP)
            val channelTitle = containerView.findViewById<TextView>(R.id.channelTitle)
            val channelShortDescription = containerView.findViewById<TextView>(R.id.channelShortDescription)

            // Performance views
            val performanceValueContainer = containerView.findViewById<ViewGroup>(R.id.performanceValueContainer)
            val profitValue = containerView.findViewById<TextView>(R.id.profitValue)
            val startDateLabel = containerView.findViewById<TextView>(R.id.startDateLabel)
            // Header API (solo card mode)
            val userApiHeader = containerView.findViewById<ViewGroup>(R.id.userApiHeader)
            // The API header and its two children are only used through safe calls, so a layout
            // that lacks them still binds; only their updates are skipped.
            val apiKeyShortValue = containerView.findViewById<TextView>(R.id.apiKeyShortValue)
            val apiKeyStatusImage = containerView.findViewById<ImageView>(R.id.apiKeyStatusImage)
            val profitFiatRate = containerView.findViewById<TextView>(R.id.profitFiatRate)
            val profitFiatRateCurrency = containerView.findViewById<TextView>(R.id.profitFiatRateCurrency)
            val budgetValue = containerView.findViewById<TextView>(R.id.budgetValue)
            val budgetCurrency = containerView.findViewById<TextView>(R.id.budgetCurrency)
            val amountPerSignalValue = containerView.findViewById<TextView>(R.id.amountPerSignalValue)

            // User data views
            val runningLabel = containerView.findViewById<TextView>(R.id.runningLabel)
            val pausedLabel = containerView.findViewById<TextView>(R.id.pausedLabel)
            val virtualLabel = containerView.findViewById<TextView>(R.id.virtualLabel)
            val configureUserButton = containerView.findViewById<ImageView>(R.id.configureUserButton)

            // Open signals
            val openSignalsContainer = containerView.findViewById<ViewGroup>(R.id.openSignalsContainer)
            val numOpenSignals = containerView.findViewById<TextView>(R.id.numOpenSignals)
            val numOpenWins = containerView.findViewById<TextView>(R.id.numOpenWins)
            val numOpenLoses = containerView.findViewById<TextView>(R.id.numOpenLoses)
            val openProfitFiatValue = containerView.findViewById<TextView>(R.id.openProfitFiatValue)
            val openProfitFiatValueCurrency = containerView.findViewById<TextView>(R.id.openProfitFiatValueCurrency)

            // Closed signals
            val closedSignalsContainer = containerView.findViewById<ViewGroup>(R.id.closedSignalsContainer)
            val numClosedSignals = containerView.findViewById<TextView>(R.id.numClosedSignals)
            val numClosedWins = containerView.findViewById<TextView>(R.id.numClosedWins)
            val numClosedLoses = containerView.findViewById<TextView>(R.id.numClosedLoses)
            val closedProfitFiatValue = containerView.findViewById<TextView>(R.id.closedProfitFiatValue)
            val closedProfitFiatValueCurrency = containerView.findViewById<TextView>(R.id.closedProfitFiatValueCurrency)

            // Performance chart
            val performanceChart = containerView.findViewById<LineChart>(R.id.performanceChart)
            val performanceTimeLabel = containerView.findViewById<TextView>(R.id.performanceTimeLabel)
            val performanceTimeValue = containerView.findViewById<TextView>(R.id.performanceTimeValue)

            // Error row
            val errorRow = containerView.findViewById<ViewGroup>(R.id.errorRow)
            val errorMessage = containerView.findViewById<TextView>(R.id.errorMessage)

            // --- Borde de la tarjeta según si el copiador es virtual ---
            if (infoItem.isVirtual) {
                // The foreground is assigned in both branches on every bind, so a reused card
                // never keeps the border of the item it showed before.
                cardContainer.foreground = ContextCompat.getDrawable(context, R.drawable.rounded_stroke_background_11_c1)
            } else {
                cardContainer.foreground = ContextCompat.getDrawable(context, R.drawable.rounded_stroke_background_11)
            }

            // --- Estado vacío vs con usuario configurado ---
            val item = infoItem.userItem
            // Everything up to the end of this block depends on a configured user; when userItem
            // is null, only the border above is set, and the remaining views are left as they are.
            if (item != null) {

                val liteChannelItem = infoItem.liteChannelItem
                if (liteChannelItem.hasIconUrl()) {
                    // Glide's RoundedCorners takes a radius in pixels, so the icon corners are
                    // rounded by 6 pixels whatever the screen density.
                    val options = RequestOptions.bitmapTransform(RoundedCorners(6))
                    val url = MarketFormatUtils.buildImageUrl(liteChannelItem.decodedIconUrl)
                    Glide.with(context)
                        .load(url)
                        .apply(options)
                        .into(channelIcon)
                } else {
                    // Clearing cancels any pending Glide load into this ImageView and removes its
                    // image, so a reused card does not show the icon of another channel.
                    Glide.with(context).clear(channelIcon)
                }

                // Both branches set the badge visibility and the frame background, so a private
                // channel gets the VIP badge and the _16_2 stroke, and any other channel gets no
                // badge and the _16_3 stroke.
                if (liteChannelItem.isPrivateChannel) {
                    channelIconVip.visibility = VISIBLE
                    channelIconView.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.rounded_stroke_background_16_2
                    )
                } else {
                    channelIconVip.visibility = GONE
                    channelIconView.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.rounded_stroke_background_16_3
                    )
                }

                // Read once and reused for the open and closed profit currencies, the balance
                // currency and the chart's zero label.
                val fiatSymbol = infoItem.getFiatSymbol()
                channelTitle.text = liteChannelItem.name
                channelShortDescription.text = liteChannelItem.subtitle

                // In card mode a tap on the config view goes to onCardClicked, the configure
                // button is hidden and the API header shows for real copiers. Otherwise both the
                // config view and the button go to onConfigClicked and the header is hidden.
                if (isCardMode) {
                    //se hizo clic en la tarjeta
                    copierConfigView.setOnClickListener { view: View ->
                        handleCardClick(listener, infoItem, view)
                    }

                    // The signal containers are made non-clickable in both modes, so taps inside
                    // them reach no listener of their own.
                    openSignalsContainer.setClickable(false)
                    closedSignalsContainer.setClickable(false)
                    configureUserButton.isClickable = false
                    configureUserButton.visibility = GONE


                    // Virtual copiers have no exchange key, so their header is hidden and the key
                    // and status icon below are not updated.
                    if (infoItem.isVirtual) {
                        userApiHeader?.visibility = GONE

                        // Ocultar el header de API
                    } else {   // Mostrar el header de API con la clave y verificar estado
                        userApiHeader?.visibility = VISIBLE

                        // Formatear la clave API abreviada
                        val formattedKey = if (infoItem.k5Sh.isEmpty()) {
                            StringResolver.getString(R.string.not_set)
                        } else {
                            infoItem.k5Sh + "..."
                        }
                        apiKeyShortValue?.text = formattedKey

                        // Spot takes precedence: when spot is enabled, only spotValid picks the
                        // tick or the cross, and futuresValid is consulted only when spot is
                        // disabled. With neither enabled, no image is set here and the view keeps
                        // the drawable it already had.
                        if (infoItem.spotEnabled) {
                            if (infoItem.spotValid) {
                                //imagen circulo con checkbox
                                apiKeyStatusImage?.setImageDrawable(
                                    ContextCompat.getDrawable(context, R.drawable.green_tick)
                                )
                            } else {
                                // Imagen circulo con cruz
                                apiKeyStatusImage?.setImageDrawable(
                                    ContextCompat.getDrawable(context, R.drawable.red_cross)
                                )
                            }
                        } else if (infoItem.futuresEnabled) {
                            if (infoItem.futuresValid) {
                                // Imagen circulo con checkbox
                                apiKeyStatusImage?.setImageDrawable(
                                    ContextCompat.getDrawable(context, R.drawable.green_tick)
                                )
                            } else {
                                // Imagen circulo con cruz
                                apiKeyStatusImage?.setImageDrawable(
                                    ContextCompat.getDrawable(context, R.drawable.red_cross)
                                )
                            }
                        }
                    }
                } else {
                    // Outside card mode the whole config view opens configuration rather than the
                    // card action.
                    copierConfigView.setOnClickListener { view: View ->
                        handleConfigClick(
                            listener,
                            infoItem,
                            view
                        )
                    }

                    openSignalsContainer.setClickable(false)
                    closedSignalsContainer.setClickable(false)
                    // The configure button is wired to its own handler, but that handler also ends
                    // in onConfigClicked, so both targets act the same way.
                    configureUserButton.setOnClickListener { view: View ->
                        this.handleConfigButtonClick(
                            listener,
                            infoItem,
                            view
                        )
                    }
                    configureUserButton.visibility = VISIBLE
                    userApiHeader?.visibility = GONE
                }
                // With a user configured, the empty-state container is hidden and the value
                // container is shown; bind never swaps them back, because nothing here runs when
                // there is no user.
                noUserConfigContainer.visibility = GONE
                userConfigValueContainer.visibility = VISIBLE

                budgetValue.text = infoItem.getFormattedMaxOpenFiat()
                // The budget currency is the fixed text "$" and does not use fiatSymbol, unlike
                // the profit and balance amounts.
                budgetCurrency.text = "$"
                amountPerSignalValue.text = infoItem.getFormattedFiatPerTrade()

                if (infoItem.isVirtual) {
                    // The VIP-style label and the border both follow isVirtual, so they always
                    // match for the same item.
                    virtualLabel.visibility = VISIBLE
                } else {
                    virtualLabel.visibility = GONE
                }
                // Exactly one of the paused and running labels is visible after this: paused or
                // invalid shows pausedLabel, and anything else shows runningLabel.
                if (infoItem.isPausedOrInvalid()) {
                    pausedLabel.visibility = VISIBLE
                    runningLabel.visibility = GONE

                } else {
                    pausedLabel.visibility = GONE
                    runningLabel.visibility = VISIBLE

                }
                // --- Gráfico de rendimiento ---
                // Configurar el estilo del chart en cada bind
                setupPerformanceChart(
                    context,
                    performanceChart,
                    item,
                    TradingConstants.ChartPeriod.PERIOD_ALL,
                    fiatSymbol
                )
                // Actualizar datos del gráfico para PERIOD_ALL
                updatePerformanceChart(
                    context,
                    performanceChart,
                    item,
                    TradingConstants.ChartPeriod.PERIOD_ALL
                )

                // The chart above is styled first and then filled, because setupPerformanceChart
                // sets the x-axis range from the same period's count. This container is hidden on
                // every bind with a user, so the profit and date values set further down are
                // written into a hidden view.
                performanceValueContainer.visibility = GONE

                // Counts come from the user item, not from the info item, and each passes through
                // formatIntValue.
                numOpenSignals.text = MarketFormatUtils.formatIntValue(item.getOpenSignalCount())
                numOpenWins.text = MarketFormatUtils.formatIntValue(item.getOpenWins())
                numOpenLoses.text = MarketFormatUtils.formatIntValue(item.getOpenLosses())
                val openProfit = item.getOpenFiatProfit()
                // The color rule used for each amount on the card: above zero uses positiveGreen,
                // below zero uses negativeRed, and exactly zero uses textPrimaryColor. The amount
                // and its currency always get the same color.
                if (openProfit > 0) {
                    openProfitFiatValue.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.positiveGreen
                        )
                    )
                    openProfitFiatValueCurrency.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.positiveGreen
                        )
                    )
                } else if (openProfit < 0) {
                    openProfitFiatValue.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.negativeRed
                        )
                    )
                    openProfitFiatValueCurrency.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.negativeRed
                        )
                    )
                } else {
                    openProfitFiatValue.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.textPrimaryColor
                        )
                    )
                    openProfitFiatValueCurrency.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.textPrimaryColor
                        )
                    )
                }
                // The text comes from the item's own formatted string, while the color was chosen
                // from the raw number above, so the two are computed separately.
                openProfitFiatValue.text = item.getOpenFiatProfitText()
                openProfitFiatValueCurrency.text = fiatSymbol


                numClosedSignals.text = MarketFormatUtils.formatIntValue(item.getClosedSgCount())
                numClosedWins.text = MarketFormatUtils.formatIntValue(item.getClosedWins())
                numClosedLoses.text = MarketFormatUtils.formatIntValue(item.getClosedLosses())
                // Same three-way color rule as the open profit, applied to the closed value and
                // its currency.
                val closedProfit = item.getClosedFiatProfit()
                if (closedProfit > 0) {
                    closedProfitFiatValue.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.positiveGreen
                        )
                    )
                    closedProfitFiatValueCurrency.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.positiveGreen
                        )
                    )
                } else if (closedProfit < 0) {
                    closedProfitFiatValue.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.negativeRed
                        )
                    )
                    closedProfitFiatValueCurrency.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.negativeRed
                        )
                    )
                } else {
                    closedProfitFiatValue.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.textPrimaryColor
                        )
                    )
                    closedProfitFiatValueCurrency.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.textPrimaryColor
                        )
                    )
                }
                closedProfitFiatValue.text = item.getClosedFiatProfitText()
                closedProfitFiatValueCurrency.text = fiatSymbol


                // The balance sign drives the color of profitFiatRate, and getFormattedBalance
                // supplies its text, so for a negative balance both the amount and its currency
                // turn negativeRed.
                val  balance = infoItem.getBalance()
                profitFiatRate.text = infoItem.getFormattedBalance()
                profitFiatRateCurrency.text = fiatSymbol
                if (balance > 0) {
                    profitFiatRate.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.positiveGreen
                        )
                    )
                    profitFiatRateCurrency.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.positiveGreen
                        )
                    )
                } else if (balance < 0) {
                    profitFiatRate.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.negativeRed
                        )
                    )
                    profitFiatRateCurrency.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.negativeRed
                        )
                    )
                } else {
                    profitFiatRate.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.textPrimaryColor
                        )
                    )
                    profitFiatRateCurrency.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.textPrimaryColor
                        )
                    )
                }

                // The color follows the sign of getOpenFiatPercentage, while the text shown comes
                // from getFormattedBalancePercentage.
                val profitPercentage = infoItem.getOpenFiatPercentage()
                if (profitPercentage > 0) {
                    profitValue.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.positiveGreen
                        )

                    )
                } else if (profitPercentage < 0) {
                    profitValue.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.negativeRed
                        )
                    )
                } else {
                    profitValue.setTextColor(
                        MarketFormatUtils.resolveThemeColor(
                            context,
                            R.attr.textPrimaryColor
                        )
                    )
                }
                // The percentage text is wrapped in parentheses, so a formatted value X is shown
                // as "(X)" next to the balance.
                profitValue.text = "(" + infoItem.getFormattedBalancePercentage() + ")"
                startDateLabel.text = infoItem.getFormattedCreationDate()

                // --- Error row ---
                if (infoItem.hasErrorMessage()) {
                    // An error message wins over a pause reason; only when neither exists is the
                    // row hidden, so at most one of the two texts is ever shown.
                    errorRow.visibility = VISIBLE
                    errorMessage.text = infoItem.errorMessage
                } else if (infoItem.hasPauseReason()) {
                    errorRow.visibility = VISIBLE
                    errorMessage.text = infoItem.getPauseReasonText()
                } else {
                    errorRow.visibility = GONE
                }
            }

            // Runs only in the empty state, which is the one path where none of the views above
            // are filled.
            if (item == null) {
                clearViews()
            }

            // Called on both paths, after every view change in this bind, so the listener always
            // sees the final state of the card.
            listener?.onItemBound(containerView)
        }

        fun clearViews() {
        }

        /**
         * Configura el estilo del gráfico de rendimiento (chart).
         */
        fun setupPerformanceChart(
            context: Context,
            performanceChart: LineChart,
            userItem: CTSGUserItem,
            period: TradingConstants.ChartPeriod,
            fiatRateSymbol: String
        ) {
            val values = ArrayList<Entry>()

            // An empty no-data text keeps the chart blank when updatePerformanceChart sets its
            // data to null.
            performanceChart.setNoDataText(
                ""
            )


            // Together with setDrawValues(false) on the data set, this keeps per-point value
            // labels off the small chart.
            performanceChart.setMaxVisibleValueCount(5)

            performanceChart.setVisibleXRangeMinimum(1.0f)
            // The visible y range is recomputed from the values on screen, so the curve fills the
            // chart height whatever its magnitude.
            performanceChart.setAutoScaleMinMaxEnabled(true)

            // Gestures are switched off one by one and then all touch is disabled, so the chart is
            // a static picture inside a clickable card.
            performanceChart.setDoubleTapToZoomEnabled(false)

            performanceChart.setDrawGridBackground(false)
            performanceChart.setMinOffset(0f)

            performanceChart.setLogEnabled(false)


            performanceChart.setDragEnabled(false)
            performanceChart.setScaleEnabled(false)
            performanceChart.setPinchZoom(false)
            performanceChart.setDoubleTapToZoomEnabled(false)

            // no description text
            performanceChart.setDescription(null)


            // The legend is off, since the single data set is created with an empty label.
            performanceChart.legend.setEnabled(false)


            performanceChart.setTouchEnabled(false)

            // Sets the viewport's minimum scale factors to 2 on x and 1 on y.
            performanceChart.setScaleMinima(
                2f,
                1f
            )

            // The renderer is replaced on every call and is built from the chart's own animator
            // and viewport handler, the theme colors and two gradient drawables. Either drawable
            // may be null if the resource cannot be loaded.
            val positiveGreen: Int = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
            val negativeRed: Int = MarketFormatUtils.resolveThemeColor(context, R.attr.negativeRed)
            val positiveGradient: Drawable? = ContextCompat.getDrawable(
                context,
                R.drawable.positive_up_gradient2
            )
            val negativeGradient: Drawable? = ContextCompat.getDrawable(
                context,
                R.drawable.negative_down_gradient2
            )
            // Because this line assigns a new renderer each time, the chart style always matches
            // the current theme colors, even when a view is reused after a theme change.
            performanceChart.renderer = LineChartPosNegRenderer(
                performanceChart,
                performanceChart.animator,
                performanceChart.viewPortHandler,
                positiveGreen,
                negativeRed,
                positiveGradient,
                negativeGradient
            )


            // The x axis draws its line at the bottom but no labels or grid lines, so no dates or
            // indexes appear under the curve.
            val xAxis = performanceChart.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.setTextColor(Color.parseColor("#878d9b"))
            xAxis.textSize = 9f
            xAxis.typeface = ResourcesCompat.getFont(context, R.font.baloo2_regular)
            xAxis.yOffset = 2f
            xAxis.splitYOffset = -4f
            xAxis.setShowValueDashes(true)
            xAxis.granularity = 1f
            xAxis.setEnabled(true)
            xAxis.setDrawLabels(false)

            // updatePerformanceChart places one entry per map value at x = 0, 1, 2 and so on, so
            // the axis starts at the first point.
            xAxis.axisMinimum = 0f

            // The maximum is 2 + 2 × max(0, count − 1). A count of 4 gives 2 + 6 = 8, and a count
            // of 0 or 1 gives 2. The max keeps the range from collapsing when the period is empty.
            xAxis.axisMaximum =
                2f + 2f * max(
                    0f,
                    (userItem.getPerformanceCount(period).toFloat() - 1)
                ).toFloat()

            xAxis.setDrawAxisLine(true)
            xAxis.axisLineColor =
                MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryAlt2Color)

            // Left axis configuration
            val leftAxis = performanceChart.axisLeft
            // Only the right axis is used for values; the left one is disabled so it takes no
            // space.
            leftAxis.isEnabled = false


            // Right axis configuration
            val rightAxis: YAxis = performanceChart.axisRight
            // Labels are drawn outside the chart area, so they do not overlap the curve.
            rightAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART

            rightAxis.gridColor = Color.parseColor("#3E424B") // grid line color
            rightAxis.textColor = Color.parseColor("#878d9b") // axis label color
            rightAxis.textSize = 7f

            // Asks for a single label without forcing it, so the library may place a different
            // number of labels when it computes the axis.
            rightAxis.setLabelCount(1, false) // false = label count not forced
            rightAxis.typeface = ResourcesCompat.getFont(context, R.font.baloo2_medium)
            rightAxis.xOffset = 2f
            rightAxis.setEnabled(true)
            rightAxis.setDrawGridLines(false)
            rightAxis.setShowValueDashes(true)
            rightAxis.setFixedLabelWidth(38f)
            rightAxis.axisLineColor =
                MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryAlt2Color)

            // setupPerformanceChart runs on every bind of a reused chart, and addLimitLine appends
            // to a list, so without this removal the zero lines would pile up with each bind.
            rightAxis.removeAllLimitLines()
            // A solid zero line in the secondary text color marks where profit turns to loss.
            val zeroLineRight = LimitLine(0f)
            zeroLineRight.lineColor =
                MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryAlt2Color)
            zeroLineRight.lineWidth = 0.5f
            rightAxis.addLimitLine(zeroLineRight)

            // A second zero line in the background color is added after the first and dashed 12
            // on, 6 off, with no phase. It is drawn over the solid line, so only the 6-unit gaps
            // let the solid line show, which makes the zero line look dashed.
            val zeroContraLineRight = LimitLine(0f)
            zeroContraLineRight.lineColor = MarketFormatUtils.resolveThemeColor(
                context,
                R.attr.backgroundPrimaryColor
            )
            zeroContraLineRight.lineWidth = 0.5f

            zeroContraLineRight.enableDashedLine(12f, 6f, 0f)
            rightAxis.addLimitLine(zeroContraLineRight)

            // The formatter captures fiatRateSymbol from this call, so the zero label always shows
            // the symbol of the item bound last.
            rightAxis.valueFormatter =
                IAxisValueFormatter { value: Float, axis: AxisBase? ->
                    formatFiatAxisLabel(
                        fiatRateSymbol,
                        value, axis
                    )
                }
        }


        /**
         * Actualiza los datos del gráfico de rendimiento.
         * @param userItem El usuario configurado
         * @param period El período del rendimiento
         */
        fun updatePerformanceChart(
            context: Context,
            performanceChart: LineChart,
            userItem: CTSGUserItem,
            period: TradingConstants.ChartPeriod
        ) {
            // Entries are built from this map's values in its iteration order; the Long keys are
            // not used to place the points.
            val periodData: MutableMap<Long, Double> =
                userItem.getPerformance(period)
            // Without performance for the period, the else branch below clears the data and the
            // chart shows the empty no-data text set in setup.
            if (userItem.hasPerformance(period)) {
                val values = ArrayList<Entry>()
                val valuesPerCriteria = ArrayList<Entry>()


                // Each value becomes an Entry at the next integer x, so a map of three values
                // yields points at x = 0, 1 and 2.
                var xIndex = 0
                for ((_, value) in periodData) {
                    values.add(
                        Entry(
                            xIndex.toFloat(),
                            value!!.toFloat()
                        )
                    )
                    xIndex++
                }


                xIndex = 0
                for ((_, value) in periodData) {
                    valuesPerCriteria.add(Entry(xIndex.toFloat(), value!!.toFloat()))
                    xIndex++
                }


                val set1: LineDataSet
                // When the chart already holds data, for example from an earlier bind of the same
                // view, its first set is reused: the entries are replaced, and both notify calls
                // recompute the data's min and max and the chart's axes.
                if (performanceChart.data != null && performanceChart.data.dataSetCount > 0) {
                    set1 = performanceChart.data.getDataSetByIndex(0) as LineDataSet
                    set1.setEntries(values)
                    performanceChart.data.notifyDataChanged()
                    performanceChart.notifyDataSetChanged()
                } else {
                    // create a dataset and give it a type
                    set1 = LineDataSet(values, "")

                    // This styling is applied only when the set is first created; on reuse, the
                    // set keeps the settings it was made with.
                    set1.setDrawIcons(false)

                    set1.lineWidth = 0.5f

                    set1.setDrawCircleHole(false)
                    set1.setDrawCircles(false)

                    set1.setDrawValues(false)

                    // The fill uses the positive gradient, but it is drawn only when
                    // setDrawFilled(true) is applied below.
                    set1.setFillDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.positive_up_gradient2
                        )
                    )

                    // create a data object with the data sets
                    val dataSets = ArrayList<ILineDataSet>()
                    dataSets.add(set1)

                    // The new LineData holds exactly this one set, which matches
                    // getDataSetByIndex(0) on the reuse path.
                    val data = LineData(dataSets)
                    performanceChart.data = data
                }
                // apply styling both when creating the chart and when updating the data

                if (userItem.hasNonZeroPerformance(period)) {
                    // Runs on both the create and the reuse path, so the color and fill follow the
                    // current data. Any non-zero performance draws a filled positiveGreen line;
                    // all-zero data draws an unfilled line in textSecondaryColor.
                    set1.setDrawFilled(true)
                    set1.color = MarketFormatUtils.resolveThemeColor(context, R.attr.positiveGreen)
                } else {
                    set1.color = MarketFormatUtils.resolveThemeColor(context, R.attr.textSecondaryColor)
                    set1.setDrawFilled(false)
                }
            } else {
                // Dropping the data means the next bind with performance takes the create path and
                // builds a fresh data set.
                performanceChart.data = null
            }
        }


        /**
         * Passes the item to onCardClicked and does nothing when the listener is null; the tapped
         * view is accepted but not used.
         */
        private fun handleCardClick(
            listener: CopierCardListener?,
            infoItem: CTSGCopierInfoItem,
            view: View
        ) {
            listener?.onCardClicked(infoItem)
        }


        /**
         * Passes the item to onConfigClicked when the config view is tapped outside card mode; a
         * null listener makes the tap a no-op.
         */
        private fun handleConfigClick(
            listener: CopierCardListener?,
            infoItem: CTSGCopierInfoItem,
            view: View
        ) {
            listener?.onConfigClicked(infoItem)
        }

        /**
         * Used by the configure button and ends in the same onConfigClicked call as
         * handleConfigClick.
         */
        private fun handleConfigButtonClick(
            listener: CopierCardListener?,
            infoItem: CTSGCopierInfoItem,
            view: View
        ) {
            listener?.onConfigClicked(infoItem)
        }


        /**
         * Builds the right-axis label by passing the value to formatHalfUpPlaces with 0 places and
         * adding "+" in front of any non-negative value. Only a value of exactly 0 also gets a
         * space and the currency symbol: for 0 and "$", the label is "+", the formatted zero, a
         * space and "$". Other labels carry no symbol, and the axis parameter is not used.
         */
        private fun formatFiatAxisLabel(
            fiatRateCurrencySymbol: String,
            value: Float,
            axis: AxisBase?
        ): String {
            var result = ""
            if (value == 0f) {
                // The zero label also shows the fiat symbol, space separated
                result =
                    (if (value >= 0) "+" else "") + MarketFormatUtils.formatHalfUpPlaces(
                        value.toDouble(),
                        0
                    ) + " " + fiatRateCurrencySymbol
            } else {
                result =
                    (if (value >= 0) "+" else "") + MarketFormatUtils.formatHalfUpPlaces(value.toDouble(), 0)
            }
            return result
        }
    }
}
