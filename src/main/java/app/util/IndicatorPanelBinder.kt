/*
 * Builds an indicator settings panel and an indicator picker from views that a layout must already
 * hold, and checks indicator parameters. bindControls first sets the three eye buttons from the
 * hidden flags in viewData.chartData. It then fills three groups of TextViews, found by the
 * resource names "indicator1_N", "indicator2_N" and "indicator3_N", from three constant lists and
 * marks the chosen indicator in each group. Clicks only report events through
 * IndicatorPanelListener; nothing here writes to viewData. bindIndicatorPicker fills groups 1 and
 * 3 with one shared listener, and isIndicatorValid checks the parameters of each indicator subtype
 * against fixed ranges.
 */
package app.util

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.chart2.OrderEntryViewModel
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.charts.domain.model.ATRIndicatorItem
import com.zalvelio.forbittrex.modules.charts.domain.model.BOLLIndicatorItem
import com.zalvelio.forbittrex.modules.charts.domain.model.CCIIndicatorItem
import com.zalvelio.forbittrex.modules.charts.domain.model.DMIIndicatorItem
import com.zalvelio.forbittrex.modules.charts.domain.model.EMAIndicatorItem
import com.zalvelio.forbittrex.modules.charts.domain.model.EMVIndicatorItem
import com.zalvelio.forbittrex.modules.charts.domain.model.KDJIndicatorItem
import com.zalvelio.forbittrex.modules.charts.domain.model.MACDIndicatorItem
import com.zalvelio.forbittrex.modules.charts.domain.model.MAIndicatorItem
import com.zalvelio.forbittrex.modules.charts.domain.model.MTMIndicatorItem
import com.zalvelio.forbittrex.modules.charts.domain.model.NewChartIndicatorItem
import com.zalvelio.forbittrex.modules.charts.domain.model.OBVIndicatorItem
import com.zalvelio.forbittrex.modules.charts.domain.model.PSYIndicatorItem
import com.zalvelio.forbittrex.modules.charts.domain.model.ROCIndicatorItem
import com.zalvelio.forbittrex.modules.charts.domain.model.RSIIndicatorItem
import com.zalvelio.forbittrex.modules.charts.domain.model.SARIndicatorItem
import com.zalvelio.forbittrex.modules.charts.domain.model.StochRSIIndicatorItem
import com.zalvelio.forbittrex.modules.charts.domain.model.TRIXIndicatorItem
import com.zalvelio.forbittrex.modules.charts.domain.model.VWAPIndicatorItem
import com.zalvelio.forbittrex.modules.charts.domain.model.WMAIndicatorItem
import com.zalvelio.forbittrex.modules.charts.domain.model.WRIndicatorItem

/**
 * Binder for indicator panel UI elements
 * Handles binding and interaction for indicator panel components
 */
