/*
 * Turns a TradingConstants.OrderParameter into a display label, mostly read from Android string
 * resources via Application.getStoredContext(). The label is resolved once when the object is
 * built and can only be changed inside the class.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import app.util.TradingConstants
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.main.presentation.Application

class KTOrderParameterType (val type: TradingConstants.OrderParameter) {

    // Display label for the parameter; multi-line labels are flattened to a single line
    fun resolveLabel(item: TradingConstants.OrderParameter) : String {
        // Used as an expression without else, so each OrderParameter value needs a branch here.
        return when (item) {
            TradingConstants.OrderParameter.POST_ONLY ->
                Application.getStoredContext().getString(R.string.post_only_text)
                    .replace("\n", " ")

            TradingConstants.OrderParameter.TIME_IN_FORCE ->
                Application.getStoredContext().getString(R.string.time_in_force)

            TradingConstants.OrderParameter.HIDDEN ->
                Application.getStoredContext().getString(R.string.hidden_text)

            TradingConstants.OrderParameter.REDUCE_ONLY ->
                Application.getStoredContext().getString(R.string.reduce_only_text)
                    .replace("\n", " ")

            TradingConstants.OrderParameter.CLOSE ->
                Application.getStoredContext().getString(R.string.close)

            TradingConstants.OrderParameter.CLOSE_ON_TRIGGER ->
                Application.getStoredContext().getString(R.string.close_on_trigger_text)
                    .replace("\n", " ")

            TradingConstants.OrderParameter.BEST_BID_OFFER ->
                Application.getStoredContext().getString(R.string.best_bid_offer_text)

            // This parameter gets an empty label.
            TradingConstants.OrderParameter.SIDE_EFFECT_TYPE -> ""

            // A fixed literal rather than a string resource, so it is not translated.
            TradingConstants.OrderParameter.STOP_TRIGGER_TYPE -> "Stop Trigger"
        }
    }

    /**
     * Resolved during construction, so for resource-backed types the stored context must already
     * exist.
     */
    var label: String = resolveLabel(type)
        private set
}
