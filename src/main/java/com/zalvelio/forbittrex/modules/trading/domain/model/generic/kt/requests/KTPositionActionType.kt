/*
 * Wraps a PositionAction (open or close) with a localised label and a 0/1 index. Companion helpers
 * build an instance from an index and list both labels in that same index order.
 */
package com.zalvelio.forbittrex.modules.trading.domain.model.generic.kt.requests

import app.util.TradingConstants.PositionAction
import com.zalvelio.forbittrex.R
import com.zalvelio.forbittrex.modules.main.presentation.Application

class KTPositionActionType(private val type: PositionAction) {
    companion object {
        /**
         * Only 0 yields POSITION_OPEN. Every other value, including negative or out-of-range ones
         * such as 5, yields POSITION_CLOSE.
         */
        fun create(index: Int): KTPositionActionType {
            if (index == 0) {
                return KTPositionActionType(PositionAction.POSITION_OPEN)
            }

            return KTPositionActionType(PositionAction.POSITION_CLOSE)
        }
        
        fun getTypeLabel(item: PositionAction): String {
            val result: String
            when (item) {
                PositionAction.POSITION_OPEN -> result = Application.getStoredContext().getString(R.string.open)
                PositionAction.POSITION_CLOSE -> result = Application.getStoredContext().getString(R.string.close)
            }

            return result
        }

        fun getLabels(): ArrayList<String> {
            val result = ArrayList<String>()
            // The order matches create and index: position 0 is open and 1 is close, so a list
            // position selected from these labels can be passed straight to create.
            result.add(getTypeLabel(PositionAction.POSITION_OPEN))
            result.add(getTypeLabel(PositionAction.POSITION_CLOSE))

            return result
        }
    }

    var label: String = getTypeLabel(type)
        private set

    val isClose: Boolean
        get() {
            return type == PositionAction.POSITION_CLOSE
        }

    val index: Int
        get() {
            return if (type == PositionAction.POSITION_OPEN) {
                0
            } else {
                1
            }
        }
}