abstract class IndicatorPanelBinder {
    /**
     * Everything here is stateless: the only state is the views' selected flags and tags, plus the
     * flags read from viewData.
     */
    companion object {
        /**
         * Bind visibility controls and indicator buttons for the indicator panel
         */
        fun bindControls(
            containerView: View,
            context: Context,
            viewData: OrderEntryViewModel,
            panelListener: IndicatorPanelListener?
        ) {
            // Get controls
            val configureButton = containerView.findViewById<TextView>(R.id.configureButton)
            // The layout must contain these ids, because each returned view is used directly with
            // no null check.
            val mainIndicatorsVisibilityButton = containerView.findViewById<ImageView>(R.id.mainIndicatorsVisibilityButton)
            val sub1IndicatorsVisibilityButton = containerView.findViewById<ImageView>(R.id.sub1IndicatorsVisibilityButton)
            val sub2IndicatorsVisibilityButton = containerView.findViewById<ImageView>(R.id.sub2IndicatorsVisibilityButton)

            // Set initial visibility states
            if (viewData.chartData.isMainIndicatorsHidden) {
                // The icon shows the flag as it stands when the panel is bound. A hidden panel
                // gets ic_eye_off and a shown one gets ic_eye_on.
                mainIndicatorsVisibilityButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_off))
            } else {
                mainIndicatorsVisibilityButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_on))
            }

            if (viewData.chartData.isSub1IndicatorsHidden) {
                sub1IndicatorsVisibilityButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_off))
            } else {
                sub1IndicatorsVisibilityButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_on))
            }

            if (viewData.chartData.isSub2IndicatorsHidden) {
                sub2IndicatorsVisibilityButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_off))
            } else {
                sub2IndicatorsVisibilityButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_on))
            }

            // Set up listeners
            configureButton.setOnClickListener {
                panelListener?.onConfigureClicked()
            }

            // The click handler picks the icon from the flag before onMainVisibilityToggled runs,
            // so it shows the opposite of the current state. Icon and flag stay in step only if
            // the listener inverts isMainIndicatorsHidden.
            mainIndicatorsVisibilityButton.setOnClickListener {
                if (viewData.chartData.isMainIndicatorsHidden) {
                    mainIndicatorsVisibilityButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_on))
                } else {
                    mainIndicatorsVisibilityButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_off))
                }
                panelListener?.onMainVisibilityToggled()
            }

            // Works the same way as the main button, using isSub1IndicatorsHidden and
            // onSub1VisibilityToggled.
            sub1IndicatorsVisibilityButton.setOnClickListener {
                if (viewData.chartData.isSub1IndicatorsHidden) {
                    sub1IndicatorsVisibilityButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_on))
                } else {
                    sub1IndicatorsVisibilityButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_off))
                }
                panelListener?.onSub1VisibilityToggled()
            }

            // Works the same way as the main button, using isSub2IndicatorsHidden and
            // onSub2VisibilityToggled.
            sub2IndicatorsVisibilityButton.setOnClickListener {
                if (viewData.chartData.isSub2IndicatorsHidden) {
                    sub2IndicatorsVisibilityButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_on))
                } else {
                    sub2IndicatorsVisibilityButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_eye_off))
                }
                panelListener?.onSub2VisibilityToggled()
            }

            // Get current selected indicators
            val mainSelectedIndicator = viewData.chartData.mainIndicator
            val sub1SelectedIndicator = viewData.chartData.sub1Indicator
            val sub2SelectedIndicator = viewData.chartData.sub2Indicator

            // Create click listeners for indicator selection
            val mainIndicatorClickListener = View.OnClickListener { v ->
                val isSelected = !v.isSelected

                // Unselect all main indicators
                for (iMa in 1..TradingConstants.IndicatorConstants.MA_INDICATORS.size) {
                    // The index range 1..size must match the fill loop below so that every view
                    // the loop set up gets cleared. The clicked view is among them, which is why
                    // its new state is computed first, on the line above the loop.
                    val resId = context.resources.getIdentifier("indicator1_$iMa", "id", context.packageName)
                    val indicatorView = containerView.findViewById<TextView>(resId)
                    indicatorView.isSelected = false
                }

                // Select/unselect current indicator
                v.isSelected = isSelected
                // The tag holds the indicator name that the fill loop stored. An empty string
                // means no indicator in this group. For example, clicking the already selected
                // view makes isSelected false, clears the group and reports "".
                val indicatorName = if (isSelected) v.tag as String else ""
                panelListener?.onMainIndicatorSelected(indicatorName)
            }

            // Does the same for group 2: it clears indicator2_1 to indicator2_N, where N is the
            // size of VOLUME_INDICATORS, then toggles the clicked view and reports through
            // onSub1IndicatorSelected.
            val sub1IndicatorClickListener = View.OnClickListener { v ->
                val isSelected = !v.isSelected

                // Unselect all sub1 indicators
                for (iVolume in 1..TradingConstants.IndicatorConstants.VOLUME_INDICATORS.size) {
                    val resId = context.resources.getIdentifier("indicator2_$iVolume", "id", context.packageName)
                    val indicatorView = containerView.findViewById<TextView>(resId)
                    indicatorView.isSelected = false
                }

                // Select/unselect current indicator
                v.isSelected = isSelected
                val indicatorName = if (isSelected) v.tag as String else ""
                panelListener?.onSub1IndicatorSelected(indicatorName)
            }

            // Does the same for group 3: it clears indicator3_1 to indicator3_N, where N is the
            // size of OSCILLATORS, then toggles the clicked view and reports through
            // onSub2IndicatorSelected.
            val sub2IndicatorClickListener = View.OnClickListener { v ->
                val isSelected = !v.isSelected

                // Unselect all sub2 indicators
                for (iOsc in 1..TradingConstants.IndicatorConstants.OSCILLATORS.size) {
                    val resId = context.resources.getIdentifier("indicator3_$iOsc", "id", context.packageName)
                    val indicatorView = containerView.findViewById<TextView>(resId)
                    indicatorView.isSelected = false
                }

                // Select/unselect current indicator
                v.isSelected = isSelected
                val indicatorName = if (isSelected) v.tag as String else ""
                panelListener?.onSub2IndicatorSelected(indicatorName)
            }

            // Main indicators
            var iMain = 1
            // The counter starts at 1, so list entry k, counting from 0, goes to view
            // indicator1_(k+1). With a list of "A" and "B", indicator1_1 shows "A" and
            // indicator1_2 shows "B".
            for (indicator in TradingConstants.IndicatorConstants.MA_INDICATORS) {
                val resId = context.resources.getIdentifier("indicator1_$iMain", "id", context.packageName)
                val indicatorView = containerView.findViewById<TextView>(resId)
                indicatorView.tag = indicator
                indicatorView.text = indicator
                // The match ignores case, so a stored "ema" selects the view labelled "EMA". This
                // code only ever sets selection and never clears it.
                if (indicator.equals(mainSelectedIndicator, ignoreCase = true)) {
                    indicatorView.isSelected = true
                }
                indicatorView.setOnClickListener(mainIndicatorClickListener)
                // Only views that are backed by a list entry are made visible. Any extra
                // indicator1_ views keep the visibility they have in the layout.
                indicatorView.visibility = View.VISIBLE
                iMain++
            }

            // Sub1 indicators
            var iVol = 1
            // Fills group 2 from VOLUME_INDICATORS in the same way and compares against
            // sub1Indicator.
            for (indicator in TradingConstants.IndicatorConstants.VOLUME_INDICATORS) {
                val resId = context.resources.getIdentifier("indicator2_$iVol", "id", context.packageName)
                val indicatorView = containerView.findViewById<TextView>(resId)
                indicatorView.tag = indicator
                indicatorView.text = indicator
                if (indicator.equals(sub1SelectedIndicator, ignoreCase = true)) {
                    indicatorView.isSelected = true
                }
                indicatorView.setOnClickListener(sub1IndicatorClickListener)
                indicatorView.visibility = View.VISIBLE
                iVol++
            }

            // Sub2 indicators
            var iOscill = 1
            // Fills group 3 from OSCILLATORS in the same way and compares against sub2Indicator.
            for (indicator in TradingConstants.IndicatorConstants.OSCILLATORS) {
                val resId = context.resources.getIdentifier("indicator3_$iOscill", "id", context.packageName)
                val indicatorView = containerView.findViewById<TextView>(resId)
                indicatorView.tag = indicator
                indicatorView.text = indicator
                if (indicator.equals(sub2SelectedIndicator, ignoreCase = true)) {
                    indicatorView.isSelected = true
                }
                indicatorView.setOnClickListener(sub2IndicatorClickListener)
                indicatorView.visibility = View.VISIBLE
                iOscill++
            }
        }

        /**
         * Bind the indicator picker
         */
        fun bindIndicatorPicker(
            containerView: View,
            context: Context,
            viewData: OrderEntryViewModel,
            pickListener: IndicatorPickListener?
        ) {
            // One listener serves every view. It keeps no selection state and just passes the
            // view's tag, which the loops below set to the indicator name.
            val indicatorClickListener = View.OnClickListener { v ->
                pickListener?.onIndicatorPicked(v.tag as String)
            }

            // Main indicators
            var iMain = 1
            // Uses the same id scheme and list order as bindControls, so indicator1_N shows the
            // same name in both panels. Group 2, indicator2_, is not filled here.
            for (indicator in TradingConstants.IndicatorConstants.MA_INDICATORS) {
                val resId = context.resources.getIdentifier("indicator1_$iMain", "id", context.packageName)
                val indicatorView = containerView.findViewById<TextView>(resId)
                indicatorView.visibility = View.VISIBLE
                indicatorView.tag = indicator
                indicatorView.text = indicator
                indicatorView.setOnClickListener(indicatorClickListener)
                iMain++
            }

            // Sub2 indicators
            var iOsc = 1
            // Fills group 3 from OSCILLATORS and wires it to the same shared listener.
            for (indicator in TradingConstants.IndicatorConstants.OSCILLATORS) {
                val resId = context.resources.getIdentifier("indicator3_$iOsc", "id", context.packageName)
                val indicatorView = containerView.findViewById<TextView>(resId)
                indicatorView.visibility = View.VISIBLE
                indicatorView.tag = indicator
                indicatorView.text = indicator
                indicatorView.setOnClickListener(indicatorClickListener)
                iOsc++
            }
        }

        /**
         * Check if indicator is valid (basic validation)
         */
        fun isIndicatorValid(indicator: NewChartIndicatorItem?): Boolean {
            // The result starts as false, so a null indicator returns false without entering the
            // checks.
            var valid = false

            if (indicator != null) {
                valid = true

                // The first matching `is` branch wins. A type that extends one of these classes is
                // therefore checked by the earlier branch, and any type not listed reaches else
                // and is rejected.
                when (indicator) {
                    is MAIndicatorItem -> {
                        // The accepted range is 1 to 999 inclusive. A value of 0 or 1000 fails,
                        // while 1 and 999 pass.
                        if (indicator.value <= 0 || indicator.value > 999) valid = false
                    }
                    is EMAIndicatorItem -> {
                        if (indicator.value <= 0 || indicator.value > 999) valid = false
                    }
                    is WMAIndicatorItem -> {
                        if (indicator.value <= 0 || indicator.value > 999) valid = false
                    }
                    is BOLLIndicatorItem -> {
                        // Both period and bandwidth must lie in 1..999. Each failing check only
                        // sets valid to false and never sets it back, so any single failure
                        // rejects the indicator.
                        if (indicator.period <= 0 || indicator.period > 999) valid = false
                        if (indicator.bandwidth <= 0 || indicator.bandwidth > 999) valid = false
                    }
                    is SARIndicatorItem -> {
                        // Step and maximum must both be above 0 and at most 999.
                        if (indicator.step <= 0 || indicator.step > 999) valid = false
                        if (indicator.maximum <= 0 || indicator.maximum > 999) valid = false
                    }
                    is VWAPIndicatorItem -> {
                        if (indicator.length <= 0 || indicator.length > 999) valid = false
                    }
                    is MACDIndicatorItem -> {
                        // All three periods must lie in 1..999 before the order check below.
                        if (indicator.shortPeriod <= 0 || indicator.shortPeriod > 999) valid = false
                        if (indicator.longPeriod <= 0 || indicator.longPeriod > 999) valid = false
                        if (indicator.maPeriod <= 0 || indicator.maPeriod > 999) valid = false
                        // shortPeriod must be strictly below longPeriod. A pair of 12 and 26
                        // passes, but 26 and 26 is rejected even though each value is in range.
                        if (indicator.shortPeriod >= indicator.longPeriod) valid = false
                    }
                    is KDJIndicatorItem -> {
                        // The period and both smoothing periods must each lie in 1..999.
                        if (indicator.period <= 0 || indicator.period > 999) valid = false
                        if (indicator.maPeriod1 <= 0 || indicator.maPeriod1 > 999) valid = false
                        if (indicator.maPeriod2 <= 0 || indicator.maPeriod2 > 999) valid = false
                    }
                    is RSIIndicatorItem -> {
                        if (indicator.value <= 0 || indicator.value > 999) valid = false
                    }
                    is StochRSIIndicatorItem -> {
                        // All four lengths must lie in 1..999. No ordering between them is
                        // required.
                        if (indicator.lengthRSI <= 0 || indicator.lengthRSI > 999) valid = false
                        if (indicator.lengthStoch <= 0 || indicator.lengthStoch > 999) valid = false
                        if (indicator.smoothK <= 0 || indicator.smoothK > 999) valid = false
                        if (indicator.smoothD <= 0 || indicator.smoothD > 999) valid = false
                    }
                    is TRIXIndicatorItem -> {
                        // The MA and signal periods must each lie in 1..999, with no rule about
                        // their order.
                        if (indicator.maPeriod <= 0 || indicator.maPeriod > 999) valid = false
                        if (indicator.signalPeriod <= 0 || indicator.signalPeriod > 999) valid = false
                    }
                    is OBVIndicatorItem -> {
                        // OBV is always accepted
                    }
                    is WRIndicatorItem -> {
                        // For a single-length indicator, the length must lie in 1..999. The
                        // branches for CCI, ROC, ATR, PSY and MTM below use the same check.
                        if (indicator.length <= 0 || indicator.length > 999) valid = false
                    }
                    is CCIIndicatorItem -> {
                        if (indicator.length <= 0 || indicator.length > 999) valid = false
                    }
                    is ROCIndicatorItem -> {
                        if (indicator.length <= 0 || indicator.length > 999) valid = false
                    }
                    is ATRIndicatorItem -> {
                        if (indicator.length <= 0 || indicator.length > 999) valid = false
                    }
                    is DMIIndicatorItem -> {
                        // The length and adxSmooth must both lie in 1..999.
                        if (indicator.length <= 0 || indicator.length > 999) valid = false
                        if (indicator.adxSmooth <= 0 || indicator.adxSmooth > 999) valid = false
                    }
                    is PSYIndicatorItem -> {
                        if (indicator.length <= 0 || indicator.length > 999) valid = false
                    }
                    is MTMIndicatorItem -> {
                        if (indicator.length <= 0 || indicator.length > 999) valid = false
                    }
                    is EMVIndicatorItem -> {
                        if (indicator.length <= 0 || indicator.length > 999) valid = false
                        // This range differs from the others: the divisor must be greater than
                        // 1000 and at most 1000000000. A divisor of 1000 is rejected, while 1001
                        // and 1000000000 pass.
                        if (indicator.divisor <= 1000 || indicator.divisor > 1000000000) valid = false
                    }
                    // Unknown indicator types are rejected
                    else -> valid = false
                }
            }

            // The result is true only for a non-null indicator of a listed type whose every check
            // passed.
            return valid
        }

        /**
         * Listener interface for indicator panel interactions
         */
        interface IndicatorPanelListener {
            /**
             * The binder calls this without arguments when configureButton is clicked. What
             * happens next is up to the implementation.
             */
            fun onConfigureClicked()
            /**
             * This is called after the main eye icon has been swapped. The binder does not change
             * isMainIndicatorsHidden itself.
             */
            fun onMainVisibilityToggled()
            fun onSub1VisibilityToggled()
            fun onSub2VisibilityToggled()
            /**
             * Receives the tag of the clicked view, or an empty string when the click left no main
             * indicator selected. The two sub-group callbacks follow the same rule.
             */
            fun onMainIndicatorSelected(indicator: String)
            fun onSub1IndicatorSelected(indicator: String)
            fun onSub2IndicatorSelected(indicator: String)
        }

        /**
         * Listener interface for indicator picker interactions
         */
        interface IndicatorPickListener {
            /**
             * Receives the tag of the clicked view, which is one name from the constant lists
             * shown in that view.
             */
            fun onIndicatorPicked(indicator: String)
        }
    }
}
