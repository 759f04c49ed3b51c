/*
 * Holds one labelled row of an order's detail view: a field kind, its display value and color, and
 * whether the value shows as plain text or as a button. The label is looked up from string
 * resources once, when the row is built, according to the field kind. The in-session row also
 * reads the value at that moment, so its label reflects the value it was built with. getActionText
 * gives button text for the two kinds that act.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt

import com.zalvelio.forbittrex.R
import app.util.TradingConstants.OrderField
import app.util.StringResolver

class KTOrderDetailInfoItem(
    val type: OrderField,
    var value: String,
    var valueColor: Int = 0,
    private var valueType: KTOrderDetailInfoItemValueType = KTOrderDetailInfoItemValueType.LABEL) {

    var label: String
        private set

    /**
     * Runs after the constructor properties are set, so the in-session case can already read
     * value; label is assigned only here, so a later change to value leaves the label as it was.
     */
    init {
        label = getLabelForType(type)
    }

    fun getLabelForType(item: OrderField): String {
        // The when has no else branch, so it must cover every OrderField case, and a new case will
        // not compile until it gets a label here.
        return when(item) {
            OrderField.STOP -> StringResolver.getString(R.string.stop)
            OrderField.SIDE -> StringResolver.getString(R.string.side)
            OrderField.SIZE -> StringResolver.getString(R.string.size)
            OrderField.LIMIT -> StringResolver.getString(R.string.limit)
            OrderField.TYPE -> StringResolver.getString(R.string.type)
            OrderField.FEES -> StringResolver.getString(R.string.fees)
            OrderField.TOTAL -> StringResolver.getString(R.string.total_text)
            OrderField.STATUS -> StringResolver.getString(R.string.status)
            OrderField.ORDER_ID -> StringResolver.getString(R.string.order_id)
            // Newlines in these two texts become spaces so the label stays on one line; a two-line
            // text "A\nB" becomes "A B".
            OrderField.POST_ONLY -> StringResolver.getString(R.string.post_only_text).replace("\n", " ")
            OrderField.SIZE_FILLED -> StringResolver.getString(R.string.size_filled)
            OrderField.REDUCE_ONLY -> StringResolver.getString(R.string.reduce_only_text).replace("\n", " ")
            OrderField.FILLED_SIZE -> StringResolver.getString(R.string.filled_size)
            OrderField.TIME_IN_FORCE -> StringResolver.getString(R.string.time_in_force)
            OrderField.REMAINING_SIZE -> StringResolver.getString(R.string.remaining_size)
            OrderField.TRAILING_VALUE -> StringResolver.getString(R.string.trailing_value)
            OrderField.ADD_TO_HODL -> StringResolver.getString(R.string.add_to_hodl_signals)
            // Only the exact lowercase string "true" counts as in session; "TRUE", "1" or an empty
            // value pick the not-in-session label.
            OrderField.ORDER_IN_SESSION -> if(value == "true") StringResolver.getString(R.string.order_in_session) else StringResolver.getString(R.string.order_not_in_session)
        }
    }

    fun getActionText(): String {
        return when(type) {
            // Mirrors the in-session label: a row in session offers removal, and any other value
            // offers adding; every field kind except these two returns an empty string.
            OrderField.ORDER_IN_SESSION -> if(value == "true") StringResolver.getString(R.string.remove_from_session) else StringResolver.getString(R.string.add_to_session)
            OrderField.ADD_TO_HODL -> StringResolver.getString(R.string.add)
            else -> ""
        }
    }

    fun isButton(): Boolean {
        return valueType == KTOrderDetailInfoItemValueType.BUTTON
    }
}
